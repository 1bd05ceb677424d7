// Stand-in for Lolly (com.zqlite.android.lolly), the floating log window: a small working replacement.
package com.zqlite.android.lolly;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows this app's log lines for some tags in a window floating over the screen (it needs the
 * overlay permission), and saves the log to a file.
 */
public final class Lolly {

    private static final int MAX_CHARS = 20000;
    private static ScrollView window;
    private static Thread reader;
    private static final StringBuilder lines = new StringBuilder();

    private Lolly() {
    }

    /** Opens the floating window, following the log lines of the given tags. */
    public static void showLolly(Activity activity, String[] tags) {
        if (window != null) {
            return;
        }
        final Context app = activity.getApplicationContext();
        final TextView text = new TextView(app);
        text.setTextColor(Color.GREEN);
        text.setTextSize(10);
        window = new ScrollView(app);
        window.setBackgroundColor(0xAA000000);
        window.addView(text);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                app.getResources().getDisplayMetrics().heightPixels / 3,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.BOTTOM;
        try {
            ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(window, lp);
        } catch (RuntimeException e) {
            window = null;
            Toast.makeText(app, "无法显示日志悬浮窗", Toast.LENGTH_SHORT).show();
            return;
        }
        final String[] command = logcatCommand(tags, false);
        final Handler main = new Handler(Looper.getMainLooper());
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                try {
                    process = Runtime.getRuntime().exec(command);
                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while (!Thread.currentThread().isInterrupted() && (line = in.readLine()) != null) {
                        final String shown = line;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                append(text, shown);
                            }
                        });
                    }
                } catch (IOException ignored) {
                    // No log to follow on this device.
                } finally {
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }, "lolly");
        reader.start();
    }

    private static void append(TextView text, String line) {
        if (window == null) {
            return;
        }
        lines.append(line).append('\n');
        if (lines.length() > MAX_CHARS) {
            lines.delete(0, lines.length() - MAX_CHARS);
        }
        text.setText(lines);
        window.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /** Closes the floating window. */
    public static void hideLolly(Activity activity) {
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
        if (window != null) {
            try {
                ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                        .removeView(window);
            } catch (RuntimeException ignored) {
                // Already gone.
            }
            window = null;
        }
        lines.setLength(0);
    }

    /** Saves this app's log so far to a file in the app's files folder and tells where. */
    public static void saveLog(Activity activity) {
        Context app = activity.getApplicationContext();
        File dir = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        File file = new File(dir, "lolly_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log");
        try {
            Process process = Runtime.getRuntime().exec(logcatCommand(null, true));
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            FileWriter out = new FileWriter(file);
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    out.write(line);
                    out.write('\n');
                }
            } finally {
                out.close();
                process.destroy();
            }
            Toast.makeText(app, "日志已保存：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(app, "日志保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** logcat for the given tags (all when null); dump reads what is there and stops. */
    private static String[] logcatCommand(String[] tags, boolean dump) {
        int n = tags == null ? 0 : tags.length;
        String[] cmd = new String[(dump ? 4 : 3) + (n > 0 ? n + 1 : 0)];
        int i = 0;
        cmd[i++] = "logcat";
        cmd[i++] = "-v";
        cmd[i++] = "time";
        if (dump) {
            cmd[i++] = "-d";
        }
        if (n > 0) {
            for (String tag : tags) {
                cmd[i++] = tag + ":V";
            }
            cmd[i] = "*:S";
        }
        return cmd;
    }
}
