/*
 * Sends form POST requests through one shared OkHttp client and turns JSON replies into beans with
 * one shared Gson. request copies the sorted parameters into a signing set and into the form, adds
 * the signature, time and key fields, then enqueues the call. Replies and errors are posted to the
 * main thread with a per-request ID. parse and fromJson return null instead of throwing on bad
 * JSON.
 */
package com.jieli.haigou.okhttp.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jieli.haigou.okhttp.callback.OkCallback;
import com.jieli.haigou.ui.bean.FwsHttpParames;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 请求与 JSON 解析。请求参数与 HaigouApi 一样签名，回调在主线程执行。
 */
public class JsonParser {
    // 接口调用所需的应用密钥
    private static final String encryptKey = "YOUR_APP_KEY";

    private static final Gson gson = new Gson();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Source of the per-request IDs. The first request gets 1, and each later one gets the next
     * number, even across threads.
     */
    private static final AtomicInteger enqueueIds = new AtomicInteger();
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new TimeSyncInterceptor())
            .build();

    /**
     * params is a TreeMap, so entries are visited in ascending key order. A null value still goes
     * into the signing set but is left out of the form body.
     */
    public static void request(String url, TreeMap<String, String> params, final OkCallback callback) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            fwsHttpParames.add(param.getKey(), param.getValue());
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // One time string feeds both the signature and the form field, so the two always match.
        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        form.add("signature", signature).add("time", time).add("encryptKey", encryptKey);

        // Captured before enqueueing so both callbacks report the same ID, which lets callers
        // match a reply to its request.
        final int enqueueId = enqueueIds.incrementAndGet();
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this on its own worker thread. Posting to the main-thread handler
                // lets the callback touch views.
                handler.post(() -> callback.onError(e, enqueueId));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here, off the main thread. string() consumes the whole stream and can be
                // called only once.
                final String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    handler.post(() -> callback.onSuccess(body, enqueueId));
                } else {
                    // A non-2xx reply becomes an error carrying its status code, and its body is
                    // dropped; for example, a 500 reply gives the message "HTTP 500".
                    final IOException e = new IOException("HTTP " + response.code());
                    handler.post(() -> callback.onError(e, enqueueId));
                }
            }
        });
    }

    /**
     * 解析失败返回 null。
     */
    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Gson returns null for a null or empty string, and malformed JSON throws a
            // JsonParseException subtype that is caught below. Callers must check for null in both
            // cases.
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
