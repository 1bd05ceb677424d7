/*
 * Hosts the message list screen: one Message2Fragment in content_frame, plus a popup action that
 * marks all messages read. initData shows the fragment, reads the user id from AppPrefs and asks
 * the injected presenter for the unread count. The presenter reports back through the MessageView
 * callbacks. A successful mark-all-read refreshes the count, posts MsgReadEvent on EventBus and
 * reloads the fragment. The tvAllread popup is toggled by right_image and hidden by touching the
 * list, choosing the tab or using the action.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.message.MessageView;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.fragment.Message2Fragment;
import com.jieli.haigou.ui.presenter.MessagePresenter;
import com.jieli.haigou.ui2.bean.MsgNo;
import com.jieli.haigou.ui2.bean.MsgReadEvent;
import com.jieli.haigou.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseRVActivity<MessagePresenter> implements MessageView{
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_allread)
    TextView tvAllread;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.touch_fragment)
    FrameLayout touchFragment;
    private  int tabIndex=1;

    private FragmentTransaction transaction;
    private Message2Fragment messageFragment;

    /**
     * Null when no user is stored; it is passed as is to both presenter calls.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiaoxi;
    }

    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true).
                statusBarColor(R.color.white).statusBarDarkFont(true).init();

        // The tab label starts at half opacity (alpha 128 of 255) and becomes fully opaque in
        // initData once the fragment is shown.
        tv2.setTextColor(Color.argb(128,0,0,0));
        // touching the list closes the "mark all read" popup
        touchFragment.setOnTouchListener((v, event) -> {
            if(tvAllread.getVisibility()==View.VISIBLE){
                tvAllread.setVisibility(View.GONE);
            }
            // Returning false leaves the touch unconsumed, so the list underneath still receives
            // it.
            return false;
        });

    }

    @Override
    public void initData() {
        // The fragment is shown before the unread count is requested.
        showFragment();
        tv2.setTextColor(Color.argb(255,0,0,0));
        UserData user = AppPrefs.getUser(this);
        if(user!=null){
            userId = user.getId();
        }
        presenter.getUnreadCount(userId);
    }

    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }


    @OnClick({R.id.left_image, R.id.ly_menu2, R.id.right_image, R.id.tv_allread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_menu2:
                if(tvAllread.getVisibility()==View.VISIBLE){
                    tvAllread.setVisibility(View.GONE);
                }
                tv2.setTextColor(Color.argb(255,0,0,0));
                tabIndex=2;
                presenter.getUnreadCount(userId);
                break;
            case R.id.right_image:
                // Toggles the mark-all-read popup.
                if(tvAllread.getVisibility()==View.VISIBLE){
                    tvAllread.setVisibility(View.GONE);
                }else{
                tvAllread.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_allread:
                // The popup hides at once; the result arrives later in onReadResult.
                presenter.markAllRead(userId);
                tvAllread.setVisibility(View.GONE);
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }
    /**
     * The fragment is first looked up by its "message" tag. After the activity is recreated, the
     * restored fragment is shown again instead of a second one being added.
     */
    public void showFragment() {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        mRightImage.setVisibility(View.VISIBLE);
        if (messageFragment == null) {
            messageFragment = (Message2Fragment) getSupportFragmentManager().findFragmentByTag("message");
        }
        if (messageFragment == null) {
            messageFragment = Message2Fragment.newInstance("2");
            transaction.add(R.id.content_frame, messageFragment, "message");
        } else {
            transaction.show(messageFragment);
        }
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved; such a change may then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
    private void hideFragment(FragmentTransaction transaction) {
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }

    }

    @Override
    public void onMsgNoReceived(MsgNo msgNo) {

    }

    @Override
    public void onReadResult(BaseBean result) {
        // Only a success code triggers the refresh; other results are ignored.
        if(result.getCode().equals(AppConfig.successCode)){
            presenter.getUnreadCount(userId);
            EventBus.getDefault().post(new MsgReadEvent());
            if(messageFragment!=null){
                messageFragment.initData();
            }
        }
    }
}
