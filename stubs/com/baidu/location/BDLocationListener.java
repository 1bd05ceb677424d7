// Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener, the older form with
// onConnectHotSpotMessage): receives location results.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
