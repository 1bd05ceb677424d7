// Stand-in for BaiQiShi device fingerprint (the contacts / call-record listener), kept under the
// decompiler name com.bqs.risk.df.android.d_2: a(boolean) = gathered, a(String) = success,
// a(String, String) = failure code and message.
package com.bqs.risk.df.android;

public interface d_2 {
    void a(boolean gathered);

    void a(String tokenKey);

    void a(String resultCode, String resultDesc);
}
