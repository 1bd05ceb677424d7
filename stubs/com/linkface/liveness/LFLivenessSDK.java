// Stand-in for the Linkface liveness SDK (com.linkface.liveness.LFLivenessSDK): the motion types and
// the image result that the liveness screen reads.
package com.linkface.liveness;

public class LFLivenessSDK {

    /** The actions a user is asked to make; getValue() is the event type the detection reports. */
    public enum LFLivenessMotion {
        BLINK(0),
        MOUTH(1),
        NOD(2),
        YAW(3);

        private final int value;

        LFLivenessMotion(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** One image taken during the check (JPEG bytes). */
    public static class LFLivenessImageResult {
        public byte[] image;

        public LFLivenessImageResult(byte[] image) {
            this.image = image;
        }
    }
}
