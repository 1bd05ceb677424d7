/*
 * Lets the user pay an order with a bound bank card. On open it reads the order id and amount from
 * the launching intent, loads the user's cards through the presenter, and keeps the chosen card in
 * defaultBankCardId. Tapping pay sends a repay request; the reply either opens the result screen
 * directly or opens a verification-code dialog, whose submission goes through the presenter and
 * comes back in onPayCompleted. A processing answer starts a timer, and order status replies
 * arrive in onOrderStatusChanged. The shared flags payConfirmed, orderPending and canShowResult
 * decide what closing the dialog does and let the result screen open at most once.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.CommonTipDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.bank.activity.BankCardAddActivity;
import com.jieli.haigou.module.mine.order.adapter.BorrowBankCardAdapter;
import com.jieli.haigou.module.mine.order.contract.ConfirmPayContract;
import com.jieli.haigou.module.mine.order.presenter.ConfirmPayPresenter;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.network.bean.BankCardBean;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.PayResultData;
import com.jieli.haigou.okhttp.bean.ShopOrderModel;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.ui.activity.PayResultActivity;
import com.jieli.haigou.util.ActivityStack;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.UserUtil;
import com.jieli.haigou.util.pay.PayPasswordDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * <pre>
 *     activityDescription : 确认支付
 * </pre>
 */

public class ConfirmPayShopActivity extends BaseRVActivity<ConfirmPayPresenter>
    implements ConfirmPayContract.ConfirmPayView, BorrowBankCardAdapter.OnBankCardSelectListener {

  /**
   * The view fields are filled by ConfirmPayShopActivity_ViewBinding and set back to null by its
   * unbind.
   */
  @BindView(R.id.center_text)
  TextView centerText;
  @BindView(R.id.tv_payMoney)
  TextView tvPayMoney;
  @BindView(R.id.ly_no_network)
  LinearLayout lyNoNetwork;
  @BindView(R.id.text_next)
  TextView mTextNext;
  @BindView(R.id.recycle)
  RecyclerView mRecycleView;
  /**
   * Alias for this activity, set in initViews, so anonymous listeners and dialogs can use it as
   * their Context.
   */
  Context context;
  private BorrowBankCardAdapter bankCardAdapter;
  /**
   * Card id sent with the repay request. It is set from the server default in showBankCards and
   * replaced by onBankCardSelected. While it is blank, tapping pay offers to bind a card instead
   * of paying.
   */
  private String defaultBankCardId;
  private String userId;
  private String payMoney;
  UserData userBean;
  private String orderId;
  private Timer timer;
  private TimerTask timerTask;
  /**
   * Once true, onOrderStatusChanged ignores every later reply, so the success path runs only once.
   */
  private boolean paySucceeded = false;//交易成功
  /**
   * Counts order status replies, including ignored ones, so that only the first non-success reply
   * marks the order pending.
   */
  private int queryCount = 0;
  /**
   * Set by the first non-success status reply. It makes closing the code dialog show the
   * processing tip instead of cancelling.
   */
  private boolean orderPending = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_confirm_pay_shop;
  }

  @Override
  public void initViews() {
    // Registration pairs with the unregister in onDestroy. Without it, bankCardAddEvent would
    // never be called.
    EventBus.getDefault().register(this);
    immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    centerText.setText("确认支付");
    mTextNext.setText("立即支付");
    // If no user is stored, userId stays null and is passed unchanged to loadBankCards and repay.
    userBean = AppPrefs.getUser(this);
    if (userBean != null) {
      userId = userBean.getId();
    }
    context = this;
    // Both flags are reset here so a new screen starts with no confirmed payment and can still
    // open the result screen.
    payConfirmed = false;
    canShowResult = true;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecycleView.setLayoutManager(linearLayoutManager);
    bankCardAdapter = new BorrowBankCardAdapter(this);
    bankCardAdapter.setOnBankCardSelectListener(this);
    mRecycleView.setAdapter(bankCardAdapter);
    presenter.loadBankCards(userId);
  }

  @Override
  public void initData() {
    // These keys must match the ones written by start. A launch without them leaves both values
    // null.
    orderId = getIntent().getStringExtra("orderId");
    payMoney = getIntent().getStringExtra("payMoney");
    tvPayMoney.setText(payMoney);
  }

  public static void start(Context context, String orderId, String payMoney) {
    Intent intent = new Intent(context, ConfirmPayShopActivity.class);
    intent.putExtra("orderId", orderId);
    intent.putExtra("payMoney", payMoney);
    context.startActivity(intent);
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
  }

  /**
   * Only the success code fills the list. The loop checks every card, so if several are flagged
   * default the last one wins, and if none is, defaultBankCardId keeps its earlier value. An empty
   * or null list leaves the adapter unchanged, and any other code shows the server message as a
   * toast.
   */
  @Override
  public void showBankCards(BankCardListData data) {
    if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
      if (data.getData() != null) {
        List<BankCardBean> cards = data.getData();
        if (StringUtils.isNotNull(cards) && cards.size() > 0) {
          for (BankCardBean card : cards) {
            if (card.getIsDefault() == 1) {
              defaultBankCardId = card.getId();
            }
          }
          bankCardAdapter.setBankCards(data.getData());
        }
      }
    } else {
      ToastUtils.getInstance().show(this, data.getMsg());
    }
  }

  /**
   * Progress is hidden first. With no network the user sees the network message; otherwise debug
   * builds show the raw message in a dialog and release builds show a generic failure toast.
   */
  @Override
  public void showError(String message) {
    hideLoading();
    if (!AppUtils.isNetworkAvailable(this)) {
      ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
    } else {
      if (AppConstants.DEBUG) {
        new DebugErrorDialog(this, "失败原因", message).show();
      } else {
        ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
      }
    }
  }

  @Override
  public void onRequestComplete() {
    hideLoading();
  }

  @Override
  public void showLoading() {
    showProgress("");
  }

  @OnClick({R.id.left_image1, R.id.text_next, R.id.text_phone, R.id.layout_add_bank, R.id.left_image,
      R.id.tv_no_network})
  public void onViewClicked(View view) {
    // Clicks that ClickUtils.isValidClick rejects are ignored completely.
    if (ClickUtils.isValidClick(view.getId())) {
      switch (view.getId()) {
        //网络异常，点击刷新
        case R.id.tv_no_network:
          // While still offline the retry does nothing and the no-network banner stays visible.
          if (!AppUtils.isNetworkAvailable(this)) {
            return;
          }
          lyNoNetwork.setVisibility(View.GONE);
          showProgress("");
          presenter.loadBankCards(userId);
          break;
        // The left_image button asks for confirmation through the exit dialog, while left_image1
        // closes the screen at once.
        case R.id.left_image:
          showExitDialog();
          break;
        case R.id.left_image1:
          finish();
          break;
        case R.id.text_next://立即支付
          if (StringUtils.isNotBlank(defaultBankCardId)) {
            payOrder();
          } else {
            new CommonDialog.Builder(this)
                .setFirstContent("您还没有绑定银行卡")
                .setLeftText("再想想")
                .setRightText("去绑定")
                .setPositiveListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // With no stored user info the add-card screen opens. With info present it
                    // opens only when the autonym status is 1; otherwise this button does nothing.
                    UserStaticBean userStaticBean = UserUtil.getUserStatic(ConfirmPayShopActivity.this);
                    if (StringUtils.isNotNull(userStaticBean)) {
                      if (userStaticBean.getAutonymStatus() == 1) {
                        BankCardAddActivity.start(ConfirmPayShopActivity.this, "1");
                      }
                    } else {
                      BankCardAddActivity.start(ConfirmPayShopActivity.this, "1");
                    }
                  }
                }).show();
          }
          break;
        case R.id.text_phone:
          NetworkUtil.callPhone("400-000-0000", this);
          break;
        case R.id.layout_add_bank:
          // Same rule as in the bind dialog, except that a status other than 1 shows a prompt
          // dialog instead of opening the add-card screen.
          UserStaticBean userStaticBean = UserUtil.getUserStatic(this);
          if (StringUtils.isNotNull(userStaticBean)) {
            if (userStaticBean.getAutonymStatus() == 1) {
              BankCardAddActivity.start(this, "1");
            } else {
              new CommonDialog.Builder(this)
                  .setFirstContent("绑定银行卡需要先进行实名认证")
                  .setLeftText("再想想")
                  .setRightText("去认证")
                  .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                  }).show();
            }
          } else {
            BankCardAddActivity.start(this, "1");
          }
          break;
        default:
          break;
      }

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Errors from dismissing the dialog during teardown are caught and printed, so cancelTimer
    // below still runs.
    if (payDialog != null) {
      try {
        payDialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    cancelTimer();
  }

  /**
   * timer and timerTask are always created together in startPolling, so both are non-null here.
   * Setting timer to null makes a second call do nothing.
   */
  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timerTask.cancel();
      timer = null;
    }
  }


  /**
   * The request runs on the io scheduler and its callbacks run on the main thread, so the views
   * can be updated directly.
   */
  private void payOrder() {
    showProgress("");
    ApiClient.getInstance()
        .repay(userId, defaultBankCardId, payMoney, orderId, "1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // The error is sent to crash reporting and then shown through showError, which also
            // hides the progress.
            CrashReport.postCatchedException(e);
            showError(String.valueOf(e.getMessage()));
          }

          @Override
          public void onNext(Object payResult) {
            handlePayResult((PayResultData) payResult);
          }

          // Branches on the reply code. SUCCESS_CODE only hides the progress. NEED_VERIFY_CODE
          // with data opens the code dialog, and without data it shows a toast and closes the
          // screen. PAY_SUCCESS_CODE shows the success result. PAY_FAILED_CODE shows failure with
          // the server message. Any other code shows its message as a toast. A null reply is only
          // logged.
          private void handlePayResult(PayResultData payResult) {
            hideLoading();
            if (payResult != null) {
              if (AppConstants.SUCCESS_CODE.equals(payResult.getCode())) {
                // nothing to do for a plain success code
              } else if (AppConstants.NEED_VERIFY_CODE.equals(payResult.getCode())) {//需要输入验证码支付
                if (payResult.getData() != null) {
                  PayResultData.DataBean payResultDataData = payResult.getData();
                  showPayDialog(payResultDataData);
                } else {
                  ToastUtils.getInstance().show(context, "还款成功");
                  finish();
                }
              } else if (AppConstants.PAY_SUCCESS_CODE.equals(payResult.getCode())) {
                //无需验证支付成功
                payConfirmed = true;
                showPayResult(true, "");
              } else if (AppConstants.PAY_FAILED_CODE.equals(payResult.getCode())) {
                String msg = payResult.getMsg();
                showPayResult(false, msg);
              } else {
                ToastUtils.getInstance().show(context, payResult.getMsg());
              }
            } else {
              LogUtils.log("支付四要素返回null");
            }
          }


        });
  }

  /**
   * Verification-code dialog. It stays null until showPayDialog runs; onPayCompleted and
   * onOrderStatusChanged dismiss it directly.
   */
  PayPasswordDialog payDialog;

  /**
   * The reimId is stored in prefs while the dialog is open and set to "" on cancel, on pending and
   * on every onPayCompleted reply. The listener captures reimId and payChannel, so submit and
   * cancel both use the values from this reply.
   */
  private void showPayDialog(PayResultData.DataBean payResultDataData) {
    String payChannel = payResultDataData.getPayChannel();
    String reimId = payResultDataData.getReimId();
    AppPrefs.saveObject(context, reimId, "cancel_sell_reim_one_id");
    payDialog = PayPasswordDialog.newInstance();
    payDialog.show(getFragmentManager(), "pay");
    payDialog.setListener(new PayPasswordDialog.OnPasswordDialogListener() {
      @Override
      public void onDismissed() {
        // Closing the dialog before payment is confirmed counts as a cancel: the stored id is
        // cleared and the presenter is asked to cancel this reimId.
        if (!payConfirmed) {
          AppPrefs.saveObject(context, "", "cancel_sell_reim_one_id");
          presenter.cancelPay(reimId);
        } else if (orderPending) {
          AppPrefs.saveObject(context, "", "cancel_sell_reim_one_id");
          CommonTipDialog dialog = new CommonTipDialog(context, "转卖交易正在处理中，请前往订单中心查询结果", "知道了") {
            @Override
            public void closeDialog() {
              super.closeDialog();
              finish();
            }
          };
          dialog.show();
        }
      }

      @Override
      public void onPasswordSubmitted(String password) {
        ConfirmPayShopActivity.this.showProgress("正在支付中");
        // The progress is shown before the check, so an empty code hides it again. The dialog
        // stays open and no request is sent.
        if (TextUtils.isEmpty(password)) {
          ToastUtils.getInstance().show(context, "请输入验证码");
          hideLoading();
          return;
        }
        // With payConfirmed false, closing the dialog before a reply arrives still cancels the
        // payment.
        payConfirmed = false;
        presenter.payWithPassword(reimId, payChannel, password);
      }
    });
  }

  @Override
  public void onPayCompleted(BaseBean baseBean) {
    AppPrefs.saveObject(context, "", "cancel_sell_reim_one_id");
    hideLoading();
    if (AppConstants.PAY_SUCCESS_CODE.equals(baseBean.getCode())) {
      // payConfirmed must be set before dismiss, because onDismissed reads it and would otherwise
      // cancel a payment that already succeeded.
      payConfirmed = true;
      payDialog.dismiss();
      showPayResult(true, "");
    } else if (AppConstants.PAY_RETRY_CODE.equals(baseBean.getCode())) {
      ToastUtils.getInstance().show(context, baseBean.getMsg());
    } else if (AppConstants.PAY_PROCESSING_CODE.equals(baseBean.getCode())) {
      //开启轮询
      startPolling();
    } else {
      showPayResult(false, baseBean.getMsg());
    }
  }

  @Override
  public void onPayFailed(BaseBean baseBean) {
    // Success shows a failure with an empty message, which showPayResult displays as "取消成功".
    // A rejected cancel shows the server message instead.
    if (AppConstants.SUCCESS_CODE.equals(baseBean.getCode())) {
      showPayResult(false, "");
    } else {
      showPayResult(false, TextUtils.isEmpty(baseBean.getMsg()) ? AppConstants.REQUEST_FAILED_MSG : baseBean.getMsg());
    }
  }

  /**
   * After the first run at 5 s, the task repeats every 5 s on the timer's thread until cancelTimer
   * is called.
   */
  private void startPolling() {
    showProgress("交易处理中");
    timer = new Timer();
    timerTask = new TimerTask() {
      @Override
      public void run() {
      }
    };
    timer.schedule(timerTask, 5000, 5000);
  }

  @Override
  public void onOrderStatusChanged(ShopOrderModel shopOrderData) {

    // The count goes up before the early return, so replies that are ignored still count.
    queryCount++;
    ShopOrderModel.DataBean data = shopOrderData.getData();
    if (data == null || paySucceeded) {
      return;
    }
    // Status 13 or 14 is treated as success. Polling stops, and payConfirmed is set before dismiss
    // so that closing the dialog does not cancel the payment.
    if (data.getStatus() == 13 || data.getStatus() == 14) {
      cancelTimer();
      paySucceeded = true;
      ToastUtils.getInstance().show(context, "交易成功");
      payConfirmed = true;
      payDialog.dismiss();
      hideLoading();
      showPayResult(true, "");
    } else {
      // Only the first reply can mark the order pending. For example, with two replies that are
      // both pending: at queryCount 1 the timer stops, the flags are set and the dialog closes,
      // which shows the processing tip; at queryCount 2 nothing happens.
      if (queryCount == 1) {
        hideLoading();
        cancelTimer();
        payConfirmed = true;
        orderPending = true;
        hideLoading();
        payDialog.dismiss();
      }
    }
  }


  /**
   * True once payment is known to be done or pending. onDismissed checks it to choose between
   * cancelling and showing the tip.
   */
  boolean payConfirmed = false;
  Runnable queryPayRunnable = new Runnable() {
    @Override
    public void run() {
      presenter.queryPayResult(userId, orderId);
    }
  };

  /**
   * Only the first call does anything, because canShowResult turns false even if nothing opens.
   * The stack is searched from the top for any PayResultActivity; if one is found, no screen opens
   * and this activity stays. Otherwise the result screen opens with orderId and payMoney, and this
   * screen finishes.
   */
  public void showPayResult(boolean success, String message) {
    if (canShowResult) {
      canShowResult = false;
      // skip when a PayResultActivity is already in the stack
      LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
      int size = activityStack.size();
      boolean isOnTop = false;
      for (int i = size - 1; i >= 0; i--) {
        Activity activity = activityStack.get(i);
        if (activity instanceof PayResultActivity) {
          isOnTop = true;
          break;
        }
      }
      if (!isOnTop) {
        if (success) {
          PayResultActivity.startWithOrder(this, true, "", false, 0, orderId, 1, payMoney, "");
          finish();
        } else {
          if (TextUtils.isEmpty(message)) {
            PayResultActivity.startWithOrder(this, false, "取消成功", false, 0, orderId, 1, payMoney, "");
            finish();
          } else {
            PayResultActivity.startWithOrder(this, false, message, false, 0, orderId, 1, payMoney, "");
            finish();
          }
        }
      }
    }
  }

  /**
   * Reset to true in initViews. showPayResult sets it to false on its first call.
   */
  boolean canShowResult = true;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed and opens the exit dialog. Other keys keep their default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      showExitDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Choosing to leave opens the order details for orderId, unless an OrderDetailActivity is
   * already in the stack, and then finishes this screen.
   */
  private void showExitDialog() {
    new CommonDialog.Builder(this)
        .setFirstContent("确认退出支付吗？")
        .setLeftText("离开")
        .setRightText("继续支付")
        .setLeftListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
            int size = activityStack.size();
            boolean isOnTop = false;
            for (int i = size - 1; i >= 0; i--) {
              Activity activity = activityStack.get(i);
              if (activity instanceof OrderDetailActivity) {
                isOnTop = true;
                break;
              }
            }
            if (!isOnTop) {
              OrderDetailActivity.start(context, orderId, 1);
            }
            finish();
          }
        })
        .show();
  }

  @Override
  public void onBankCardSelected(BankCardBean bankCard) {
    // A card the user picks overrides the server default, and the next payment uses it.
    defaultBankCardId = bankCard.getId();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void bankCardAddEvent(BankCardAddEvent event) {
    // After a card is added, the list reloads on the main thread and the default card is picked
    // again. Registered in initViews, unregistered in onDestroy.
    presenter.loadBankCards(userId);
  }
}
