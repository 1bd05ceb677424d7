package com.jieli.haigou.manager;

import android.content.Context;

/**
 * 网页脚本调用的分发
 * 页面通过 JSCallExtention 传来一段 JSON，如 {"type":15,"invitation":{...}}，按 type 打开对应页面或分享。
 */
public class JsCallManager {

    /**
     * 在主线程调用
     */
    public static void handle(Context context, String json) {
        ActionRouter.handleAction(context, json);
    }
}
