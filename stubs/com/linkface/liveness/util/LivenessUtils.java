// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LivenessUtils): reads the motion
// sequence ("BLINK MOUTH NOD YAW ") and saves / deletes result files.
package com.linkface.liveness.util;

import com.linkface.liveness.LFLivenessSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LivenessUtils {

    /** The action names in order, as written in the sequence. */
    public static String[] getDetectActionOrder(String sequence) {
        List<String> actions = new ArrayList<String>();
        if (sequence != null) {
            for (String name : sequence.trim().split("\\s+")) {
                if (name.length() > 0) {
                    actions.add(name);
                }
            }
        }
        return actions.toArray(new String[0]);
    }

    /** The motions in order; names that are no motion are left out. */
    public static LFLivenessSDK.LFLivenessMotion[] getMctionOrder(String sequence) {
        List<LFLivenessSDK.LFLivenessMotion> motions = new ArrayList<LFLivenessSDK.LFLivenessMotion>();
        for (String name : getDetectActionOrder(sequence)) {
            for (LFLivenessSDK.LFLivenessMotion motion : LFLivenessSDK.LFLivenessMotion.values()) {
                if (motion.name().equalsIgnoreCase(name)) {
                    motions.add(motion);
                }
            }
        }
        return motions.toArray(new LFLivenessSDK.LFLivenessMotion[0]);
    }

    /** Writes data to dir/name and returns the file's path, or null when nothing was written. */
    public static String saveFile(byte[] data, String dir, String name) {
        if (data == null || dir == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Deletes the files in dir (not the folder itself). */
    public static void deleteFiles(String dir) {
        if (dir == null) {
            return;
        }
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
