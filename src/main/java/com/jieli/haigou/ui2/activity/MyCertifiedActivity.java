/*
 * Shows the user's certification screen as two groups of rows: four identity rows feeding
 * progress1 and an "n/4" counter, and six data-source rows feeding progress2 and an "n/6" counter.
 * initViews asks the presenter for the feature switch and the stored name, ID and phone. The
 * switch reply chains a status fetch, and every status reply redraws all rows in
 * onUserStaticLoaded; onResume, taps and EventBus events also trigger status fetches. Taps walk a
 * prerequisite chain before opening a certification screen, start the in-app crawler for lyAlipy
 * and lyTaobao, or fetch a redirect URL that opens in JingDongWebView for the other four data
 * rows. Several boolean flags carry a tap or crawler result across to the asynchronous reply that
 * completes it.
 */
package com.jieli.haigou.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.activity.JingDongWebView;
import com.jieli.haigou.ui.bean.JingDong;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.contract.CertifyContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.VerificationPresenter;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.ui2.dialog.GoodsTishiDialog;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.ToastUtils;
import com.rong360.app.crawler.CrawlerCallBack;
import com.rong360.app.crawler.CrawlerManager;
import com.rong360.app.crawler.CrawlerStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports back through the CertifyView callbacks here (the on*Loaded methods,
 * showFailure and hideLoading), so every network result lands in one of them rather than in the
 * click handler that asked for it.
 */
public class MyCertifiedActivity extends BaseRVActivity<VerificationPresenter> implements CertifyContract.CertifyView {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.ly_shiming)
    LinearLayout lyShiming;
    @BindView(R.id.ly_qinshu)
    LinearLayout lyQinshu;
    @BindView(R.id.ly_zhima)
    LinearLayout lyZhima;
    @BindView(R.id.ly_yys)
    LinearLayout lyYys;
    @BindView(R.id.ly_alipy)
    LinearLayout lyAlipy;
    @BindView(R.id.ly_taobao)
    LinearLayout lyTaobao;
    @BindView(R.id.ly_jd)
    LinearLayout lyJd;
    @BindView(R.id.ly_shebao)
    LinearLayout lyShebao;
    @BindView(R.id.ly_gongjijin)
    LinearLayout lyGongjijin;
    @BindView(R.id.ly_yanghang)
    LinearLayout lyYanghang;
    /**
     * Read from AppPrefs in initViews; when it is null no requests are sent there and userId stays
     * null.
     */
    private UserData userData;
    /**
     * Passed to every presenter call made by this screen.
     */
    private String userId;
    /**
     * Latest successful status payload, also saved to AppPrefs. It is null until the first
     * successful reply, and until then every row tap except back and the switched-off ly_zhima
     * path does nothing.
     */
    private UserStaticData userStaticData;
    /**
     * Written just before each fetchJingDong call and read in onJingDongLoaded to pick the web
     * view title; the default 202 is the value the lyJd tap uses.
     */
    private int requestType = 202;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.tv_jindu1)
    TextView tvJindu1;
    @BindView(R.id.tv_jindu2)
    TextView tvJindu2;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;
    @BindView(R.id.tv_qinshu)
    TextView tvQinshu;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.tv_yys)
    TextView tvYys;
    @BindView(R.id.tv_alipy)
    TextView tvAlipy;
    @BindView(R.id.tv_taobao)
    TextView tvTaobao;
    @BindView(R.id.tv_jd)
    TextView tvJd;
    @BindView(R.id.tv_shebao)
    TextView tvShebao;
    @BindView(R.id.tv_gongjijin)
    TextView tvGongjijin;
    @BindView(R.id.tv_yanghang)
    TextView tvYanghang;
    /**
     * Running totals for the two progress bars; onUserStaticLoaded resets all four before each
     * redraw so that repeated refreshes do not add onto earlier totals.
     */
    private int score1 = 0;
    private int count1 = 0;
    private int score2 = 0;
    private int count2 = 0;
    /**
     * Filled by onThreeElementLoaded and copied into each CrawlerStatus by startCrawler.
     */
    private String realName;
    private String idCard;
    private String phone;

    /**
     * Set by the crawler callback on status 2 for type "alipay"; the next onUserStaticLoaded
     * consumes it once and shows the row as in progress even if the server still reports another
     * state.
     */
    private boolean alipayPending = false;

    /**
     * Same as alipayPending, but set for any crawler type other than "alipay" and applied to the
     * lyTaobao row.
     */
    private boolean taobaoPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity2_mycentified;
    }

    /**
     * EventBus registration here is paired with unregister in onDestroy; it must happen before
     * myCertified can receive any RenzhengEvent.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);

        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("我的认证");
        // Without a stored user nothing is fetched here, so the rows keep their layout defaults
        // until a later refresh succeeds.
        userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
            // The spinner shown here is cleared through hideLoading or showFailure when the
            // presenter finishes.
            showProgress("");
            presenter.fetchCertification(userId);
            // This startup fetch only caches name, ID and phone; the request flags are still
            // false, so no crawler starts from its reply.
            presenter.fetchThreeElement(userId);
        }
    }

    @Override
    public void initData() {
        CrawlerManager.getInstance().setDebug(true);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Fetches user status before checking the reply code, so the rows are drawn even when this
     * reply fails; in that case zhimaSwitch and unavailableMsg keep their earlier values,
     * defaulting to 1 and the built-in message.
     */
    @Override
    public void onRenZhengLoaded(RenZheng data) {
        presenter.fetchUserStatus(userId);
        if (AppConfig.successCode.equals(data.getCode()) && data.getData() != null) {
            zhimaSwitch = data.getData().getZhiMa();
            unavailableMsg = data.getData().getMsg();
        }
    }

    /**
     * Redraws every row from the status payload; a non-success code or null data leaves the rows,
     * counters and previous userStaticData unchanged.
     */
    @Override
    public void onUserStaticLoaded(UserStatic data) {
        if (AppConfig.successCode.equals(data.getCode())) {
            if (data.getData() != null) {
                userStaticData = data.getData();
                AppPrefs.setUserStaticData(this, userStaticData);
                // Resetting here matters because this method runs on every refresh; without it
                // each onResume would add another 25 or 16 per certified row.
                score1 = 0;
                count1 = 0;
                score2 = 0;
                count2 = 0;
                // The four checks are ordered, so the first match wins: all three statuses 1 gives
                // certified; otherwise any 0 or -1 gives not certified, which beats any 2 (in
                // progress), which beats any 3 (expired). Example: autonym 1, OCR 2, user 0 shows
                // "未认证". Values outside these leave the label from the previous redraw.
                if (userStaticData.getAutonymStatus() == 1
                        && userStaticData.getOcrStatus() == 1
                        && userStaticData.getUserStatus() == 1) {
                    tvShiming.setText("已认证");
                    tvShiming.setTextColor(Color.parseColor("#999999"));
                    // A row whose clickability is switched off no longer dispatches its @OnClick
                    // handler, so certified rows ignore taps; every other state switches it back
                    // on because the same views are reused across refreshes.
                    lyShiming.setClickable(false);
                    score1 += 25;
                    count1++;
                } else if (userStaticData.getAutonymStatus() == 0 || userStaticData.getAutonymStatus() == -1
                        || userStaticData.getOcrStatus() == 0 || userStaticData.getOcrStatus() == -1
                        || userStaticData.getUserStatus() == 0 || userStaticData.getUserStatus() == -1) {
                    tvShiming.setText("未认证");
                    tvShiming.setTextColor(Color.parseColor("#222222"));
                    lyShiming.setClickable(true);
                } else if (userStaticData.getAutonymStatus() == 2
                        || userStaticData.getOcrStatus() == 2
                        || userStaticData.getUserStatus() == 2) {
                    tvShiming.setText("认证中");
                    tvShiming.setTextColor(Color.parseColor("#999999"));
                    lyShiming.setClickable(true);
                } else if (userStaticData.getAutonymStatus() == 3
                        || userStaticData.getOcrStatus() == 3
                        || userStaticData.getUserStatus() == 3) {
                    tvShiming.setText("已过期");
                    tvShiming.setTextColor(Color.parseColor("#222222"));
                    lyShiming.setClickable(true);
                }

                // Grey #999999 marks certified or in-progress rows and dark #222222 marks rows
                // that still need action; the same pattern repeats for every row below.
                if (userStaticData.getKinsfolkStatus() == 0 || userStaticData.getKinsfolkStatus() == -1) {
                    tvQinshu.setText("未认证");
                    tvQinshu.setTextColor(Color.parseColor("#222222"));
                    lyQinshu.setClickable(true);
                } else if (userStaticData.getKinsfolkStatus() == 1) {
                    tvQinshu.setText("已认证");
                    tvQinshu.setTextColor(Color.parseColor("#999999"));
                    lyQinshu.setClickable(false);
                    score1 += 25;
                    count1++;
                } else if (userStaticData.getKinsfolkStatus() == 2) {
                    tvQinshu.setText("认证中");
                    tvQinshu.setTextColor(Color.parseColor("#999999"));
                    lyQinshu.setClickable(true);
                } else if (userStaticData.getKinsfolkStatus() == 3) {
                    tvQinshu.setText("已过期");
                    tvQinshu.setTextColor(Color.parseColor("#222222"));
                    lyQinshu.setClickable(true);
                }

                // Only when the feature switch from onRenZhengLoaded is 1 does the server's
                // zmStatus decide this row.
                if (zhimaSwitch == 1) {
                    if (userStaticData.getZmStatus() == 0 || userStaticData.getZmStatus() == -1) {
                        tvZhima.setText("未认证");
                        tvZhima.setTextColor(Color.parseColor("#222222"));
                        lyZhima.setClickable(true);
                    } else if (userStaticData.getZmStatus() == 1) {
                        tvZhima.setText("已认证");
                        tvZhima.setTextColor(Color.parseColor("#999999"));
                        lyZhima.setClickable(false);
                        score1 += 25;
                        count1++;
                    } else if (userStaticData.getZmStatus() == 2) {
                        tvZhima.setText("认证中");
                        tvZhima.setTextColor(Color.parseColor("#999999"));
                        lyZhima.setClickable(true);
                    } else if (userStaticData.getZmStatus() == 3) {
                        tvZhima.setText("已过期");
                        tvZhima.setTextColor(Color.parseColor("#222222"));
                        lyZhima.setClickable(true);
                    }
                } else {
                    // With the switch off the row always reads not certified and never counts
                    // toward progress1, but stays clickable so a tap can show unavailableMsg.
                    tvZhima.setText("未认证");
                    tvZhima.setTextColor(Color.parseColor("#222222"));
                    lyZhima.setClickable(true);
                }

                if (userStaticData.getOperatorStatus() == 0 || userStaticData.getOperatorStatus() == -1) {
                    tvYys.setText("未认证");
                    tvYys.setTextColor(Color.parseColor("#222222"));
                    lyYys.setClickable(true);
                } else if (userStaticData.getOperatorStatus() == 1) {
                    tvYys.setText("已认证");
                    tvYys.setTextColor(Color.parseColor("#999999"));
                    lyYys.setClickable(false);
                    score1 += 25;
                    count1++;
                } else if (userStaticData.getOperatorStatus() == 2) {
                    tvYys.setText("认证中");
                    tvYys.setTextColor(Color.parseColor("#999999"));
                    lyYys.setClickable(true);
                } else if (userStaticData.getOperatorStatus() == 3) {
                    tvYys.setText("已过期");
                    tvYys.setTextColor(Color.parseColor("#222222"));
                    lyYys.setClickable(true);
                }


                // Each certified identity row adds 25, so four rows reach 100. Example: shiming
                // and qinshu certified gives 50 and "2/4".
                progress1.setProgress(score1);
                tvJindu1.setText(count1 + "/4");

                // 支付宝
                if (alipayPending) {
                    alipayPending = false;
                    System.out.println("***********11111**************");
                    userStaticData.setAlipayStatus(2);
                }

                if (userStaticData.getAlipayStatus() == 0 || userStaticData.getAlipayStatus() == -1) {
                    tvAlipy.setText("未认证");
                    tvAlipy.setTextColor(Color.parseColor("#222222"));
                    lyAlipy.setClickable(true);
                } else if (userStaticData.getAlipayStatus() == 1) {
                    tvAlipy.setText("已认证");
                    tvAlipy.setTextColor(Color.parseColor("#999999"));
                    lyAlipy.setClickable(false);
                    // The first five data rows add 16 each, so at most 80 from them; the yanghang
                    // row below sets the total differently.
                    score2 += 16;
                    count2++;
                } else if (userStaticData.getAlipayStatus() == 2) {
                    tvAlipy.setText("认证中");
                    tvAlipy.setTextColor(Color.parseColor("#999999"));
                    lyAlipy.setClickable(true);
                } else if (userStaticData.getAlipayStatus() == 3) {
                    tvAlipy.setText("已过期");
                    tvAlipy.setTextColor(Color.parseColor("#222222"));
                    lyAlipy.setClickable(true);
                }

                // 淘宝
                if (taobaoPending) {
                    taobaoPending = false;
                    userStaticData.setTbStatus(2);
                    System.out.println("***********2222**************");
                }
                if (userStaticData.getTbStatus() == 0 || userStaticData.getTbStatus() == -1) {
                    tvTaobao.setText("未认证");
                    tvTaobao.setTextColor(Color.parseColor("#222222"));
                    lyTaobao.setClickable(true);
                } else if (userStaticData.getTbStatus() == 1) {
                    tvTaobao.setText("已认证");
                    tvTaobao.setTextColor(Color.parseColor("#999999"));
                    lyTaobao.setClickable(false);
                    score2 += 16;
                    count2++;
                } else if (userStaticData.getTbStatus() == 2) {
                    tvTaobao.setText("认证中");
                    tvTaobao.setTextColor(Color.parseColor("#999999"));
                    lyTaobao.setClickable(true);
                } else if (userStaticData.getTbStatus() == 3) {
                    tvTaobao.setText("已过期");
                    tvTaobao.setTextColor(Color.parseColor("#222222"));
                    lyTaobao.setClickable(true);
                }

                // 京东
                if (userStaticData.getJdStatus() == 0 || userStaticData.getJdStatus() == -1) {
                    tvJd.setText("未认证");
                    tvJd.setTextColor(Color.parseColor("#222222"));
                    lyJd.setClickable(true);
                } else if (userStaticData.getJdStatus() == 1) {
                    tvJd.setText("已认证");
                    tvJd.setTextColor(Color.parseColor("#999999"));
                    lyJd.setClickable(false);
                    score2 += 16;
                    count2++;
                } else if (userStaticData.getJdStatus() == 2) {
                    tvJd.setText("认证中");
                    tvJd.setTextColor(Color.parseColor("#999999"));
                    lyJd.setClickable(true);
                } else if (userStaticData.getJdStatus() == 3) {
                    tvJd.setText("已过期");
                    tvJd.setTextColor(Color.parseColor("#222222"));
                    lyJd.setClickable(true);
                }

                // 社保
                if (userStaticData.getSbStatus() == 0 || userStaticData.getSbStatus() == -1) {
                    tvShebao.setText("未认证");
                    tvShebao.setTextColor(Color.parseColor("#222222"));
                    lyShebao.setClickable(true);
                } else if (userStaticData.getSbStatus() == 1) {
                    tvShebao.setText("已认证");
                    tvShebao.setTextColor(Color.parseColor("#999999"));
                    lyShebao.setClickable(false);
                    score2 += 16;
                    count2++;
                } else if (userStaticData.getSbStatus() == 2) {
                    tvShebao.setText("认证中");
                    tvShebao.setTextColor(Color.parseColor("#999999"));
                    lyShebao.setClickable(true);
                } else if (userStaticData.getSbStatus() == 3) {
                    tvShebao.setText("已过期");
                    tvShebao.setTextColor(Color.parseColor("#222222"));
                    lyShebao.setClickable(true);
                }

                // 公积金
                if (userStaticData.getGjjStatus() == 0 || userStaticData.getGjjStatus() == -1) {
                    tvGongjijin.setText("未认证");
                    tvGongjijin.setTextColor(Color.parseColor("#222222"));
                    lyGongjijin.setClickable(true);
                } else if (userStaticData.getGjjStatus() == 1) {
                    tvGongjijin.setText("已认证");
                    tvGongjijin.setTextColor(Color.parseColor("#999999"));
                    lyGongjijin.setClickable(false);
                    score2 += 16;
                    count2++;
                } else if (userStaticData.getGjjStatus() == 2) {
                    tvGongjijin.setText("认证中");
                    tvGongjijin.setTextColor(Color.parseColor("#999999"));
                    lyGongjijin.setClickable(true);
                } else if (userStaticData.getGjjStatus() == 3) {
                    tvGongjijin.setText("已过期");
                    tvGongjijin.setTextColor(Color.parseColor("#222222"));
                    lyGongjijin.setClickable(true);
                }

                // 央行
                if (userStaticData.getYhStatus() == 0 || userStaticData.getYhStatus() == -1) {
                    tvYanghang.setText("未认证");
                    tvYanghang.setTextColor(Color.parseColor("#222222"));
                    lyYanghang.setClickable(true);
                } else if (userStaticData.getYhStatus() == 1) {
                    tvYanghang.setText("已认证");
                    tvYanghang.setTextColor(Color.parseColor("#999999"));
                    lyYanghang.setClickable(false);
                    // Assignment rather than addition, and this row is evaluated last, so a
                    // certified yanghang row fills progress2 whatever the others show. Example:
                    // alipay and taobao certified gives 32 and "2/6"; adding yanghang gives 100
                    // and "3/6".
                    score2 = 100;
                    count2++;
                } else if (userStaticData.getYhStatus() == 2) {
                    tvYanghang.setText("认证中");
                    tvYanghang.setTextColor(Color.parseColor("#999999"));
                    lyYanghang.setClickable(true);
                } else if (userStaticData.getYhStatus() == 3) {
                    tvYanghang.setText("已过期");
                    tvYanghang.setTextColor(Color.parseColor("#222222"));
                    lyYanghang.setClickable(true);
                }

                progress2.setProgress(score2);
                tvJindu2.setText(count2 + "/6");
            }
        }
    }

    /**
     * Opens the returned redirect URL in JingDongWebView, titled by whichever row last set
     * requestType.
     */
    @Override
    public void onJingDongLoaded(JingDong data) {
        if (AppConfig.successCode.equals(data.getCode())) {
            // The four requestType values map to the four web-based rows' titles; any other value
            // opens nothing.
            if (requestType == 202) {
                JingDongWebView.start(this, data.getData().getRedirectUrl(), "京东");
            } else if (requestType == 2012) {
                JingDongWebView.start(this, data.getData().getRedirectUrl(), "央行");
            } else if (requestType == 207) {
                JingDongWebView.start(this, data.getData().getRedirectUrl(), "社保");
            } else if (requestType == 208) {
                JingDongWebView.start(this, data.getData().getRedirectUrl(), "公积金");
            }
        } else {
            // On a non-success code only the server's message is shown and no web view opens.
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    /**
     * Runs both for the startup fetch and for fetches triggered by lyAlipy or lyTaobao taps; the
     * request flags tell the two apart.
     */
    @Override
    public void onThreeElementLoaded(ThreeElement threeElement) {
        if (threeElement != null && AppConfig.successCode.equals(threeElement.getCode())) {
            if (threeElement.getData() != null) {
                realName = threeElement.getData().getUserName();
                idCard = threeElement.getData().getIdCard();
                phone = threeElement.getData().getPhone();

                // Both flags can be set if both rows were tapped while the triple was missing, in
                // which case both crawlers start from this one reply.
                if (alipayRequested) {
                    alipayRequested = false;
                    startCrawler("alipay");
                }

                if (taobaoRequested) {
                    taobaoRequested = false;
                    startCrawler("taobao");
                }
            }
        } else {
            // On failure a toast appears only for tap-driven requests, so a failed startup fetch
            // stays silent.
            if (alipayRequested) {
                alipayRequested = false;
                ToastUtils.getInstance().showToast(this, threeElement.getMsg());

            }
            if (taobaoRequested) {
                taobaoRequested = false;
                ToastUtils.getInstance().showToast(this, threeElement.getMsg());
            }
        }
    }

    /**
     * Checks run in order: no network shows the offline message, then the AppPrefs.isChangeOnline
     * flag shows the busy message, and only otherwise is the given text shown as the failure
     * reason in a JiekuanDialog.
     */
    @Override
    public void showFailure(String pwd) {
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {//没网
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
        } else {
            JiekuanDialog dialog = new JiekuanDialog(this, "失败原因", pwd);
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myCertified(RenzhengEvent event) {
        // For "yys" the row is marked in progress locally with no request; any other channel
        // triggers a full status refresh behind a spinner.
        if ("yys".equals(event.channelType)) {
            userStaticData.setOperatorStatus(2);
            tvYys.setText("认证中");
            tvYys.setTextColor(Color.parseColor("#999999"));
            lyYys.setClickable(true);
        } else {
            showProgress("");
            presenter.fetchUserStatus(userId);
        }
    }

    /**
     * Launches this screen with no extras; it needs a stored user from AppPrefs to load anything.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCertifiedActivity.class);
        context.startActivity(intent);
    }

    /**
     * Most row cases follow one shape: an in-progress status shows a wait toast and refreshes
     * status, eligibility gates show a dialog, and otherwise the first unfinished step is opened.
     * Every row case needs userStaticData to be loaded.
     */
    @OnClick({R.id.left_image, R.id.ly_shiming, R.id.ly_qinshu, R.id.ly_zhima, R.id.ly_yys, R.id.ly_alipy, R.id.ly_taobao, R.id.ly_jd, R.id.ly_shebao, R.id.ly_gongjijin, R.id.ly_yanghang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_shiming:
                // Opens the first unfinished identity step in order: autonym via CertifiedActivity
                // "2", then OCR via face verification "3", then user info via Certified1Activity
                // "1". With all three at 1 no branch runs, though the row is then unclickable
                // anyway.
                if (userStaticData != null) {
                    if (userStaticData.getAutonymStatus() == 2
                            || userStaticData.getOcrStatus() == 2
                            || userStaticData.getUserStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else if (userStaticData.getAgeAccess() == -1) {
                        // Closing either eligibility dialog also stores the show flag through
                        // AppPrefs.setShowYanshiDialog.
                        new GoodsTishiDialog(this, "抱歉您的年龄不符合服务标准。", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getFaceAccess() == -1) {
                        new GoodsTishiDialog(this, "抱歉，人脸验证失败次数过多", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getAutonymStatus() != 1) {
                        CertifiedActivity.start(this, "2");
                    } else if (userStaticData.getOcrStatus() != 1) {
                        startCertifyByType("3");
                    } else if (userStaticData.getUserStatus() != 1) {
                        Certified1Activity.start(this, "1");
                    }
                }
                break;
            case R.id.ly_qinshu:
                // Relatives certification requires the three identity steps first; its in-progress
                // check looks only at autonym and OCR status, and any kinsfolk status other than 2
                // (0, -1, 3 or others) opens Certified2Activity.
                if (userStaticData != null) {
                    if (userStaticData.getAutonymStatus() == 2
                            || userStaticData.getOcrStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "实名正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else if (userStaticData.getAgeAccess() == -1) {
                        new GoodsTishiDialog(this, "抱歉您的年龄不符合服务标准。", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getFaceAccess() == -1) {
                        new GoodsTishiDialog(this, "抱歉，人脸验证失败次数过多", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getAutonymStatus() != 1) {
                        CertifiedActivity.start(this, "2");
                    } else if (userStaticData.getOcrStatus() != 1) {
                        startCertifyByType("3");
                    } else if (userStaticData.getUserStatus() != 1) {
                        Certified1Activity.start(this, "1");
                    } else if (userStaticData.getKinsfolkStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else {
                        Certified2Activity.start(this, "1");
                    }
                }
                break;
            case R.id.ly_zhima:
                // The switch is checked before userStaticData, so with the switch off the
                // unavailable toast appears even before status has loaded. This row adds a
                // zhimaAccess gate ahead of the identity steps.
                if (zhimaSwitch == 1) {
                    if (userStaticData != null) {
                        if (userStaticData.getAutonymStatus() == 2
                                || userStaticData.getOcrStatus() == 2) {
                            ToastUtils.getInstance().showToast(this, "实名正在认证中，请等待");
                            presenter.fetchUserStatus(userId);
                        } else if (userStaticData.getAgeAccess() == -1) {
                            new GoodsTishiDialog(this, "抱歉您的年龄不符合服务标准。", "知道了") {
                                @Override
                                public void closeDialog() {
                                    super.closeDialog();
                                    AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                                }
                            }.show();
                        } else if (userStaticData.getFaceAccess() == -1) {
                            new GoodsTishiDialog(this, "抱歉，人脸验证失败次数过多", "知道了") {
                                @Override
                                public void closeDialog() {
                                    super.closeDialog();
                                    AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                                }
                            }.show();
                        } else if (userStaticData.getZhimaAccess() == -1) {
                            new GoodsTishiDialog(this, "抱歉，您的芝麻信用分不符合平台要求", "知道了") {
                                @Override
                                public void closeDialog() {
                                    super.closeDialog();
                                    AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                                }
                            }.show();
                        } else if (userStaticData.getAutonymStatus() != 1) {
                            CertifiedActivity.start(this, "2");
                        } else if (userStaticData.getOcrStatus() != 1) {
                            startCertifyByType("3");
                        } else if (userStaticData.getUserStatus() != 1) {
                            Certified1Activity.start(this, "1");
                        } else if (userStaticData.getZmStatus() == 2) {
                            ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                            presenter.fetchUserStatus(userId);
                        } else if (userStaticData.getZmStatus() != 1) {
                            // The argument passed depends on the operator row: "1" when operator
                            // status is 1, otherwise "2".
                            CertifiedZhimaActivity.start(this, userStaticData.getOperatorStatus() == 1 ? "1" : "2");
                        }
                    }
                } else {
                    ToastUtils.getInstance().showToast(this, unavailableMsg);
                }
                break;
            case R.id.ly_yys:
                // Carrier certification adds both the zhimaAccess and operatorAccess gates before
                // the identity steps, then opens Certified3Activity unless operator status is 1 or
                // 2.
                if (userStaticData != null) {
                    if (userStaticData.getAutonymStatus() == 2
                            || userStaticData.getOcrStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "实名正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else if (userStaticData.getAgeAccess() == -1) {
                        new GoodsTishiDialog(this, "抱歉您的年龄不符合服务标准。", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getFaceAccess() == -1) {
                        new GoodsTishiDialog(this, "抱歉，人脸验证失败次数过多", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getZhimaAccess() == -1) {
                        new GoodsTishiDialog(this, "抱歉，您的芝麻信用分不符合平台要求", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getOperatorAccess() == -1) {
                        new GoodsTishiDialog(this, "抱歉，您的运营商认证结果不符合平台要求", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                AppPrefs.setShowYanshiDialog(MyCertifiedActivity.this, true);
                            }
                        }.show();
                    } else if (userStaticData.getAutonymStatus() != 1) {
                        CertifiedActivity.start(this, "2");
                    } else if (userStaticData.getOcrStatus() != 1) {
                        startCertifyByType("3");
                    } else if (userStaticData.getUserStatus() != 1) {
                        Certified1Activity.start(this, "1");
                    } else if (userStaticData.getOperatorStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else if (userStaticData.getOperatorStatus() != 1) {
                        Certified3Activity.start(this);
                    }
                }
                break;
            case R.id.ly_alipy:
                // No identity gate here; the crawler is fed the cached name, ID and phone instead.
                if (userStaticData != null) {
                    if (userStaticData.getAlipayStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else if (TextUtils.isEmpty(realName)
                            && TextUtils.isEmpty(idCard)
                            && TextUtils.isEmpty(phone)) {
                        // The flag must be set before the fetch so that onThreeElementLoaded knows
                        // to start the crawler.
                        alipayRequested = true;
                        presenter.fetchThreeElement(userId);
                    } else {
                        startCrawler("alipay");
                    }
                }
                break;
            case R.id.ly_taobao:
                if (userStaticData != null) {
                    if (userStaticData.getTbStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else if (TextUtils.isEmpty(realName)
                            && TextUtils.isEmpty(idCard)
                            && TextUtils.isEmpty(phone)) {
                        taobaoRequested = true;
                        presenter.fetchThreeElement(userId);
                    } else {
                        startCrawler("taobao");
                    }
                }
                break;
            case R.id.ly_jd:
                if (userStaticData != null) {
                    if (userStaticData.getJdStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else {
                        // The spinner stays up until the presenter ends the request; requestType
                        // is set before the fetch because onJingDongLoaded reads it to title the
                        // page.
                        showProgress("");
                        requestType = 202;
                        presenter.fetchJingDong(userId, "" + requestType);
                    }
                }
                break;
            case R.id.ly_shebao:
                if (userStaticData != null) {
                    if (userStaticData.getSbStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else {
                        showProgress("");
                        requestType = 207;
                        presenter.fetchJingDong(userId, "" + requestType);
                    }
                }
                break;
            case R.id.ly_gongjijin:
                if (userStaticData != null) {
                    if (userStaticData.getGjjStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else {
                        showProgress("");
                        requestType = 208;
                        presenter.fetchJingDong(userId, "" + requestType);
                    }
                }
                break;
            case R.id.ly_yanghang:
                if (userStaticData != null) {
                    if (userStaticData.getYhStatus() == 2) {
                        ToastUtils.getInstance().showToast(this, "正在认证中，请等待");
                        presenter.fetchUserStatus(userId);
                    } else {
                        showProgress("");
                        // 2012 is the value onJingDongLoaded maps to the "央行" title.
                        requestType = 2012;
                        presenter.fetchJingDong(userId, "" + requestType);
                    }
                }
                break;
        }
    }

    /**
     * Builds the crawler request from the cached triple and the app name; the task id is the
     * current time in milliseconds, so each start gets a new id.
     */
    private void startCrawler(final String type) {
        CrawlerStatus crawlerStatus = new CrawlerStatus();
        crawlerStatus.type = type;
        crawlerStatus.taskid = String.valueOf(System.currentTimeMillis());
        crawlerStatus.appname = getResources().getString(R.string.app_name);
        crawlerStatus.privatekey = "YOUR_PRIVATE_KEY";
        crawlerStatus.merchant_id = "YOUR_MERCHANT_ID";
        crawlerStatus.real_name = realName;
        crawlerStatus.id_card = idCard;
        crawlerStatus.cellphone = phone;
        // type is captured from the enclosing call: "alipay" sets alipayPending and anything else
        // sets taobaoPending. Status 2 triggers a refresh behind a spinner; status 3 leaves the
        // spinner up; any other status hides it.
        CrawlerCallBack callBack = new CrawlerCallBack() {
            @Override
            public void onStatus(CrawlerStatus status) {
                LogUtils.logInfo("状态=" + status.status);
                LogUtils.logInfo(status.toString());
                if (status.status == 2) {
                    Toast.makeText(MyCertifiedActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                    showProgress("正在认证中...");
                    if ("alipay".equals(type)) {
                        alipayPending = true;
                    } else {
                        taobaoPending = true;
                    }
                    presenter.fetchUserStatus(userId);
                }
                if (status.status != 2 && status.status != 3) {
                    hideProgress();
                }
            }
        };
        // Results arrive asynchronously through callBack, not through a return value.
        CrawlerManager.getInstance().startCrawlerByType(callBack, crawlerStatus);
    }

    /**
     * Refreshes status every time the screen returns to the front, so results from certification
     * screens and web views show up. On first launch this runs alongside the fetch chained from
     * onRenZhengLoaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.fetchUserStatus(userId);
    }

    /**
     * Matches the register call in initViews, so no events arrive after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Face verification uses the presenter's api service and subscription container, so its
     * requests share the presenter's subscriptions.
     */
    private void startCertifyByType(String type) {
        ActionRouter.startFaceVerify(this, presenter.apiService, type, presenter.subscriptions);
    }

    /**
     * Set by a lyAlipy or lyTaobao tap when the triple is missing, and cleared by
     * onThreeElementLoaded in either branch so each tap is answered at most once.
     */
    private boolean alipayRequested = false;
    private boolean taobaoRequested = false;

    /**
     * Defaults to 1, so the zhima row behaves as enabled until a successful onRenZhengLoaded reply
     * says otherwise.
     */
    private int zhimaSwitch = 1;    //1 开

    /**
     * Toast text for ly_zhima taps while the switch is off; replaced by the server's message when
     * onRenZhengLoaded succeeds.
     */
    private String unavailableMsg = "暂不能使用";

}
