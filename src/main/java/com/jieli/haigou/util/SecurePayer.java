/*
 * Runs a payment through a bound remote IPayService and posts the outcome to a Handler. pay or
 * payWithoutSign sets paying, adds flags to the JSON and calls bindAndPay, which binds the service
 * when needed and starts a worker thread. That thread waits on connectionLock until
 * onServiceConnected sets payService, then calls pay, unregisters and unbinds. It sends the
 * result, or the exception text, as a Message with the configured what. setHandler must come
 * before paying, and while paying is true further pay calls return false.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.jieli.haigou.base.AppConfig;
import com.yintong.android.app.IPayService;
import com.yintong.android.app.IRemoteServiceCallback;
import com.yintong.secure.service.PayService;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurePayer {
    /**
     * A shared Integer object used only as the monitor between the worker thread and the service
     * connection.
     */
    Integer connectionLock = 0;
    IPayService payService = null;
    boolean paying = false;
    boolean autoAuthCode = false;
    Activity activity = null;
    AppConfig.PayType payType = AppConfig.PayType.PAY_COMMON;

    private boolean testMode = false;
    Handler handler = null;
    int what = 0;

    public void setHandler(Handler mHandler, int mWhat) {
        handler = mHandler;
        what = mWhat;
    }

    public boolean pay(final JSONObject json, final Activity _activity) {
        if (paying) {
            return false;
        }
        paying = true;
        this.activity = _activity;

        try {
            if (testMode) {
                json.put("test_mode", "1");
            }
            // payWithoutSign differs from pay only in not adding sign_mode.
            json.put("sign_mode", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bindAndPay(json);
        return true;
    }

    public boolean payWithoutSign(final JSONObject json, final Activity _activity) {
        if (paying) {
            return false;
        }
        paying = true;
        this.activity = _activity;

        try {
            if (testMode) {
                json.put("test_mode", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bindAndPay(json);
        return true;
    }

    private void bindAndPay(final JSONObject json) {
        if (payService == null) {
            // Binding through the application context, and unbinding through the same one, keeps
            // the connection independent of the activity's lifecycle.
            activity.getApplicationContext().bindService(new Intent(activity, PayService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        // The params are serialized on the calling thread before the worker starts.
        final String payParams = json.toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (connectionLock) {
                        if (payService == null) {
                            // The worker waits only while payService is null; because notify also
                            // runs under this lock, a connection made earlier is simply seen here.
                            connectionLock.wait();
                        }
                    }
                    payService.registerCallback(remoteCallback);
                    // Blocks the worker thread until the service returns its result string.
                    String result = payService.pay(payParams);
                    JsonParser.logInfo("MobileSecurePayer", "服务端支付结果：" + result);
                    paying = false;
                    payService.unregisterCallback(remoteCallback);
                    activity.getApplicationContext().unbindService(serviceConnection);
                    payService = null;
                    sendResult(result, what, handler);
                } catch (Exception e) {
                    e.printStackTrace();
                    paying = false;
                    // Each cleanup step is guarded on its own, since payService may still be null
                    // or the service may not be bound.
                    try {
                        payService.unregisterCallback(remoteCallback);
                    } catch (Exception ignored) {
                    }
                    try {
                        activity.getApplicationContext().unbindService(serviceConnection);
                    } catch (Exception ignored) {
                    }
                    payService = null;
                    // toString gives the exception's class name and message.
                    sendResult(e.toString(), what, handler);
                }
            }
        }).start();
    }

    private void sendResult(String msg,int what ,Handler handler){
        Message m = new Message();
        m.what = what;
        m.obj = msg;
        // A null handler throws here, on the worker thread.
        handler.sendMessage(m);
    }

    /**
     * 设置测试模式
     */
    public void setTestMode(boolean value) {
        testMode = value;
    }

    /**
     * 服务连接的回调
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                synchronized (connectionLock) {
                    payService = IPayService.Stub.asInterface(service);
                    // Wakes the worker that is waiting in bindAndPay.
                    connectionLock.notify();
                }
            } catch (Exception e) {
                Log.d("MobileSecurePayer", e.getLocalizedMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            payService = null;
        }
    };

    /**
     * 支付服务的远程回调
     */
    private IRemoteServiceCallback remoteCallback = new IRemoteServiceCallback.Stub() {

        @Override
        public void startActivity(String packageName, String className, int iCallingPid, Bundle bundle) throws RemoteException {
            // The remote service asks the app to open an activity; the calling pid and
            // autoAuthCode are added to its bundle.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);

            if (bundle == null)
                bundle = new Bundle();

            try {
                bundle.putInt("CallingPid", iCallingPid);
                bundle.putBoolean("INTENT_BUNDLE_ISAUTOGETAUTHCODE", autoAuthCode);
                intent.putExtras(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent.setClassName(packageName, className);
            // Uses the activity from the latest pay call.
            activity.startActivity(intent);
        }

        @Override
        public void payEnd(boolean arg0, String arg1) throws RemoteException {
            // Ignored; the result is taken from the return value of pay instead.
            ;
        }

        @Override
        public boolean isHideLoadingScreen() throws RemoteException {
            return false;
        }
    };

    /**
     * 获取设备id，取不到时返回15个0
     */
    public static String getDeviceId(Context ctx) {
        String result = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Reading the device id needs phone-state permission; a SecurityException when it
                // is missing is caught and leads to the fallback.
                result = telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(result) ? "000000000000000" : result;
    }
}
