// Stand-in for the Linkface card OCR (com.linkface.utils.LFCardResultPresenter): turns a scan into the
// result the caller shows, on a worker thread as the SDK does.
package com.linkface.utils;

import com.linkface.bankcard.LFBankCardResult;
import com.linkface.ocr.bankcard.BankCard;

public class LFCardResultPresenter {

    public interface ICardResultCallback {
        void callback(LFBankCardResult result);

        void fail(String errorMessage);
    }

    public void getCardViewData(final BankCard bankCard, final ICardResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bankCard == null || bankCard.getNumber() == null || bankCard.getNumber().isEmpty()) {
                    callback.fail("no bank card in the scan result");
                    return;
                }
                callback.callback(new LFBankCardResult(bankCard.getNumber().replaceAll("\\s", ""), ""));
            }
        }).start();
    }
}
