/*
 * Shows the coupons offered for one goods id and lets the user claim one. A claim is allowed only
 * after a chain of verification statuses, cached in preferences, all pass. withParams must run
 * before initViews and initData, which read its fields. initViews registers for EventBus events
 * and wires adapter clicks to onTieClick. initData asks CouponPresenter for the list and the zhima
 * switch, which come back through the TieContract callbacks. A TieUserStateEvent reloads the user
 * statuses into preferences, where the next click reads them. A claim's outcome arrives in
 * onTieResult.
 */
package com.jieli.haigou.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.ui.contract.TieContract;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.adapter.TieAdapter;
import com.jieli.haigou.ui.bean.TieUserStateEvent;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.ui.bean.support.TieEvent;
import com.jieli.haigou.ui.dialog.TieResultDialog;
import com.jieli.haigou.ui.presenter.CouponPresenter;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.ToastUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TieFragment extends BaseRVFragment<CouponPresenter> implements TieContract.TieView {
    @BindView(R.id.recycler)
    PullLoadMoreRecyclerView recycler;
    @BindView(R.id.ly_no_show)
    LinearLayout noShowView;

    private TieAdapter adapter;
    /**
     * Passed to the adapter and also picks typeCode.
     */
    private boolean showAll;
    private String goodsId;
    private String typeCode;

    /**
     * Starts at 1, which enforces the zhima-score step. Only a successful onZhimaResult can change
     * it, so a click before that reply still requires the step.
     */
    private int zhiMaStatus = 1;

    /**
     * Returns this for chaining. For example, withParams(id, true) gives typeCode "1", and false
     * gives "2".
     */
    public TieFragment withParams(String goodsId, boolean showAll) {
        this.goodsId = goodsId;
        this.showAll = showAll;
        this.typeCode = showAll ? "1" : "2";
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tie;
    }

    @Override
    public void initViews() {
        //注册接受广播
        EventBus.getDefault().register(this);
        // The EventBus registration above is undone in onDestroy. Each list click is routed to
        // onTieClick.
        adapter = new TieAdapter(showAll);
        adapter.setOnUseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTieClick(v);
            }
        });
        recycler.setLinearLayout();
        recycler.setAdapter(adapter);
        // Both refresh gestures are off, so the list is filled only by the request in initData.
        recycler.setPushRefreshEnable(false);
        recycler.setPullRefreshEnable(false);
    }

    @Override
    public void initData() {
        // Two requests go out under one progress indicator. Of the shown callbacks,
        // onYouhuiListLoaded, showError and hideLoading hide it.
        showProgress("");
        presenter.loadCoupons(goodsId, typeCode);
        presenter.loadAuthControl(goodsId);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onZhimaResult(RenZheng renZheng) {
        // The switch changes only when the code equals AppConfig.successCode and data is present.
        // Otherwise the previous value, initially 1, stays.
        if (renZheng.getCode().equals(AppConfig.successCode)) {
            if (renZheng.getData() != null) {
                zhiMaStatus = renZheng.getData().getZhiMa();
            }
        }
    }

    @Override
    public void onUserStaticLoaded(UserStatic userStatic) {
        // Only a success code overwrites the cached statuses. On failure, onTieClick keeps using
        // whatever was stored before.
        if (userStatic.getCode().equals(AppConfig.successCode)) {
            LogUtils.logInfo("setUserStaticData---8");
            AppPrefs.setUserStaticData(getActivity(), userStatic.getData());
        }
    }

    /**
     * Runs on the main thread for every TieUserStateEvent and reloads the statuses for this goods
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tieUserStateEvent(TieUserStateEvent  event) {
        presenter.loadUserStatic(goodsId);
    }

    /**
     * Checks the cached statuses in a fixed order: autonym, OCR, user info, kinsfolk, zhima score
     * (only when zhiMaStatus is 1), then operator. The first step that fails shows a toast and
     * usually opens that step's screen; all passing claims the coupon. For example, with autonym
     * 1, OCR 3, user 1, kinsfolk 1, zhiMaStatus 0 and operator 2, only the "waiting" toast appears
     * and nothing is claimed.
     */
    private void onTieClick(View v) {
        UserStaticData userStaticData = AppPrefs.getUserStaticData(getActivity());
        // With no cached statuses, the user is sent to basic certification with "2".
        if (userStaticData == null) {
            //基础认证
            CertifiedActivity.start(getActivity(), "2");
            return;
        }
        // Autonym values other than 0 or 1 fall through both branches, and nothing happens.
        if (userStaticData.getAutonymStatus() == 1) {//实名认证是否通过
            // An OCR status of either 1 or 3 counts as passed.
            if (userStaticData.getOcrStatus() == 1 || userStaticData.getOcrStatus() == 3) {//人脸识别是否通过
                if (userStaticData.getUserStatus() == 1) {//基本信息1 是否通过
                    if (userStaticData.getKinsfolkStatus() == 1) {//基本信息2 是否通过
                        if (zhiMaStatus == 1) {//芝麻认证开关
                            if (userStaticData.getZmStatus() == 1) {//芝麻分是否通过
                                if (userStaticData.getOperatorStatus() == 1 || userStaticData.getOperatorStatus() == 3) {//运营商是否通过
                                    // The clicked view's tag must hold an Integer coupon id.
                                    // Another type throws ClassCastException, and a null tag
                                    // throws NullPointerException on unboxing.
                                    final int couponId = (int) v.getTag();
                                    presenter.receiveCoupon(goodsId, couponId);
                                    // The progress shown here is hidden when onTieResult arrives.
                                    showProgress("");
                                } else {
                                    // Status 2 only shows a toast. Any other failing value opens
                                    // Certified3Activity.
                                    if (userStaticData.getOperatorStatus() == 2) {
                                        ToastUtils.getInstance().show(getActivity(), "运营商正在认证中，请等待");
                                    } else {
                                        ToastUtils.getInstance().show(getActivity(), "请先完成基础认证");//运营商认证
                                        Certified3Activity.start(getActivity());
                                    }
                                }
                            } else {
                                ToastUtils.getInstance().show(getActivity(), "请先完成基础认证");//芝麻分认证
                                // The argument is "1" when operator status is already 1, otherwise
                                // "2".
                                if (userStaticData.getOperatorStatus() == 1) {
                                    CertifiedZhimaActivity.start(getActivity(), "1");
                                } else {
                                    CertifiedZhimaActivity.start(getActivity(), "2");
                                }
                            }
                        } else {
                            // With the zhima switch off, the zhima-score check is skipped and the
                            // operator check runs directly, with the same outcomes as above.
                            if (userStaticData.getOperatorStatus() == 1 || userStaticData.getOperatorStatus() == 3) {//运营商是否通过
                                final int couponId = (int) v.getTag();
                                presenter.receiveCoupon(goodsId, couponId);
                                showProgress("");
                            } else {
                                if (userStaticData.getOperatorStatus() == 2) {
                                    ToastUtils.getInstance().show(getActivity(), "运营商正在认证中，请等待");
                                } else {
                                    ToastUtils.getInstance().show(getActivity(), "请先完成基础认证");//运营商认证
                                    Certified3Activity.start(getActivity());
                                }
                            }
                        }
                    } else {
                        ToastUtils.getInstance().show(getActivity(), "请先完成基础认证");//基本信息验证2
                        // The argument given to Certified2Activity follows the zhima-score status:
                        // "1" if it passed, otherwise "2".
                        if (userStaticData.getZmStatus() == 1) {
                            Certified2Activity.start(getActivity(), "1");
                        } else {
                            Certified2Activity.start(getActivity(), "2");
                        }
                    }
                } else {
                    ToastUtils.getInstance().show(getActivity(), "请先完成基础认证");//基本信息验证1
                    // The argument given to Certified1Activity follows the kinsfolk status: "1" if
                    // it passed, otherwise "2".
                    if (userStaticData.getKinsfolkStatus() == 1) {
                        Certified1Activity.start(getActivity(), "1");
                    } else {
                        Certified1Activity.start(getActivity(), "2");
                    }
                }
            } else {
                ToastUtils.getInstance().show(getActivity(), "请先完成基础认证");//身份验证
                // A failed OCR step starts face verification with type "2".
                openPayDialog("2");//人脸识别
            }
        } else if (userStaticData.getAutonymStatus() == 0) {
            //基础认证
            CertifiedActivity.start(getActivity(), "2");
        }
    }

    @Override
    public void onYouhuiListLoaded(List<YouhuiTieData> tieList) {
        // The progress is hidden before the isAdded check, so it is cleared even when the fragment
        // has already been detached.
        hideProgress();

        if (!isAdded()) {
            return;
        }

        if (adapter != null) {
            // A null or empty result shows the empty view but leaves the adapter's current items
            // as they are.
            if (tieList != null && tieList.size() > 0) {
                adapter.setItems(tieList);
                noShowView.setVisibility(View.GONE);
            } else {
                noShowView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTieResult(BaseBean bean, String deadline, String showMonney, String moneyMsg, int position) {
        hideProgress();

        // Only the AppConfig.successCode code applies the new total. Codes 1000002 and 1000003
        // show the fail dialog, and any other code shows the server message.
        if (bean.getCode().equals(AppConfig.successCode)) {
            // The converted deadline must parse as an int, or Integer.valueOf throws. The limit
            // comes from preferences and defaults to 5000 when empty. For example, with a stored
            // "8000" a converted 6000 passes, while with an empty preference 6000 exceeds 5000 and
            // shows the fail dialog.
            String showmoney2 = AppUtils.toIntegerString(deadline);
            String iid = AppPrefs.getNonalMoney(getActivity());
            double money = 5000;
            if (!TextUtils.isEmpty(iid)) {
                // A stored value that is not numeric makes Double.valueOf throw
                // NumberFormatException.
                money = Double.valueOf(iid);
            }
            if (Integer.valueOf(showmoney2) <= money) {
                AppPrefs.setUserAmount(BaseApplication.getInstance(), deadline);//设置贴膜之后的总额度
                // The adapter and the presenter drop the same position, so the two lists stay
                // index-aligned.
                adapter.removeItem(position);
                presenter.removeCoupon(position);
                if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                    noShowView.setVisibility(View.GONE);
                } else {
                    noShowView.setVisibility(View.VISIBLE);
                }
                // Confirming the success dialog finishes the host activity.
                TieResultDialog dialog = new TieResultDialog(getContext()) {
                    @Override
                    public void onNoticedConfirmed() {
                        super.onNoticedConfirmed();
                        getActivity().finish();
                    }
                };
                dialog.showSuccessResult(deadline, showMonney, moneyMsg);
                // TieEvent receives deadline, then moneyMsg, then showMonney, which is not the
                // order of this method's parameters.
                EventBus.getDefault().post(new TieEvent(deadline, moneyMsg, showMonney));
            } else {
                new TieResultDialog(getContext()).showFailResult();
            }

        } else if ("1000002".equals(bean.getCode()) || "1000003".equals(bean.getCode())) {
            TieResultDialog dialog = new TieResultDialog(getContext());
            dialog.showFailResult();
        } else {
            ToastUtils.getInstance().show(getActivity(), bean.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // When detached, this returns without touching the UI or the progress.
        if (!isAdded()) {
            return;
        }
        hideProgress();
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews, because a registered subscriber keeps
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws. The presenter's apiService and
     * subscriptions are shared with the face-verify flow.
     */
    private void openPayDialog(final String type) {
        ActionRouter.startFaceVerify((BaseActivity) getActivity(),
                presenter.apiService, type, presenter.subscriptions);
    }
}
