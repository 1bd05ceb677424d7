/*
 * OkHttp interceptor that times each call's round trip with System.nanoTime and, when that round
 * trip is the shortest seen so far by this instance, passes the response's parsed Date header to
 * ServerTime as epoch milliseconds.
 */
package com.jieli.haigou.okhttp.base;

import android.text.TextUtils;

import com.jieli.haigou.util.ServerTime;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpDate;

public class TimeSyncInterceptor implements Interceptor {

     /**
      * Shortest round trip in nanoseconds that has produced a usable Date header; starting at
      * Long.MAX_VALUE lets the first such response always win.
      */
     long minDelay = Long.MAX_VALUE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long wt1 = System.nanoTime();

        Response response = chain.proceed(request);

        long delay = System.nanoTime() - wt1;

        syncTime(delay,response.headers());

        return response;
    }

    /**
     * Synchronized so the check against minDelay and its update happen together when calls finish
     * on several threads.
     */
    private synchronized void syncTime(long delay,Headers headers){
        //往返时间最短的服务器响应结果用于同步本地时间
        if (headers != null && delay < minDelay) {
            String requestTime = headers.get("Date");
            if (!TextUtils.isEmpty(requestTime)) {
                Date date = HttpDate.parse(requestTime);
                if (date != null) {
                    ServerTime.getInstance().setServerTime(date.getTime());
                    // Updated only after a successful parse, so a response without a readable Date
                    // does not block later ones.
                    minDelay = delay;
                }
            }
        }
    }

}
