// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory): an IWXAPI that
// looks for the WeChat app (com.tencent.mm) on this device; nothing is sent to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(context.getApplicationContext(), appId);
    }

    private static class LocalWXAPI implements IWXAPI {
        private final Context context;
        private String appId;

        LocalWXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        /** Registers only when WeChat is there to register with. */
        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            boolean installed = isWXAppInstalled();
            Log.d("WXAPI", "registerApp " + appId + (installed ? "" : ": WeChat not installed"));
            return installed;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** An installed WeChat is taken to support the API. */
        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }
    }
}
