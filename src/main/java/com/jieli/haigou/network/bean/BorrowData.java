/*
 * Reply of getBorrowInfo, the loan trial calculation. Gson fills the nested BorrowBean from data,
 * and callers read it through getters only, since no field has a setter.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 借款试算：按借款金额算出的到账金额、期限、利率、利息与到期日
 */
public class BorrowData extends BaseBean {

    private BorrowBean data;

    public BorrowBean getData() {
        return data;
    }

    /**
     * Serializable, so the computed figures can be put into an Intent or Bundle for another
     * screen; numeric fields missing from the reply stay 0.
     */
    public static class BorrowBean implements Serializable {

        private double bamount;
        private double actualAmount;
        private String applyNper;
        private double dayRate;
        private double totalInterest;
        private double stillAmount;
        private long lastDate;

        public double getBamount() {
            return bamount;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public String getApplyNper() {
            return applyNper;
        }

        public double getDayRate() {
            return dayRate;
        }

        public double getTotalInterest() {
            return totalInterest;
        }

        public double getStillAmount() {
            return stillAmount;
        }

        public long getLastDate() {
            return lastDate;
        }
    }
}
