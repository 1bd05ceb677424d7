// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPI): the calls the app makes.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
