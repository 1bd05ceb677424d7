// Stand-in for Megvii's licence manager (com.megvii.licensemanager.Manager): fetches licences from
// Megvii's licence server. There is no such server here, so no licence is ever taken and the
// registered LivenessLicenseManager keeps refusing.
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class Manager {
    private LivenessLicenseManager licenseManager;

    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    public void takeLicenseFromNetwork(String uuid) {
        Log.w("Manager", "no licence server: no licence for " + uuid + " (manager registered: " + (licenseManager != null) + ")");
    }
}
