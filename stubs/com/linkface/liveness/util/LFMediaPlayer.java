// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LFMediaPlayer): plays a prompt
// sound from the app's assets with android.media.MediaPlayer; a missing asset plays nothing.
package com.linkface.liveness.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class LFMediaPlayer {
    private MediaPlayer player;

    public void setMediaSource(Context context, String assetName, boolean loop) {
        release();
        AssetFileDescriptor fd = null;
        try {
            fd = context.getAssets().openFd(assetName);
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(loop);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.w("LFMediaPlayer", "can't play " + assetName + ": " + e);
            release();
        } finally {
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
