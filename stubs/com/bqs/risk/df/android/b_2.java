// Stand-in for BaiQiShi device fingerprint (BqsParams), kept under the decompiler name
// com.bqs.risk.df.android.b_2: a(String) = the partner id, the boolean setters = the gathering
// options (kept only; this stand-in gathers nothing).
package com.bqs.risk.df.android;

public class b_2 {
    String partnerId;
    boolean optionA;
    boolean optionB;
    boolean optionC;
    boolean optionD;
    boolean optionE;
    boolean optionF;

    public void a(String partnerId) {
        this.partnerId = partnerId;
    }

    public void a(boolean value) {
        optionA = value;
    }

    public void b(boolean value) {
        optionB = value;
    }

    public void c(boolean value) {
        optionC = value;
    }

    public void d(boolean value) {
        optionD = value;
    }

    public void e(boolean value) {
        optionE = value;
    }

    public void f(boolean value) {
        optionF = value;
    }
}
