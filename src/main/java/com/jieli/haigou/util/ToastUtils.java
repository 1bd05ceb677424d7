/*
 * Lazy singleton holding at most one Toast. Each show path cancels the previous toast and builds
 * the new one on the application context, so rapid calls replace messages instead of queuing them,
 * and the passed Activity is not kept.
 */
package com.jieli.haigou.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 吐司工具类
 * 只保留一个 Toast，新的提示会替换还在显示的旧提示。
 */
public class ToastUtils {

    /**
     * Created on the first getInstance call; synchronized so two threads cannot create two
     * instances.
     */
    private static ToastUtils instance;

    /**
     * The last toast shown; cancel nulls it so the next call starts fresh.
     */
    private Toast toast;

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    /**
     * 显示提示文字，空文字不显示。
     */
    public void show(Context context, String msg) {
        showToast(context, msg);
    }

    /**
     * 显示带图标的提示，例如成功时的对勾。
     */
    public void show(Context context, String msg, int iconRes) {
        showToast(context, msg, iconRes);
    }

    public void showToast(Context context, String msg) {
        // This returns before cancel, so an empty message leaves the previous toast on screen.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 图标在上、文字在下，居中显示。
     */
    public void showToast(Context context, String msg, int iconRes) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        cancel();
        Context appContext = context.getApplicationContext();
        float density = appContext.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels; at density 3.0 the padding is 48 px, the
        // icon 120 px square and the gap above the text 24 px.
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(appContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC is 204 of 255, a mostly opaque black backdrop.
        layout.setBackgroundColor(0xCC000000);

        ImageView icon = new ImageView(appContext);
        icon.setImageResource(iconRes);
        layout.addView(icon, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        TextView text = new TextView(appContext);
        text.setText(msg);
        text.setTextColor(0xFFFFFFFF);
        // setTextSize takes scaled pixels, so 14 follows the user's font size setting.
        text.setTextSize(14);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);

        toast = new Toast(appContext);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
