package com.alvolix.tracking.core;

/**
 * The device as the uploads describe it. deviceIdType tells where the id comes from:
 * "android_id", or "uuid" when the system gives no usable id and one was generated and kept.
 */
public class DeviceInfo {
    private final String deviceId;
    private final String deviceIdType;
    private final String model;
    private final String osVersion;

    DeviceInfo(String deviceId, String deviceIdType, String model, String osVersion) {
        this.deviceId = deviceId;
        this.deviceIdType = deviceIdType;
        this.model = model;
        this.osVersion = osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
