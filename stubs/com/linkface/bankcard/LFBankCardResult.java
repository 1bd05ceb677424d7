// Stand-in for the Linkface card OCR (com.linkface.bankcard.LFBankCardResult): the bank card as the
// caller shows it. This stand-in has no card-number table, so the bank name is "".
package com.linkface.bankcard;

public class LFBankCardResult {
    private final NumItem numItem;
    private final String bankName;

    public LFBankCardResult(String number, String bankName) {
        this.numItem = new NumItem(number);
        this.bankName = bankName;
    }

    public NumItem getNumItem() {
        return numItem;
    }

    public String getBankName() {
        return bankName;
    }

    /** The card number field. */
    public static class NumItem {
        private final String digitContent;

        NumItem(String digitContent) {
            this.digitContent = digitContent;
        }

        /** The digits only, without spaces. */
        public String getDigitContent() {
            return digitContent;
        }
    }
}
