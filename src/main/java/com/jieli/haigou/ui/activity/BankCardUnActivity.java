/*
 * Shows one bound bank card passed in through the launching intent and lets the user unbind it.
 * initViews reads the BankCardData extra that start puts under "bankCard" and fills in the logo,
 * name, shortened number, background and card-type label. The unbind row is hidden when the card's
 * weidai status is 1. Tapping that row opens a confirmation dialog whose confirm calls the
 * injected presenter. The presenter reports back through handleUnbindResult when the server
 * answers, and through showError when the request fails.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.bankcard.BankCardUnView;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.bean.support.BankCardEvent;
import com.jieli.haigou.ui.bean.support.BankCardUnEvent;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.BankCardUnbindPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.ShangshabanChangeTextSpaceView;

import org.greenrobot.eventbus.EventBus;

public class BankCardUnActivity extends BaseRVActivity<BankCardUnbindPresenter> implements BankCardUnView {

    @BindView(R.id.iv_cardimg)
    ImageView ivCardimg;
    @BindView(R.id.tv_cardname)
    TextView tvCardname;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_carddetail)
    ShangshabanChangeTextSpaceView tvCarddetail;
    @BindView(R.id.ly_bank)
    LinearLayout lyBank;
    @BindView(R.id.ly_jiebang)
    LinearLayout lyJiebang;

    /**
     * Card being shown. It is set once in initViews from the intent extra and read again when the
     * unbind is confirmed.
     */
    private BankCardData bankCard;
    @BindView(R.id.iv_bank_bg)
    ImageView mIvBankBg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_unbind;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // The extra is required: the lines below read bankCard directly, so this screen must be
        // launched through start.
        bankCard = (BankCardData) getIntent().getSerializableExtra("bankCard");
        centerText.setText("银行卡");
        Glide.with(this).load(bankCard.getLogoUrl()).into(ivCardimg);
        tvCardname.setText(bankCard.getBankName());
        // Only the tail of a longer number is shown. A 16-digit number such as 6222021234567890 is
        // longer than 5, so the text becomes its last four characters, 7890, with 3f letter
        // spacing. A number of 5 or fewer characters is shown whole with default spacing.
        String substring = bankCard.getCardNumber();
        if (substring.length() > 5) {
            tvCarddetail.setSpacing(3f);
            tvCarddetail.setText(substring.substring(substring.length() - 4, substring.length()));
        } else {
            tvCarddetail.setText(substring);
        }

        //背景
        bankCard.getBgUrl();
        // The background image is loaded from its own URL into the card backdrop, separately from
        // the logo loaded above.
        Glide.with(this).load(bankCard.getBgUrl()).into(mIvBankBg);

        // "DC" and "CC" pick the debit and credit labels. A null or any other type leaves tvType
        // with whatever the layout set.
        if (bankCard.getCardType() != null) {
            if ("DC".equals(bankCard.getCardType())) {
                tvType.setText("储蓄卡");
            } else if ("CC".equals(bankCard.getCardType())) {
                tvType.setText("信用卡");
            }
        }

        // A weidai status of exactly 1 hides the unbind row, so onClick never receives ly_jiebang
        // for that card. Any other value shows the row.
        if (bankCard.getWeidaiStatus() == 1) {
            lyJiebang.setVisibility(View.GONE);
        } else {
            lyJiebang.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Builds the Dagger component on top of the app component and injects this activity, which is
     * how the presenter used in onConfirm gets set.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void handleUnbindResult(BaseBean bean) {
        // Success is a code equal to AppConfig.successCode. Both events are posted before finish()
        // so listening screens can refresh; the BankCardEvent carries an empty BankCard.
        if (bean.getCode().equals(AppConfig.successCode)) {
            ToastUtils.getInstance().showToast(this, "解绑成功");
            EventBus.getDefault().post(new BankCardEvent(new BankCard()));
            EventBus.getDefault().post(new BankCardUnEvent());
            finish();
        } else {
            // Any non-success code keeps the screen open and shows the server's message as a
            // toast.
            ToastUtils.getInstance().showToast(this, bean.getMsg());
        }
    }

    /**
     * Chooses the message by cause. No network gives the fixed network toast. With a network, the
     * isChangeOnline preference selects the generic server-busy toast; otherwise a dialog shows
     * the raw error text.
     */
    @Override
    public void showError(String errorMsg) {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else {
            if (AppPrefs.isChangeOnline(this)) {
                ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
            } else {
                new JiekuanDialog(this, "失败原因", errorMsg).show();
            }
        }
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * Entry point that sends the card as a Serializable extra under the "bankCard" key that
     * initViews reads back with getSerializableExtra.
     */
    public static void start(Context context, BankCardData bankCard) {
        Intent intent = new Intent(context, BankCardUnActivity.class);
        intent.putExtra("bankCard", bankCard);
        context.startActivity(intent);
    }

    /**
     * The back arrow closes the screen, while the unbind row asks for confirmation before any
     * request is sent.
     */
    @OnClick({R.id.left_image, R.id.ly_jiebang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_jiebang:   //解绑
                new ExitDialog(this, "是否解绑该银行卡？", "确认") {
                    @Override
                    public void onConfirm() {
                        // Runs the dialog's own confirm handling first, then sends the unbind
                        // request with the card id. The result comes back through
                        // handleUnbindResult or showError.
                        super.onConfirm();
                        if (bankCard != null) {
                            presenter.unbindBankCard(bankCard.getId());
                        }
                    }
                }.show();
                break;

        }
    }
}
