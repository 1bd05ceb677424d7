/*
 * Pairs a BankCardData in cardInfo with a LianlianInfo in paramInfo. Both start null, and
 * serializing this object serializes whichever is set.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class LianlianData implements Serializable {
    private BankCardData cardInfo;
    private LianlianInfo paramInfo;

    public BankCardData getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(BankCardData cardInfo) {
        this.cardInfo = cardInfo;
    }

    public LianlianInfo getParamInfo() {
        return paramInfo;
    }

    public void setParamInfo(LianlianInfo paramInfo) {
        this.paramInfo = paramInfo;
    }
}
