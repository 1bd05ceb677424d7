/*
 * Holds one order's agreement links for the repayment screen. Unlike the reply beans, every field
 * has a setter, so it can be built in code; its four fields parallel id, leType, leAgreement and
 * withhAgreement of MyBillData.Order.
 */
package com.jieli.haigou.network.bean;

import java.io.Serializable;

/**
 * 还款时展示的一笔订单的协议：订单号、类型（0 白条、1 借款）、借款协议与代扣协议地址
 */
public class ProtocolBean implements Serializable {

    private String id;
    private int type;
    private String lendAgreement;
    private String withholdingAgreement;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLendAgreement() {
        return lendAgreement;
    }

    public void setLendAgreement(String lendAgreement) {
        this.lendAgreement = lendAgreement;
    }

    public String getWithholdingAgreement() {
        return withholdingAgreement;
    }

    public void setWithholdingAgreement(String withholdingAgreement) {
        this.withholdingAgreement = withholdingAgreement;
    }
}
