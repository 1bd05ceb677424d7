// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): one instance; no platform ever answers
// through onActivityResult, so results are only logged.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShareAPI", "onActivityResult " + requestCode + " " + resultCode);
    }

    public void release() {
        Log.d("UMShareAPI", "release");
    }
}
