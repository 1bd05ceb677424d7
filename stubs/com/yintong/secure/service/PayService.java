// Stand-in for the Lianlian (Yintong) pay SDK (com.yintong.secure.service.PayService): the payment is
// billing, and this build takes no money, so every pay call answers UNPAID
// ({"ret_code":"1006","ret_msg":"支付未完成",...}). Only a test's own call to setPaidForTest(true)
// makes it answer paid ({"ret_code":"0000","ret_msg":"交易成功","result_pay":"SUCCESS",...}).
// What it pays is also what the pay company's server would notify the shop of (isPaid, read by the
// shop back end's stand-in).
package com.yintong.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.yintong.android.app.IPayService;
import com.yintong.android.app.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayService extends Service {
    private static volatile boolean paidForTest = false;
    /** The merchants' order numbers (no_order) paid here. */
    private static final Set<String> PAID_ORDERS = ConcurrentHashMap.newKeySet();

    /** For tests only: true makes every following pay call answer paid, false (the default) unpaid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** The pay company's notice to the shop: whether the order number was paid. */
    public static boolean isPaid(String noOrder) {
        return noOrder != null && PAID_ORDERS.contains(noOrder);
    }

    private IRemoteServiceCallback callback;

    private final IPayService.Stub binder = new IPayService.Stub() {
        @Override
        public String pay(String payParams) throws RemoteException {
            boolean paid = paidForTest;
            String result = result(payParams, paid);
            IRemoteServiceCallback current = callback;
            if (current != null) {
                current.payEnd(paid, result);
            }
            return result;
        }

        @Override
        public void registerCallback(IRemoteServiceCallback cb) {
            callback = cb;
        }

        @Override
        public void unregisterCallback(IRemoteServiceCallback cb) {
            if (callback == cb) {
                callback = null;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The result JSON; the order's own fields (oid_partner, no_order, money_order, no_agree) are echoed. */
    private static String result(String payParams, boolean paid) {
        JSONObject result = new JSONObject();
        try {
            JSONObject params = new JSONObject(payParams);
            for (String key : new String[]{"oid_partner", "no_order", "money_order", "no_agree"}) {
                if (params.has(key)) {
                    result.put(key, params.get(key));
                }
            }
            if (paid) {
                if (!result.has("no_agree")) {
                    // A paid first payment also signs the card: the agreement number, made from the order.
                    result.put("no_agree", String.format("%016d", Math.abs((long) payParams.hashCode())));
                }
                result.put("ret_code", "0000");
                result.put("ret_msg", "交易成功");
                result.put("result_pay", "SUCCESS");
                PAID_ORDERS.add(result.optString("no_order"));
            } else {
                result.put("ret_code", "1006");
                result.put("ret_msg", "支付未完成");
            }
        } catch (JSONException e) {
            try {
                result.put("ret_code", "1004");
                result.put("ret_msg", "支付参数错误");
            } catch (JSONException ignored) {
            }
        }
        return result.toString();
    }
}
