/*
 * Receives the scanner's parsed result and applies it on the UI thread. It fills in the card
 * number and bank name, sets isNext, calls prebindLianlian with the scanned number and enables
 * Next. A successful prebind result then goes straight on to payment. A parse failure only shows a
 * toast.
 */
package com.jieli.haigou.ui.activity;

import com.jieli.haigou.util.ToastUtils;
import com.linkface.bankcard.LFBankCardResult;
import com.linkface.utils.LFCardResultPresenter;

class BankCardResultCallback implements LFCardResultPresenter.ICardResultCallback {

    private final BankCardAddActivity activity;

    BankCardResultCallback(BankCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(final LFBankCardResult lfBankCardResult) {
        // 回调线程，非主线程，如果在回调中修改 UI，请先切换到主线程
        activity.runOnUiThread(() -> {
            // isNext is set before the prebind so that handleLianlianResult starts payment for the
            // scanned card.
            activity.isNext = true;
            activity.etBankcard.setText(lfBankCardResult.getNumItem().getDigitContent());
            activity.tvBank.setText(lfBankCardResult.getBankName());
            // The number is read back from the field after setText, so the request sends exactly
            // what the field shows.
            activity.presenter.prebindLianlian(activity.userId, activity.etBankcard.getText().toString(), activity.phone);
            activity.tvNext.setEnabled(true);
        });
    }

    @Override
    public void fail(String errorMessage) {
        activity.runOnUiThread(() -> ToastUtils.getInstance().showToast(activity, "解析数据失败"));
    }
}
