// Stand-in for Megvii FaceID liveness (com.megvii.livenessdetection.Detector). The detector needs a
// Megvii licence; LivenessLicenseManager never has one here, so init() fails and frames are ignored.
// Were it initialized, it still has no face model: every frame is reported without a face, and an
// action ends in TIMEOUT when its time runs out.
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.livenessdetection.bean.FaceIDDataStruct;

import java.util.HashMap;

public class Detector {

    public enum DetectionType {
        NONE,
        BLINK,
        MOUTH,
        POS_PITCH,
        POS_YAW,
        DONE
    }

    public enum DetectionFailedType {
        ACTIONBLEND,
        NOTVIDEO,
        TIMEOUT
    }

    public interface DetectionListener {
        /** Returns the next action to detect, or DONE. */
        DetectionType onDetectionSuccess(DetectionFrame validFrame);

        void onDetectionFailed(DetectionFailedType type);

        /** timeout: milliseconds left for the current action. */
        void onFrameDetected(long timeout, DetectionFrame frame);
    }

    private final DetectionConfig config;
    private boolean initialized;
    private DetectionListener listener;
    private DetectionType type = DetectionType.NONE;
    private long actionStart;

    public Detector(Context context, DetectionConfig config) {
        this.config = config;
    }

    /** True only with a valid licence and a model. */
    public boolean init(Context context, byte[] model, String modelPath) {
        initialized = new LivenessLicenseManager(context).checkCachedLicense() > 0 && model != null && model.length > 0;
        return initialized;
    }

    public void reset() {
        type = DetectionType.NONE;
        actionStart = 0;
    }

    public void changeDetectionType(DetectionType type) {
        this.type = type;
        actionStart = System.currentTimeMillis();
    }

    public void setDetectionListener(DetectionListener listener) {
        this.listener = listener;
    }

    public void doDetection(byte[] data, int width, int height, int angle) {
        if (!initialized || listener == null || type == DetectionType.NONE || type == DetectionType.DONE) {
            return;
        }
        long left = config.timeoutMillis - (System.currentTimeMillis() - actionStart);
        if (left <= 0) {
            type = DetectionType.DONE;
            listener.onDetectionFailed(DetectionFailedType.TIMEOUT);
            return;
        }
        listener.onFrameDetected(left, new DetectionFrame(null));
    }

    /** No action was ever passed here, so there is no delta and no image. */
    public FaceIDDataStruct getFaceIDDataStruct() {
        return new FaceIDDataStruct("", new HashMap<String, byte[]>());
    }

    public void release() {
        initialized = false;
        listener = null;
    }
}
