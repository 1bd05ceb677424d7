// Stand-in for Megvii FaceID liveness (com.megvii.livenessdetection.LivenessLicenseManager): the
// licence check. This build holds no Megvii licence, so it ALWAYS refuses: the cached licence's
// expiry is 0 (none), and nothing can grant one.
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    /** The expiry of the cached licence; 0 means there is none. */
    public long checkCachedLicense() {
        return 0;
    }
}
