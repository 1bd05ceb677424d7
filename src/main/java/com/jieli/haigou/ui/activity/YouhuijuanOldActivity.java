/*
 * Shows one of two history fragments in a container, selected by the "type" string given at
 * launch: "1" displays a YouhuijuanFragment and any other value, including a missing extra,
 * displays a TieFragment. The selected state of the tie and mianxi views stores which fragment is
 * current, and clicks change it only when it actually differs. Each fragment is created once with
 * the user id and the flag set to true, then swapped into the container with replace.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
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

public class YouhuijuanOldActivity extends BaseActivity {
    private YouhuijuanFragment youhuijuanFragment;
    private TieFragment tieFragment;
    private String userId;
    /**
     * Overwritten in initViews from the intent, so the default "1" is used only until then.
     */
    String type="1";

    @BindView(R.id.mianxi)
    View mianxiView;
    @BindView(R.id.tie)
    View tieView;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.ll_yyj)
    View mLlYyj;

    public static void start(Context context,String type) {
        Intent intent = new Intent(context, YouhuijuanOldActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void attachPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youhuijuan_old;
    }

    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        // getStringExtra returns null when no type was passed; the check "1".equals(type) below
        // stays null-safe and sends that case to the else branch.
        type=getIntent().getStringExtra("type");
        UserData userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
        }

        // The view with id tie is paired with YouhuijuanFragment (switchFragment(false)), and the
        // view with id mianxi is paired with TieFragment; the title text changes with it.
        if("1".equals(type)){
            centerText.setText("历史优惠券");
            tieView.setSelected(true);
            mianxiView.setSelected(false);
            switchFragment(false);
        }else{
            centerText.setText("历史提额卷");
            tieView.setSelected(false);
            mianxiView.setSelected(true);
            switchFragment(true);
        }

        updateYyjVisibility();
    }

    /**
     * Same rule as the tab page: ll_yyj is visible unless the stored DataType value is exactly
     * "0".
     */
    private void updateYyjVisibility(){
        DataType dataType=AppPrefs.getDataType(this);
        mLlYyj.setVisibility(View.VISIBLE);
        if(dataType!=null&&!TextUtils.isEmpty(dataType.getDataValue())){
            if(dataType.getDataValue().equals("0")){
                mLlYyj.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tie, R.id.mianxi, R.id.left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                onBackPressed();
                break;
            case R.id.tie:
                // Checking the selected state first means a click on the tab that is already
                // active does not replace the fragment again.
                if (!tieView.isSelected()) {
                    tieView.setSelected(true);
                    mianxiView.setSelected(false);
                    switchFragment(false);
                }
                break;
            case R.id.mianxi:
                if (!mianxiView.isSelected()) {
                    mianxiView.setSelected(true);
                    tieView.setSelected(false);
                    switchFragment(true);
                }
                break;
        }
    }

    /**
     * replace removes whatever is currently in content_container, so exactly one of the two
     * fragments is attached at a time; instances are cached, and withParams runs only when the
     * fragment is first created. commit() throws if it is called after the activity has saved its
     * state.
     */
    private void switchFragment(boolean mianxi) {
        if(mianxi){
            if (tieFragment == null) {
                tieFragment = new TieFragment().withParams(userId,true);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container,tieFragment).commit();

        }else{
            if (youhuijuanFragment == null) {
                youhuijuanFragment = new YouhuijuanFragment().withParams(userId,true);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container,youhuijuanFragment).commit();
        }
    }
}
