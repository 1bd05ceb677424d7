/*
 * Settings screen with a back button, a password-change entry, an about entry, a logout entry and
 * a switch whose state is stored in AppPrefs. initViews registers the activity on the default
 * EventBus and loads the switch from preferences. GestureEvent posts then update both the stored
 * flag and the switch, and onDestroy unregisters the activity. Logout goes through a confirmation
 * dialog that signs the user out of tracking and analytics, clears stored user data and broadcasts
 * LoginOutEvent before closing.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.tracking.core.BehaviorAgent;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.GestureEvent;
import com.jieli.haigou.ui.bean.support.LoginOutEvent;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.view.SwitchView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

  @BindView(R.id.center_text)
  TextView             centerText;
  @BindView(R.id.switchview)
  SwitchView           switchview;
  private String       account;
  /**
   * Mirrors the stored reference flag; it is written only in initViews and onSwitchChanged.
   */
  private boolean      switchOn = false;
  /**
   * Launches this screen from any Context with no extras.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, SettingActivity.class);
    context.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  public void initViews() {
    immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    // This registration is paired with the unregister in onDestroy; without it onSwitchChanged
    // never receives events.
    EventBus.getDefault().register(this);
    centerText.setText("设置");
    // The switch is set from the stored preference, so the screen opens showing the last saved
    // state.
    switchOn = AppPrefs.isReference(this);
    if (switchOn) {
      switchOn = true;
      switchview.setOpened(true);
    }else{
      switchOn = false;
      switchview.setOpened(false);
    }
  }

  @Override
  public void initData() {
    // account stays null when no user is stored.
    UserData user = AppPrefs.getUser(this);
    if (user != null) {
      account = user.getAccount();
    }
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {

  }

  @Override
  public void attachPresenter() {

  }

  /**
   * Delivered on the main thread, so the switch view can be updated here; the event's value
   * becomes both the stored preference and the switch display.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSwitchChanged(GestureEvent event) {
    this.switchOn = event.isSwitch;
    AppPrefs.setReference(this, switchOn);
    switchview.setOpened(switchOn);
  }

  @OnClick({R.id.left_image, R.id.ly_1, R.id.ly_2, R.id.ly_3, R.id.ly_loginout})
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.left_image:
        finish();
        break;
      case R.id.ly_2:
        // Opens the password editor only when a user is stored, passing it that user's stored
        // password.
        if (AppPrefs.getUser(this) != null) PsdEdit1Activity.start(this,AppPrefs.getUser(this).getPwd());
        break;
      case R.id.ly_3:
        AboutActivity.start(this);
        break;
      case R.id.ly_loginout:
        // Logout runs only if the dialog is confirmed. It posts the event after the local user
        // data is cleared, and finishes the screen last.
        new ExitDialog(this,"","") {
          @Override
          public void onConfirm() {
            super.onConfirm();
            BehaviorAgent.onUserLogout();
            MobclickAgent.onProfileSignOff();
            AppPrefs.clearUserData("User",SettingActivity.this);
            EventBus.getDefault().post(new LoginOutEvent());
            SettingActivity.this.finish();
          }
        }.show();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering keeps a destroyed activity from receiving further GestureEvent posts.
    EventBus.getDefault().unregister(this);
  }
}
