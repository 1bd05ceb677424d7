/*
 * Shows the user's progress through four verification rows (ly_shiming, ly_qinshu, ly_zhima,
 * ly_yys) and sends each tap to the right next screen. initData registers with EventBus, reads the
 * stored user and asks the presenter for the status. The presenter answers through
 * showCertifiedStatus, which caches the UserStaticBean in certifiedStatus, saves it and paints
 * every row plus the progress bar. onClick reads that cached bean: it first checks for pending
 * steps, then for blocking access flags, then opens the earliest unfinished step. onResume and
 * AuthResultEvent both lead back to a fresh status request or a local update of the cached bean.
 */
package com.jieli.haigou.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.di.ActivityModule;
import com.jieli.haigou.base.di.ComponentBuilder;
import com.jieli.haigou.components.event.AuthResultEvent;
import com.jieli.haigou.components.view.dialog.CommonTipDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.module.mine.authen.contract.CertifiedContract;
import com.jieli.haigou.module.mine.authen.presenter.CertifiedPresenter;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.LogUtil;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.RouteUtil;
import com.jieli.haigou.util.ToastUtil;
import com.jieli.haigou.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的认证
 */
public class MyCertifiedActivity extends BaseRVActivity<CertifiedPresenter> implements CertifiedContract.CertifiedView {


    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.ly_shiming)
    LinearLayout lyShiming;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;
    @BindView(R.id.ly_qinshu)
    LinearLayout lyQinshu;
    @BindView(R.id.tv_qinshu)
    TextView tvQinshu;
    @BindView(R.id.ly_zhima)
    LinearLayout lyZhima;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.ly_yys)
    LinearLayout lyYys;
    @BindView(R.id.tv_yys)
    TextView tvYys;
    @BindView(R.id.tv_jindu1)
    TextView tvJindu1;


    /**
     * Set only in initData from the stored user, then reused by every refresh request (onResume,
     * event handling and the "please wait" branches in onClick).
     */
    private String userId;
    /**
     * Latest successful status response, shared by the painting code and the click routing. It
     * stays null until the first successful response, and until then each row case in onClick does
     * nothing.
     */
    private UserStaticBean certifiedStatus;

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        // Runs the component injection for this activity, using the module the base class passes
        // in.
        ComponentBuilder.builder().activityModule(activityModule).build().inject(MyCertifiedActivity.this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mycentified;
    }

    @Override
    public void initData() {
        // Registration lets myCertified receive AuthResultEvent. It must stay paired with the
        // unregister in onDestroy, or the bus would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        statusBar.c(true).a(R.color.white).b(true).f();
        centerText.setText("我的认证");

        UserBean bean = UserUtil.getUser(MyCertifiedActivity.this);

        // With no stored user, no request is sent from here and the rows keep their layout
        // defaults.
        if (bean != null) {
            userId = bean.getId();
            // The loading dialog opened here is closed by hideLoading or by showError.
            showLoadingDialog("");
            presenter.getCertifiedStatus(userId);
        }

    }

    @Override
    public void initEvents() {

    }


    @Override
    public void showCertifiedStatus(UserStaticData data) {
        // The bean is used only when the code equals SUCCESS_CODE and data is present. Any other
        // response leaves both certifiedStatus and the rows as they were.
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {

            if (data.getData() != null) {
                certifiedStatus = data.getData();

                // Saves the new status through UserUtil before painting, so the saved copy and the
                // screen show the same response.
                UserUtil.saveUserStatic(MyCertifiedActivity.this, certifiedStatus);

                // i counts finished rows out of four, and jindu adds 25 per finished row. Example:
                // if only the qinshu and yys rows are finished, i is 2 and jindu is 50, so the
                // label reads "2/4"; with all four finished it is 100 and "4/4".
                int i = 0;
                int jindu = 0;
                // This row counts as done only when all three of autonymStatus, ocrStatus and
                // userStatus are 1. A done row turns grey and stops being clickable, so its
                // onClick case is no longer reached.
                if (certifiedStatus.getAutonymStatus() == 1 && certifiedStatus.getOcrStatus() == 1 && certifiedStatus.getUserStatus() == 1) {
                    tvShiming.setText("已认证");
                    tvShiming.setTextColor(Color.parseColor("#999999"));
                    lyShiming.setClickable(false);
                    i++;
                    jindu += 25;
                } else {
                    // The check order matters. Any of the three at 0 or -1 wins over 2, and 2 wins
                    // over 3. Example: autonym 1, ocr 2, user 0 shows "未认证", not "认证中". If no
                    // branch matches, for instance a value outside -1..3, the row keeps its
                    // earlier text and clickability.
                    if (certifiedStatus.getAutonymStatus() == 0 || certifiedStatus.getAutonymStatus() == -1 || certifiedStatus.getOcrStatus() == 0 || certifiedStatus.getOcrStatus() == -1 || certifiedStatus.getUserStatus() == 0 || certifiedStatus.getUserStatus() == -1) {
                        tvShiming.setText("未认证");
                        // Darker text marks states the user can act on (not started, expired); the
                        // lighter #999999 marks done or pending states.
                        tvShiming.setTextColor(Color.parseColor("#222222"));
                        lyShiming.setClickable(true);
                    } else if (certifiedStatus.getAutonymStatus() == 2 || certifiedStatus.getOcrStatus() == 2 || certifiedStatus.getUserStatus() == 2) {
                        tvShiming.setText("认证中");
                        tvShiming.setTextColor(Color.parseColor("#999999"));
                        // A pending row stays clickable so that a tap can show the wait toast and
                        // re-request the status.
                        lyShiming.setClickable(true);
                    } else if (certifiedStatus.getAutonymStatus() == 3 || certifiedStatus.getOcrStatus() == 3 || certifiedStatus.getUserStatus() == 3) {//过期可以再次认证
                        tvShiming.setText("已过期");
                        tvShiming.setTextColor(Color.parseColor("#222222"));
                        lyShiming.setClickable(true);
                    }
                }

                // The qinshu row follows a single status with the mapping 0/-1 not started, 1
                // done, 2 pending, 3 expired. Only 1 adds to the progress, and any other value
                // leaves the row unchanged.
                if (certifiedStatus.getKinsfolkStatus() == 0 || certifiedStatus.getKinsfolkStatus() == -1) {
                    tvQinshu.setText("未认证");
                    tvQinshu.setTextColor(Color.parseColor("#222222"));
                    lyQinshu.setClickable(true);
                } else if (certifiedStatus.getKinsfolkStatus() == 1) {
                    tvQinshu.setText("已认证");
                    tvQinshu.setTextColor(Color.parseColor("#999999"));
                    lyQinshu.setClickable(false);
                    i++;
                    jindu += 25;
                } else if (certifiedStatus.getKinsfolkStatus() == 2) {
                    tvQinshu.setText("认证中");
                    tvQinshu.setTextColor(Color.parseColor("#999999"));
                    lyQinshu.setClickable(true);
                } else if (certifiedStatus.getKinsfolkStatus() == 3) {
                    tvQinshu.setText("已过期");
                    tvQinshu.setTextColor(Color.parseColor("#222222"));
                    lyQinshu.setClickable(true);
                }

                // Same mapping as the qinshu row, driven by zmStatus.
                if (certifiedStatus.getZmStatus() == 0 || certifiedStatus.getZmStatus() == -1) {
                    tvZhima.setText("未认证");
                    tvZhima.setTextColor(Color.parseColor("#222222"));
                    lyZhima.setClickable(true);
                } else if (certifiedStatus.getZmStatus() == 1) {
                    tvZhima.setText("已认证");
                    tvZhima.setTextColor(Color.parseColor("#999999"));
                    lyZhima.setClickable(false);
                    i++;
                    jindu += 25;
                } else if (certifiedStatus.getZmStatus() == 2) {
                    tvZhima.setText("认证中");
                    tvZhima.setTextColor(Color.parseColor("#999999"));
                    lyZhima.setClickable(true);
                } else if (certifiedStatus.getZmStatus() == 3) {
                    tvZhima.setText("已过期");
                    tvZhima.setTextColor(Color.parseColor("#222222"));
                    lyZhima.setClickable(true);
                }

                // Same mapping again, driven by operatorStatus. The yys event handler also writes
                // 2 into this field locally.
                if (certifiedStatus.getOperatorStatus() == 0 || certifiedStatus.getOperatorStatus() == -1) {
                    tvYys.setText("未认证");
                    tvYys.setTextColor(Color.parseColor("#222222"));
                    lyYys.setClickable(true);
                } else if (certifiedStatus.getOperatorStatus() == 1) {
                    tvYys.setText("已认证");
                    tvYys.setTextColor(Color.parseColor("#999999"));
                    lyYys.setClickable(false);

                    i++;
                    jindu += 25;
                } else if (certifiedStatus.getOperatorStatus() == 2) {
                    tvYys.setText("认证中");
                    tvYys.setTextColor(Color.parseColor("#999999"));
                    lyYys.setClickable(true);
                } else if (certifiedStatus.getOperatorStatus() == 3) {
                    tvYys.setText("已过期");
                    tvYys.setTextColor(Color.parseColor("#222222"));
                    lyYys.setClickable(true);
                }

                // Written only after all four rows have been evaluated, so both the bar and the
                // label reflect this response alone.
                progress1.setProgress(jindu);
                tvJindu1.setText(i + "/4");


            }
        }
    }

    @Override
    public void showError(String msg) {
        // The dialog is dismissed first so it never stays open after a failed request.
        dismissLoadingDialog();
        // The message is chosen in order: no network gives the network-error toast; otherwise a
        // debug build shows the raw msg in a dialog; otherwise the generic request-failed toast is
        // shown.
        if (!NetworkUtil.isNetworkAvailable(MyCertifiedActivity.this)) {
            ToastUtil.getInstance().showToast(MyCertifiedActivity.this, AppConstants.NETWORK_ERROR);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(MyCertifiedActivity.this, "失败原因", msg).show();
            } else {
                ToastUtil.getInstance().showToast(MyCertifiedActivity.this, AppConstants.REQUEST_FAILED);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by showLoading or by the earlier showLoadingDialog calls in
        // initData and myCertified.
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog("");
    }


    /**
     * 定义接收函数,用以接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myCertified(AuthResultEvent messageEvent) {
        // A "yys" event updates only the cached bean and that row, with no network call. Setting
        // operatorStatus to 2 means a later tap on ly_yys reaches the pending branch, which shows
        // the wait toast and re-requests. Any other event type reloads the whole status.
        // ThreadMode.MAIN makes touching the views here allowed.
        if ("yys".equals(messageEvent.type)) {

            certifiedStatus.setOperatorStatus(2);
            tvYys.setText("认证中");
            tvYys.setTextColor(Color.parseColor("#999999"));
            lyYys.setClickable(true);



        } else {
            //刷新界面
            showLoadingDialog("");
            presenter.getCertifiedStatus(userId);
        }

    }

    /**
     * 我的认证
     */
    public static void start(Context context) {
        // Starts this screen from any Context with a plain explicit intent and no extras.
        context.startActivity(new Intent(context, MyCertifiedActivity.class));
    }

    @OnClick({R.id.left_image, R.id.ly_shiming, R.id.ly_qinshu, R.id.ly_zhima, R.id.ly_yys})
    public void onClick(View view) {
        // Nothing runs unless ClickUtils.isValidClick accepts this view id. The back image is
        // subject to the same check as the rows.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.ly_shiming:
                    // Routing for the shiming row runs in a fixed order: a pending step of its
                    // own, then the access flags, then the first unfinished sub-step.
                    if (certifiedStatus != null) {

                        // If any of the three statuses is pending, the tap only shows a toast and
                        // re-requests. No loading dialog is shown on this path.
                        if (certifiedStatus.getAutonymStatus() == 2 || certifiedStatus.getOcrStatus() == 2 || certifiedStatus.getUserStatus() == 2) {
                            ToastUtil.getInstance().showToast(MyCertifiedActivity.this, "正在认证中，请等待");
                            presenter.getCertifiedStatus(userId);
                        } else {

                            // The access flags are checked as age, then black, then face. Only the
                            // first flag equal to -1 shows its dialog, and all of them take
                            // priority over step routing.
                            if (certifiedStatus.getAgeAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的年龄不符合服务标准。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        // The override only calls super, so closing the dialog has
                                        // no extra effect here.
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();

                            } else if (certifiedStatus.getBlackAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的身份信息不符合平台要求。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            } else if (certifiedStatus.getFaceAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，人脸验证失败次数过多", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            }

                            else if (certifiedStatus.getAutonymStatus() != 1) {//未认证
                                LogUtil.debug("fxf--------auth---8");
                            } else if (certifiedStatus.getOcrStatus() == 3) {//人脸过期
                                startCertify("1");
                            } else if (certifiedStatus.getOcrStatus() != 1) {//需要人脸认证
                                startCertify("2");
                            } else if (certifiedStatus.getUserStatus() != 1) {//需要教育
                                // Reached only when autonym and ocr are both 1. This row passes
                                // "2" to EducationCertifiedActivity, while the later rows pass
                                // "1".
                                EducationCertifiedActivity.start(MyCertifiedActivity.this, "2");
                            }
                        }

                    }
                    break;
                case R.id.ly_qinshu:
                    if (certifiedStatus != null) {

                        // Unlike the shiming row, this one ignores userStatus when checking for
                        // pending work; only autonym or ocr at 2 blocks it.
                        if (certifiedStatus.getAutonymStatus() == 2 || certifiedStatus.getOcrStatus() == 2) {
                            ToastUtil.getInstance().showToast(MyCertifiedActivity.this, "实名正在认证中，请等待");
                            presenter.getCertifiedStatus(userId);
                        } else {

                            if (certifiedStatus.getAgeAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的年龄不符合服务标准。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();

                            } else if (certifiedStatus.getBlackAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的身份信息不符合平台要求。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            } else if (certifiedStatus.getFaceAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，人脸验证失败次数过多", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            }

                            else if (certifiedStatus.getAutonymStatus() != 1) {//未认证
                                LogUtil.debug("fxf--------auth---9");
                            } else if (certifiedStatus.getOcrStatus() != 1) {
                                startCertify("3");//人脸认证
                            } else if (certifiedStatus.getUserStatus() != 1) {
                                EducationCertifiedActivity.start(MyCertifiedActivity.this, "1");//教育认证
                            } else if (certifiedStatus.getKinsfolkStatus() == 2) {
                                ToastUtil.getInstance().showToast(MyCertifiedActivity.this, "正在认证中，请等待");
                                presenter.getCertifiedStatus(userId);
                            } else {
                                RelativeCertifiedActivity.start(MyCertifiedActivity.this, "2");
                            }

                        }

                    }
                    break;
                case R.id.ly_zhima:

                    if (certifiedStatus != null) {
                        // The pending check is the same as for the qinshu row. The access checks
                        // below add zhimaAccess after the three common flags.
                        if (certifiedStatus.getAutonymStatus() == 2 || certifiedStatus.getOcrStatus() == 2) {
                            ToastUtil.getInstance().showToast(MyCertifiedActivity.this, "实名正在认证中，请等待");
                            presenter.getCertifiedStatus(userId);
                        } else {

                            if (certifiedStatus.getAgeAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的年龄不符合服务标准。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();

                            } else if (certifiedStatus.getBlackAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的身份信息不符合平台要求。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            } else if (certifiedStatus.getFaceAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，人脸验证失败次数过多", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            }

                            else if (certifiedStatus.getZhimaAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的芝麻信用分不符合平台要求", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            }

                            else if (certifiedStatus.getAutonymStatus() != 1) {
                                LogUtil.debug("fxf--------auth---10");
                            } else if (certifiedStatus.getOcrStatus() != 1) {
                                startCertify("3");
                            } else if (certifiedStatus.getUserStatus() != 1) {//需要教育
                                EducationCertifiedActivity.start(MyCertifiedActivity.this, "1");
                            } else if (certifiedStatus.getKinsfolkStatus() != 1) {//需要亲属
                                RelativeCertifiedActivity.start(MyCertifiedActivity.this, "2");
                            } else if (certifiedStatus.getZmStatus() == 2) {
                                ToastUtil.getInstance().showToast(MyCertifiedActivity.this, "正在认证中，请等待");
                                presenter.getCertifiedStatus(userId);
                            } else if (certifiedStatus.getZmStatus() != 1) {
                                if (certifiedStatus.getOperatorStatus() == 1) {
                                    SesameCertifiedActivity.start(MyCertifiedActivity.this, "1");
                                } else {
                                    SesameCertifiedActivity.start(MyCertifiedActivity.this, "2");
                                }
                            }

                        }

                    }

                    break;
                case R.id.ly_yys:
                    if (certifiedStatus != null) {

                        // The pending check is the same as for the other dependent rows. The
                        // access checks here have the most stages: age, black, face, zhima and
                        // operator.
                        if (certifiedStatus.getAutonymStatus() == 2 || certifiedStatus.getOcrStatus() == 2) {
                            ToastUtil.getInstance().showToast(MyCertifiedActivity.this, "实名正在认证中，请等待");
                            presenter.getCertifiedStatus(userId);
                        } else {

                            if (certifiedStatus.getAgeAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的年龄不符合服务标准。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();

                            } else if (certifiedStatus.getBlackAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的身份信息不符合平台要求。", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            } else if (certifiedStatus.getFaceAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，人脸验证失败次数过多", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            } else if (certifiedStatus.getZhimaAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的芝麻信用分不符合平台要求", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            }

                            else if (certifiedStatus.getOperatorAccess() == -1) {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(MyCertifiedActivity.this, "抱歉，您的运营商认证结果不符合平台要求", "知道了") {
                                    @Override
                                    public void closeDialog() {
                                        super.closeDialog();

                                    }
                                };
                                commonTipDialog.show();
                            }

                            else if (certifiedStatus.getAutonymStatus() != 1) {
                                LogUtil.debug("fxf--------auth---11");
                            } else if (certifiedStatus.getOcrStatus() != 1) {
                                startCertify("3");
                            } else if (certifiedStatus.getUserStatus() != 1) {//需要教育
                                EducationCertifiedActivity.start(MyCertifiedActivity.this, "1");
                            } else if (certifiedStatus.getKinsfolkStatus() != 1) {//需要亲属
                                RelativeCertifiedActivity.start(MyCertifiedActivity.this, "2");
                            } else if (certifiedStatus.getZmStatus() != 1) {//需要芝麻
                                // Uses the same argument rule as the zhima row, written as a
                                // ternary.
                                SesameCertifiedActivity.start(MyCertifiedActivity.this, certifiedStatus.getOperatorStatus() == 1 ? "1" : "2");
                            } else if (certifiedStatus.getOperatorStatus() == 2) {
                                ToastUtil.getInstance().showToast(MyCertifiedActivity.this, "正在认证中，请等待");
                                presenter.getCertifiedStatus(userId);
                            } else if (certifiedStatus.getOperatorStatus() != 1) {
                                // Example: operatorStatus 3 opens OperatorCertifiedActivity with
                                // "3", while 0, -1 or any other non-done value opens it with "2".
                                if (certifiedStatus.getOperatorStatus() == 3) {//过期，运营商
                                    OperatorCertifiedActivity.start(MyCertifiedActivity.this, "3");
                                } else {
                                    OperatorCertifiedActivity.start(MyCertifiedActivity.this, "2");
                                }
                            }

                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the status every time the screen comes back to the foreground, for instance
        // after a step screen finishes, so the rows match the server. No loading dialog is opened
        // on this path.
        presenter.getCertifiedStatus(userId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    private void startCertify(String certifyId) {
        // Hands RouteUtil both the caller's code ("1", "2" or "3" from onClick) and the
        // presenter's certifyId field. That field is read at call time, so it carries whatever
        // value the presenter currently holds.
        RouteUtil.startCertify(MyCertifiedActivity.this, certifyId, ((CertifiedPresenter) this.presenter).certifyId);

    }

}
