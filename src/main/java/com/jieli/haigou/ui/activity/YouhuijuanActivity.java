/*
 * Shows two tabs of fragments in one container: tab 1 holds a YouhuijuanFragment and tab 2 holds a
 * TieFragment, and each fragment is created the first time its tab is chosen and afterwards shown
 * or hidden. initViews reads the user id and sets the initial tab colours, then initData selects
 * the tab passed in the "tab" extra and applies the stored DataType rule that can hide the second
 * tab. The history entry opens YouhuijuanOldActivity using the tab chosen most recently, and share
 * results and cleanup are passed on to UMShareAPI.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.fragment.TieFragment;
import com.jieli.haigou.ui.fragment.YouhuijuanFragment;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.util.AppPrefs;
import com.umeng.socialize.UMShareAPI;

public class YouhuijuanActivity extends BaseActivity {
    private YouhuijuanFragment youhuijuanFragment;
    private TieFragment tieFragment;
    private FragmentTransaction fragmentTransaction;
    private String userId;

    @BindView(R.id.ly_menu2)
    View mLyMenu2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    /**
     * The selected tab as a string ("1" or "2"), kept up to date by selectTab and passed on as the
     * type when the history page is opened.
     */
    String tabType="1" ;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {
        //no-op
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youhuijuan;
    }

    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        UserData userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
        }
        // Alpha 255 against 128 marks the active tab: the selected label is fully opaque black and
        // the other one is about half transparent.
        tv1.setTextColor(Color.argb(255, 0, 0, 0));
        tv2.setTextColor(Color.argb(128, 0, 0, 0));
    }

    /**
     * The second tab is visible by default and is hidden only when the stored DataType value is
     * exactly "0"; at that point view1 is also painted white. A missing DataType, or an empty or
     * any other value, leaves the tab visible.
     */
    private void updateMenu2Visibility(){
        DataType dataType=AppPrefs.getDataType(this);
        mLyMenu2.setVisibility(View.VISIBLE);
        if(dataType!=null&&!TextUtils.isEmpty(dataType.getDataValue())){
            if(dataType.getDataValue().equals("0")){
                mLyMenu2.setVisibility(View.GONE);
                view1.setBackgroundColor(ActivityCompat.getColor(this, R.color.white));
            }
        }
    }

    @Override
    public void initData() {
        // If the "tab" extra is missing the first tab is selected; for example, start(context, 2)
        // opens directly on the second tab.
        int selectedTabIndex = getIntent().getIntExtra("tab", 1);
        selectTab(selectedTabIndex);
        updateMenu2Visibility();
    }

    @OnClick({R.id.ly_menu1, R.id.ly_menu2, R.id.left_image,R.id.history})
    void OnItemClicked(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                onBackPressed();
                break;
            case R.id.ly_menu1:
                selectTab(1);
                break;
            case R.id.ly_menu2:
                selectTab(2);
                break;
                case R.id.history:
                    // tabType reflects the latest selectTab call, so opening the history after
                    // switching to tab 2 passes "2".
                    YouhuijuanOldActivity.start(this,tabType);
                    break;
        }
    }

    public static void start(Context context, int selectedTabIndex) {
        Intent intent = new Intent(context, YouhuijuanActivity.class);
        intent.putExtra("tab", selectedTabIndex);
        context.startActivity(intent);
    }

    public void selectTab(int position) {
        // Any int is stored here, including values other than 1 or 2, for which the switch below
        // shows no fragment after all of them have been hidden.
        tabType=position+"";
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragment manager may already hold fragments under
        // the tags "youhuijuan" and "tie"; looking them up before anything is added, and supplying
        // the user id again, stops a second copy from being added under the same tag.
        if (youhuijuanFragment == null) {
            youhuijuanFragment = (YouhuijuanFragment) getSupportFragmentManager().findFragmentByTag("youhuijuan");
            if (youhuijuanFragment != null) youhuijuanFragment.withParams(userId, false);
        }
        if (tieFragment == null) {
            tieFragment = (TieFragment) getSupportFragmentManager().findFragmentByTag("tie");
            if (tieFragment != null) tieFragment.withParams(userId, false);
        }
        // Every existing fragment is hidden first so that only the fragment shown or added by the
        // switch stays visible in content_frame.
        hideFragments(fragmentTransaction);
        switch (position){
            case 1:
                tv1.setTextColor(Color.argb(255, 0, 0, 0));
                tv2.setTextColor(Color.argb(128, 0, 0, 0));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                if (youhuijuanFragment == null) {
                    youhuijuanFragment = new YouhuijuanFragment().withParams(userId, false);
                    fragmentTransaction.add(R.id.content_frame, youhuijuanFragment, "youhuijuan");
                } else {
                    fragmentTransaction.show(youhuijuanFragment);
                }
                break;
            case 2:
                tv1.setTextColor(Color.argb(128, 0, 0, 0));
                tv2.setTextColor(Color.argb(255, 0, 0, 0));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                if (tieFragment == null) {
                    tieFragment = new TieFragment().withParams(userId, false);
                    fragmentTransaction.add(R.id.content_frame, tieFragment, "tie");
                } else {
                    fragmentTransaction.show(tieFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw when the activity has already saved its state,
        // but a change committed at that moment may be lost when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if(youhuijuanFragment != null)
            fragmentTransaction.hide(youhuijuanFragment);
        if(tieFragment != null)
            fragmentTransaction.hide(tieFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so that share flows started from the fragments get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
