// Stand-in for BaiQiShi device fingerprint (the init listener), kept under the decompiler name
// com.bqs.risk.df.android.e_2: a(String) = success with the token key, a(String, String) = failure.
package com.bqs.risk.df.android;

public interface e_2 {
    void a(String tokenKey);

    void a(String resultCode, String resultDesc);
}
