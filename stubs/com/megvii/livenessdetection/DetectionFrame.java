// Stand-in for Megvii FaceID liveness (com.megvii.livenessdetection.DetectionFrame): one camera frame
// as the detector saw it; getFaceInfo() is null when no face was found.
package com.megvii.livenessdetection;

import com.megvii.livenessdetection.bean.FaceInfo;

public class DetectionFrame {
    private final FaceInfo faceInfo;

    public DetectionFrame(FaceInfo faceInfo) {
        this.faceInfo = faceInfo;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }
}
