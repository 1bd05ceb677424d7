/*
 * Holds one process-wide RiskManager for the risk SDK under com.bqs.risk.df.android and starts its
 * setup when RiskConfig.enabled is true and a_2.a().b() returns true. initSdk registers this
 * object and an empty listener with a_2.a(), fills a b_2 options object, and passes it on with the
 * stored context; this class's two callbacks only log.
 */
package com.jieli.haigou.sdk.risk;

import android.content.Context;

import com.bqs.risk.df.android.d_2;
import com.bqs.risk.df.android.e_2;
import com.jieli.haigou.util.LogUtils;

public class RiskManager implements e_2 {
    //上下文对象
    private Context context;
    //全局唯一的实例
    private static volatile RiskManager instance = null;

    //创建私有的构造方法
    private RiskManager(Context context) {
        this.context = context;
    }

    //创建获取实例的方法
    public static RiskManager getInstance(Context context) {
        // Double-checked locking on a volatile field; the context from the first call is kept and
        // later callers' contexts are ignored.
        if (instance == null) {
            synchronized (RiskManager.class) {
                if (instance == null) {
                    instance = new RiskManager(context);
                }
            }
        }
        return instance;
    }

    //开始初始化白骑士。
    public void start() {
        if (RiskConfig.enabled) {
            // Nothing prevents repeated calls, so initSdk runs again each time both checks pass.
            if (com.bqs.risk.df.android.a_2.a().b()) {
                initSdk();
            }
        }
    }

    private void initSdk() {
        //注册回调监听，准备白骑士SDK初始化成功和失败的回调。
        com.bqs.risk.df.android.a_2.a().a(this);

        //空的回调监听
        d_2 initListener = new d_2() {
            @Override
            public void a(boolean b) {

            }

            @Override
            public void a(String s) {

            }

            @Override
            public void a(String s, String s1) {

            }
        };
        com.bqs.risk.df.android.a_2.a().a(initListener);

        //配置选项
        com.bqs.risk.df.android.b_2 options = new com.bqs.risk.df.android.b_2();

        //合作伙伴标识
        options.a("YOUR_PARTNER_ID");
        options.b(false);
        options.a(true);
        options.c(true);
        options.e(true);
        options.f(true);
        options.d(true);
        //初始化
        com.bqs.risk.df.android.a_2.a().a(context, options);
        com.bqs.risk.df.android.a_2.a().a(false, false);
        com.bqs.risk.df.android.a_2.a().i();
    }

    @Override
    public void a(String s) {
        LogUtils.logInfo("初始化白骑士成功的回调Token=" + s);
    }

    @Override
    public void a(String s, String s1) {
        LogUtils.logInfo("初始化白骑士失败的回调的信息s=" + s + "---" + "s1=" + s1);
    }
}
