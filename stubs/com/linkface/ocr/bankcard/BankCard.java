// Stand-in for the Linkface card OCR (com.linkface.ocr.bankcard.BankCard): what one bank card scan
// produced: the card number.
package com.linkface.ocr.bankcard;

public class BankCard {
    private final String number;

    public BankCard(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
