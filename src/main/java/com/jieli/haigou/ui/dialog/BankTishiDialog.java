/*
 * Shows transfer details in a dialog: card number, bank name, company, amount and remark. The
 * constructor only stores the values. onCreate inflates dialog_bank_bank, binds the views through
 * ButterKnife and fills them, so the bound fields can be used only after onCreate. Tapping iv_copy
 * copies the displayed card number and shows a toast, and tapping tv_login closes the dialog.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.util.ToastUtils;

public class BankTishiDialog extends Dialog {

    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    private String bankCard;
    private String remark;
    private String money;
    private String bankName;
    private String company;
    /**
     * Kept for the toast and for the clipboard service lookup in onClick.
     */
    private Context context;

    public BankTishiDialog(Context context, String bankCard, String remark, String money, String bankName, String company) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.bankCard = bankCard;
        this.remark = remark;
        this.money = money;
        this.bankName = bankName;
        this.company = company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_bank);
        ButterKnife.bind(this);
        // An empty or null card, bank or company value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(bankCard)) {
            tvBankcard.setText(bankCard);
        }
        if (!TextUtils.isEmpty(bankName)) {
            tvBankname.setText(bankName);
        }
        if (!TextUtils.isEmpty(company)) {
            tvCompany.setText(company);
        }
        // The amount falls back to 0 when empty; for example, money "500" shows 转账金额：500元.
        if (TextUtils.isEmpty(money)) {
            tvMoney.setText("转账金额：0元");
        } else {
            tvMoney.setText("转账金额：" + money + "元");
        }
        // A null remark becomes an empty suffix rather than the text "null".
        tvBeizhu.setText("转账备注：" + (remark == null ? "" : remark));
    }

    @OnClick({R.id.iv_copy, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                dismiss();
                break;
            case R.id.iv_copy:
                ToastUtils.getInstance().showToast(context, "银行账号已复制");
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the TextView's text, so if bankCard was empty, the layout's default text
                // is what gets copied.
                cm.setText(tvBankcard.getText());
                break;
        }
    }
}
