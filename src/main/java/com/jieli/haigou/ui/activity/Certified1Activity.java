/*
 * Collects the first step of identity verification: education, marital status, occupation, years
 * of work and company. The first four rows open the shared Certified1EditActivity with an editType
 * from 1 to 4, and the chosen text comes back as a Certified1Event on the EventBus. The company
 * row opens a name editor that answers with a Certified1NameEvent. Next checks that all five texts
 * are filled, then sends them with the saved user id to the presenter, whose result arrives in
 * handleCertifyResult or showError. Page entry, page exit and submit outcomes are reported to
 * BehaviorAgent.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.Page;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.userinfo.AddUserInfoView;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.Certified1Event;
import com.jieli.haigou.ui.bean.support.Certified1NameEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.AddUserInfoPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证1
 */
public class Certified1Activity extends BaseRVActivity<AddUserInfoPresenter> implements AddUserInfoView {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_gongsi)
    TextView tvGongsi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_1;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        centerText.setText("实名认证");
        // This registration is matched by unregister in onDestroy. Without it, the edit screens'
        // events would never reach this activity.
        EventBus.getDefault().register(this);
        // getStringExtra returns null when no extra was passed, which replaces the "1" default.
        // handleCertifyResult then treats the null as not "1" and opens the next step.
        returnType = getIntent().getStringExtra("returnType");
        // With no saved user, userId stays "" and that empty id is sent on submit.
        UserData user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }
    }

    /**
     * Remembers which of the four choice rows was tapped last, so eventFinish knows which text
     * view the returned choice belongs to. The values are 1 education, 2 marital status, 3
     * occupation and 4 years of work.
     */
    private int editType = 1;
    /**
     * "1" means only closing after a successful submit; any other value continues to
     * Certified2Activity.
     */
    private String returnType = "1";
    private String userId = "";

    @Override
    public void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void handleCertifyResult(BaseBean data) {
        // On success the submit is logged as passed, a RenzhengEvent with an empty string is
        // posted, and the screen closes. For example, returnType "2" then also starts
        // Certified2Activity with "2", while "1" only closes.
        if (data.getCode().equals(AppConfig.successCode)) {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.PERSONAL_COMPANY_INFO, true, data.getMsg());

            EventBus.getDefault().post(new RenzhengEvent(""));
            finish();
            if (!"1".equals(returnType)) {
                Certified2Activity.start(this, "2");
            }
        } else {
            // A non-success code logs the failed submit with the server message and keeps the form
            // open so the user can retry.
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.PERSONAL_COMPANY_INFO, false, data.getMsg());

            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The progress shown on submit is hidden first. The failure is then logged with either the
        // fixed network message or the given error. After that, the code chooses between the
        // network toast, the server-busy toast and the error dialog.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.PERSONAL_COMPANY_INFO, false, AppConfig.networkUnavailableMsg);

            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.PERSONAL_COMPANY_INFO, false, errorMsg);

            if (AppPrefs.isChangeOnline(this)) {
                ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
            } else {
                new JiekuanDialog(this, "失败原因", errorMsg).show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        hideProgress();
    }

    /**
     * Callers pass the returnType value that decides where a successful submit leads.
     */
    public static void start(Context context, String value) {
        Intent intent = new Intent(context, Certified1Activity.class);
        intent.putExtra("returnType", value);
        context.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinish(Certified1Event event) {
        // editType is read when the event arrives, so the choice goes into whichever row was
        // tapped last.
        switch (editType) {
            case 1:
                tvXueli.setText(event.chooseText);
                break;
            case 2:
                tvHunyin.setText(event.chooseText);
                break;
            case 3:
                tvZhiye.setText(event.chooseText);
                break;
            case 4:
                tvYear.setText(event.chooseText);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinishName(Certified1NameEvent event) {
        // The company name is written directly into the row. It is also passed back to the name
        // editor as its starting text on the next tap.
        tvGongsi.setText(event.name);
    }

    @OnClick({R.id.left_image, R.id.ly_xueli, R.id.ly_hunyin, R.id.ly_zhiye, R.id.ly_year, R.id.ly_gongsi, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_xueli:
                // Each choice row records its type before starting the editor, so eventFinish
                // routes the reply to the same row.
                editType = 1;
                Certified1EditActivity.start(Certified1Activity.this, editType);
                break;
            case R.id.ly_hunyin:
                editType = 2;
                Certified1EditActivity.start(Certified1Activity.this, editType);
                break;
            case R.id.ly_zhiye:
                editType = 3;
                Certified1EditActivity.start(Certified1Activity.this, editType);
                break;
            case R.id.ly_year:
                editType = 4;
                Certified1EditActivity.start(Certified1Activity.this, editType);
                break;
            case R.id.ly_gongsi:
                Certified1EditNameActivity.start(Certified1Activity.this, tvGongsi.getText().toString());
                break;
            case R.id.tv_next:
                // Fields are checked in screen order, and the first empty one stops the submit
                // with its own prompt. For example, a filled education with an empty marital
                // status shows the marital-status toast and sends nothing.
                String xueli = tvXueli.getText().toString();
                if (TextUtils.isEmpty(xueli)) {
                    ToastUtils.getInstance().showToast(this, "请填写学历水平");
                    return;
                }

                String hunyin = tvHunyin.getText().toString();
                if (TextUtils.isEmpty(hunyin)) {
                    ToastUtils.getInstance().showToast(this, "请填写婚姻状况");
                    return;
                }

                String zhiye = tvZhiye.getText().toString();
                if (TextUtils.isEmpty(zhiye)) {
                    ToastUtils.getInstance().showToast(this, "请填写职业类型");
                    return;
                }

                String year = tvYear.getText().toString();
                if (TextUtils.isEmpty(year)) {
                    ToastUtils.getInstance().showToast(this, "请填写工作年限");
                    return;
                }

                String gongsi = tvGongsi.getText().toString();
                if (TextUtils.isEmpty(gongsi)) {
                    ToastUtils.getInstance().showToast(this, "请填写所在公司");
                    return;
                }

                // The progress stays visible until dismissLoading or showError hides it.
                showProgress("");
                presenter.addUserInfo(userId, xueli, hunyin, zhiye, year, gongsi);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page entry and exit are reported on every resume and pause, so each return from an edit
        // screen reports another entry.
        BehaviorAgent.onEnteringPage(Page.PERSONAL_INFO_PAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BehaviorAgent.onLeavingPage(Page.PERSONAL_INFO_PAGE);
    }
}
