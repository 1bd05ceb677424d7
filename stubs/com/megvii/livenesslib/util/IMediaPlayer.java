// Stand-in for Megvii FaceID's demo library (com.megvii.livenesslib.util.IMediaPlayer): plays the
// prompt sounds (raw resources named meglive_*; a missing one plays nothing).
package com.megvii.livenesslib.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.megvii.livenessdetection.Detector;

public class IMediaPlayer {
    private final Context context;
    private MediaPlayer player;

    public IMediaPlayer(Context context) {
        this.context = context;
    }

    /** Stops the current sound and forgets any queued one. */
    public void reset() {
        if (player != null) {
            player.setOnCompletionListener(null);
            player.stop();
            player.release();
            player = null;
        }
    }

    public void doPlay(int rawId) {
        reset();
        if (rawId == 0) {
            return;
        }
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.start();
        }
    }

    /** The prompt sound of an action, 0 if the app has none. */
    public int getSoundRes(Detector.DetectionType type) {
        String name;
        switch (type) {
            case BLINK:
                name = "meglive_eye_blink";
                break;
            case MOUTH:
                name = "meglive_mouth_open";
                break;
            case POS_PITCH:
                name = "meglive_pitch_down";
                break;
            case POS_YAW:
                name = "meglive_yaw";
                break;
            default:
                return 0;
        }
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    /** Plays the action's prompt once the current sound has finished. */
    public void setOnCompletionListener(final Detector.DetectionType type) {
        if (player == null) {
            doPlay(getSoundRes(type));
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                doPlay(getSoundRes(type));
            }
        });
    }

    public void close() {
        reset();
    }
}
