// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LFProtoBufUtil): holds the
// detection's protobuf token until it is uploaded; empty until one is set.
package com.linkface.liveness.util;

public class LFProtoBufUtil {
    private static byte[] protoBuf = new byte[0];

    public static void setProtoBuf(byte[] data) {
        protoBuf = data;
    }

    public static byte[] getProtoBuf() {
        return protoBuf;
    }
}
