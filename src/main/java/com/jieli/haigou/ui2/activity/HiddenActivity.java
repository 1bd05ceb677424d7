/*
 * Acts as a pass-through screen. When a notification string arrives in the intent, it closes every
 * open activity and opens the main screen with that string, and in every case it finishes itself
 * right away.
 */
package com.jieli.haigou.ui2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jieli.haigou.R;
import com.jieli.haigou.util.ActivityStack;

/**
 * Forwards a notification payload to the main screen and closes itself.
 */
public class HiddenActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hidden);

        String notification = getIntent().getStringExtra("notification");

        if (notification != null) {
            ActivityStack.finishAll();
            Main2Activity.start(this, notification);
        }

        finish();
    }

    public static Intent createIntent(Context context, String notification) {

        Intent intent = new Intent(context, HiddenActivity.class);
        if (notification != null) {
            intent.putExtra("notification", notification);
        }
        // NEW_TASK lets callers without an activity context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
