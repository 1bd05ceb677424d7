// Stand-in for Megvii FaceID liveness (com.megvii.livenessdetection.bean.FaceInfo): the face found in a frame.
package com.megvii.livenessdetection.bean;

import android.graphics.RectF;

public class FaceInfo {
    /** The face in the frame, each side from 0 to 1. */
    public RectF position;
    public float eyeLeftOcclusion;
    public float eyeRightOcclusion;
    public float mouthOcclusion;
    public boolean faceTooLarge;
}
