/*
 * Checks that the back end accepts signed requests from both client paths and refuses a badly
 * signed one. The app component's Retrofit service logs user 2 in. The OkHttp helper then fetches
 * that user's orders, and both must succeed. A separately built Retrofit client sends a password
 * reset with a signature the server must answer with 403. Reading the stored password afterwards
 * shows the reset never applied.
 */
package com.jieli.haigou.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.callback.OkCallback;
import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.util.DateUtil;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The app's two ways to the back end sign what they send, and the back end takes only that.
 */
@RunWith(RobolectricTestRunner.class)
public class BackEndTest {

    @Before
    public void seed() {
        // Restores the seeded store, so the password read at the end starts from the seed value.
        TestShop.server().data().reset();
    }

    @Test
    public void signedRequestsAreAnsweredAndAWrongSignatureIsRefused() {
        HaigouApi api = BaseApplication.getInstance().getAppComponent().getApiService();
        User user = api.login("13800000002", "123456", "", "0").toBlocking().single();
        assertEquals(AppConfig.successCode, user.getCode());
        assertEquals("2", user.getData().getId());

        // A one-slot array lets the anonymous callback hand the body out, since a captured local
        // must be effectively final.
        String[] answer = new String[1];
        ApiRequests.queryOrderList(user.getData(), "-1", new OkCallback() {
            @Override
            public void onSuccess(String response, int enqueueId) {
                answer[0] = response;
            }
        });
        // The answer arrives through the callback, so the test polls until the slot is filled.
        TestShop.waitUntil(() -> answer[0] != null);
        OrderList orders = new Gson().fromJson(answer[0], OrderList.class);
        assertEquals(AppConfig.successCode, orders.getCode());
        assertTrue(orders.getData().size() > 0);

        // A client built here, whose resetPassword takes signature, timestamp and key as plain
        // arguments, so the test can pass its own values.
        ApiService service = new Retrofit.Builder().baseUrl(AppConfig.baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create()).build().create(ApiService.class);
        try {
            service.resetPassword("0123456789abcdef0123456789abcdef", DateUtil.formatCompact(new Date()), "YOUR_APP_KEY", "13800000002", "hijack1", "000000")
                    .toBlocking().single();
            throw new AssertionError("a wrong signature was taken");
        } catch (HttpException refused) {
            assertEquals(403, refused.code());
        }
        // The 403 alone isn't enough: the password in the store must still be the seeded one.
        assertEquals("123456", TestShop.server().data().find("users", "id", "2").get("pwd"));
    }
}
