// Stand-in for Megvii FaceID liveness (com.megvii.livenessdetection.DetectionConfig): detector settings.
package com.megvii.livenessdetection;

public class DetectionConfig {
    /** Time allowed for one action. */
    final long timeoutMillis;

    private DetectionConfig(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public static class Builder {
        private long timeoutMillis = 10000;

        public DetectionConfig build() {
            return new DetectionConfig(timeoutMillis);
        }
    }
}
