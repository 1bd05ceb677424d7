/*
 * Wraps one borrow record's detail in a BaseBean response through a single non-static DataBean.
 * Unlike OrderDetailBean, the numeric fields other than the two int status codes are doubles or
 * longs, and only id, lockTime and the two agreement fields are strings. Values therefore arrive
 * ready for arithmetic, but the long date fields need a known unit before they can be shown as
 * dates. Each accessor plainly reads or writes one field.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.io.Serializable;

public class OrderDetailBorrowData extends BaseBean {

    /**
     * Null until set, so callers must check it before reading any field below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner class: it needs an enclosing OrderDetailBorrowData instance to be created, such as
     * borrowData.new DataBean().
     */
    public class DataBean implements Serializable {


        private double preferentialAmount;//	实还全部优惠金额
        private double actualReimAmount;//	实还时的实还金额
        private String id;//	主键
        private double hasAlsoAmount;//已还款金额
        private double lateAmount;//逾期费用
        private double actualAccountAmount;//应还实还款

        /**
         * status and reviewStatus use different code sets. Both default to 0 when unset, which
         * matches the first code of each list.
         */
        private int status;//接单状态 0-待受理，1-受理中，2-已还款，3-已作废
        private int reviewStatus;//状态 0-待审核 1-待还款 2-已还款 -1-审核失败

        /**
         * lendingDate, reimDate, gmtCreate and recDate are longs that read 0 when never set. The
         * class doesn't fix their unit, so any formatter must know it.
         */
        private long lendingDate;

        private long reimDate;
        /**
         * A double here, whereas OrderDetailBean keeps its stillAmount as a string, so moving a
         * value between the two beans needs a conversion.
         */
        private double stillAmount;


        private String lendAgreement;//借款协议
        private String withholdingAgreement;//代扣委托书
        /**
         * Both rates are plain doubles; nothing here computes interest from them or checks their
         * range.
         */
        private double dayRate;//日利率
        private double totalInterest;//综合年化总利率加上发标利率

        private long gmtCreate;
        /**
         * The only time value held as a string rather than a long, so it needs different handling
         * from the date fields.
         */
        private String lockTime;//锁单时间
        private long recDate;//接单时间

        /**
         * Declared last but given the first accessors. It is a double here and a string in
         * SubmitOrderData.
         */
        private double bamount;
        public double getBamount() {
            return bamount;
        }

        public void setBamount(double bamount) {
            this.bamount = bamount;
        }

        public String getLockTime() {
            return lockTime;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public double getStillAmount() {
            return stillAmount;
        }

        public void setStillAmount(double stillAmount) {
            this.stillAmount = stillAmount;
        }

        public double getActualAccountAmount() {
            return actualAccountAmount;
        }

        public void setActualAccountAmount(double actualAccountAmount) {
            this.actualAccountAmount = actualAccountAmount;
        }

        public long getRecDate() {
            return recDate;
        }

        public void setRecDate(long recDate) {
            this.recDate = recDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(double preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
        }

        public double getActualReimAmount() {
            return actualReimAmount;
        }

        public void setActualReimAmount(double actualReimAmount) {
            this.actualReimAmount = actualReimAmount;
        }

        public double getHasAlsoAmount() {
            return hasAlsoAmount;
        }

        public void setHasAlsoAmount(double hasAlsoAmount) {
            this.hasAlsoAmount = hasAlsoAmount;
        }

        public double getLateAmount() {
            return lateAmount;
        }

        public void setLateAmount(double lateAmount) {
            this.lateAmount = lateAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public long getLendingDate() {
            return lendingDate;
        }

        public void setLendingDate(long lendingDate) {
            this.lendingDate = lendingDate;
        }

        public long getReimDate() {
            return reimDate;
        }

        public void setReimDate(long reimDate) {
            this.reimDate = reimDate;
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

        public double getDayRate() {
            return dayRate;
        }

        public void setDayRate(double dayRate) {
            this.dayRate = dayRate;
        }

        public double getTotalInterest() {
            return totalInterest;
        }

        public void setTotalInterest(double totalInterest) {
            this.totalInterest = totalInterest;
        }
    }
}
