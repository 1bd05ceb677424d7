// Stand-in for Megvii FaceID liveness (com.megvii.livenessdetection.bean.FaceIDDataStruct): the data
// uploaded after a check: delta and the images by name ("image_best", "image_env", "image_action1"...).
package com.megvii.livenessdetection.bean;

import java.util.Map;

public class FaceIDDataStruct {
    public String delta;
    public Map<String, byte[]> images;

    public FaceIDDataStruct(String delta, Map<String, byte[]> images) {
        this.delta = delta;
        this.images = images;
    }
}
