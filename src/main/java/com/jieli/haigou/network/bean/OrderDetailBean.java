/*
 * Carries every field of one order's detail view in a single flat, Serializable holder that
 * doesn't extend BaseBean, unlike the response wrappers beside it. Amounts are split between
 * types. hasAlsoAmount, preferentialAmount, orderAmount and payAmount are doubles, while the other
 * amounts and all dates and countdowns are strings, so arithmetic on the string side needs parsing
 * first. Accessors only read and write fields, in an order that differs from the declarations, and
 * nothing links one field to another.
 */
package com.jieli.haigou.network.bean;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {

    private String id;
    /**
     * Stored as text, unlike hasAlsoAmount below. Comparing it with a double amount therefore
     * requires parsing first, and it is null rather than zero when absent.
     */
    private String borrowingAmount;//订单待还金额
    private double hasAlsoAmount;//订单已还款金额
    private double preferentialAmount;//实付全部优惠金额
    private String actualReimAmount;//	订单实还款
    private String delayServiceAmount;//延期利息
    private String lateAmount;//逾期费用
    private String stillAmount;//	白条部分待还款金额
    private String timeoutDay;//逾期天数
    private String lendingDate;//	出借日期
    private String lastReimDate;//还款日期
    private String gmtCreate;//创建时间
    private double orderAmount;//	订单金额
    /**
     * Left at 0 when never set, which reads the same as the first code listed. An unfilled bean
     * therefore looks like a real order in that state.
     */
    private int status;//	订单状态 0-待付款 1-待使用 2-待使用3-已使用 -1-已取消 -3 -已过期
    /**
     * The same default-0 caution applies here: an unset reviewStatus matches code 0 in the list.
     */
    private int reviewStatus;//	审核状态 0-待审核 1-审核通过 -1-审核失败 （reviewStatus）=待支付，已取消，已关单才判断

    private String goodsTitle;//商品名称
    private String goodsSpec;//	商品规格
    private String image;//商品图片

    /**
     * The text fields from here through applyNper are stored exactly as given; the class never
     * trims, validates or formats them.
     */
    private String cardNumber;//卡券码
    private String receiveAddress;//	收件人地址
    private String receiveUserName;//收件人姓名
    private String receivePhone;//收件人手机
    private String countDown;//倒计时
    private String leftDays;//	督促时间
    private String actualAccountAmount;//	应计还款额
    private String resellCompanyName;//商户
    private String reimDate;//还款计划
    private String applyNper;//分期期数

    /**
     * These three status codes and goodsCount are ints with no mapping in this class. Any int is
     * accepted as is, and each reads 0 when unset.
     */
    private int logisticsStatus;//物流状态
    private int afterSaleStatus;//售后状态
    private int customerStatus;//客服状态
    private int goodsCount;

    /**
     * expressName and expressId are independent nullable strings; nothing requires both to be set
     * together.
     */
    private String expressName;
    private String expressId;
    /**
     * A double, unlike actualReimAmount, so it defaults to 0.0 rather than null when unset.
     */
    private double payAmount;
    /**
     * Only two values are described, but the int field accepts any number. It defaults to 0, the
     * first described value.
     */
    private int delayPayStatus;//续征状态 0 可以续征  1 不可以开启续征
    /**
     * Separate from countDown, and also kept as unparsed text.
     */
    private String recevCountDown;

    /**
     * Accessors begin with the fields declared last and then follow declaration order from id
     * onward. Each one is a direct read or write of a single field.
     */
    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getRecevCountDown() {
        return recevCountDown;
    }

    public void setRecevCountDown(String recevCountDown) {
        this.recevCountDown = recevCountDown;
    }

    public int getDelayPayStatus() {
        return delayPayStatus;
    }

    public void setDelayPayStatus(int delayPayStatus) {
        this.delayPayStatus = delayPayStatus;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public double getHasAlsoAmount() {
        return hasAlsoAmount;
    }

    public void setHasAlsoAmount(double hasAlsoAmount) {
        this.hasAlsoAmount = hasAlsoAmount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public int getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public void setAfterSaleStatus(int afterSaleStatus) {
        this.afterSaleStatus = afterSaleStatus;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBorrowingAmount() {
        return borrowingAmount;
    }

    public void setBorrowingAmount(String borrowingAmount) {
        this.borrowingAmount = borrowingAmount;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getActualReimAmount() {
        return actualReimAmount;
    }

    public void setActualReimAmount(String actualReimAmount) {
        this.actualReimAmount = actualReimAmount;
    }

    public String getDelayServiceAmount() {
        return delayServiceAmount;
    }

    public void setDelayServiceAmount(String delayServiceAmount) {
        this.delayServiceAmount = delayServiceAmount;
    }

    public String getLateAmount() {
        return lateAmount;
    }

    public void setLateAmount(String lateAmount) {
        this.lateAmount = lateAmount;
    }

    public String getStillAmount() {
        return stillAmount;
    }

    public void setStillAmount(String stillAmount) {
        this.stillAmount = stillAmount;
    }

    public String getTimeoutDay() {
        return timeoutDay;
    }

    public void setTimeoutDay(String timeoutDay) {
        this.timeoutDay = timeoutDay;
    }

    public String getLendingDate() {
        return lendingDate;
    }

    public void setLendingDate(String lendingDate) {
        this.lendingDate = lendingDate;
    }

    public String getLastReimDate() {
        return lastReimDate;
    }

    public void setLastReimDate(String lastReimDate) {
        this.lastReimDate = lastReimDate;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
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

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(String leftDays) {
        this.leftDays = leftDays;
    }

    public String getActualAccountAmount() {
        return actualAccountAmount;
    }

    public void setActualAccountAmount(String actualAccountAmount) {
        this.actualAccountAmount = actualAccountAmount;
    }

    public String getResellCompanyName() {
        return resellCompanyName;
    }

    public void setResellCompanyName(String resellCompanyName) {
        this.resellCompanyName = resellCompanyName;
    }

    public String getReimDate() {
        return reimDate;
    }

    public void setReimDate(String reimDate) {
        this.reimDate = reimDate;
    }

    public String getApplyNper() {
        return applyNper;
    }

    public void setApplyNper(String applyNper) {
        this.applyNper = applyNper;
    }

}
