/*
 * Wraps one Baidu LocationClient, built on the application context and preset with the
 * high-accuracy option. Callers register listeners, optionally pass an option to
 * setLocationOption, then call start. start, stop and option changes share one lock and check
 * isStarted first, so repeated start or stop calls do nothing.
 */
package com.jieli.haigou.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务
 * 全应用共用一个（BaseApplication.pushService），页面注册监听、选定位参数后调用 start。
 */
public class LocationService {

    private final LocationClient client;
    /**
     * Holds the isStarted check and the following start, stop or setLocOption together, so another
     * thread cannot change the client state between them.
     */
    private final Object lock = new Object();
    private LocationClientOption defaultOption;
    private LocationClientOption batterySavingOption;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDLocationListener listener) {
        // Returns false on null so callers can tell nothing was registered.
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数；正在定位时先停止，之后需重新 start。
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
            client.setLocOption(option);
        }
        return true;
    }

    /**
     * 默认参数：高精度（GPS 和网络），百度经纬度，带地址，只定位一次。
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built on the first call and reused afterwards. The constructor calls this, so
        // defaultOption always exists once the service is built.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(0);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    /**
     * 低功耗参数：只用网络定位，百度经纬度，带地址，只定位一次。
     */
    public LocationClientOption getOption() {
        // Differs from the default only in mode and in GPS being off. It is built on the first
        // call and reused, and it does not reach the client until passed to setLocationOption.
        if (batterySavingOption == null) {
            batterySavingOption = new LocationClientOption();
            batterySavingOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            batterySavingOption.setCoorType("bd09ll");
            batterySavingOption.setScanSpan(0);
            batterySavingOption.setIsNeedAddress(true);
            batterySavingOption.setOpenGps(false);
        }
        return batterySavingOption;
    }

    public void start() {
        synchronized (lock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
