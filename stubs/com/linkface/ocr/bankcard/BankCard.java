// Stand-in for the Linkface card OCR (com.linkface.ocr.bankcard.BankCard): what one bank card scan
// produced: the card number and the card image.
package com.linkface.ocr.bankcard;

import android.graphics.Bitmap;

public class BankCard {
    private final String number;
    private final Bitmap image;

    public BankCard(String number, Bitmap image) {
        this.number = number;
        this.image = image;
    }

    public String getNumber() {
        return number;
    }

    public Bitmap getImage() {
        return image;
    }
}
