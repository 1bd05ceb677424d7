/*
 * Holds a user's verification statuses, access flags, fee rates and loan term as one Serializable
 * value with plain getters and setters, doing no validation or conversion on any field.
 */
package com.jieli.haigou.network.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM computes a default one
 * from the class shape; adding or removing a field changes it, and instances serialized before the
 * change no longer read back.
 */
public class UserStaticBean implements Serializable {
    /**
     * Identifiers are Strings, so they are null when never set, unlike the int fields below, which
     * default to 0.
     */
    private String id;
    private String userId;
    /**
     * A count rather than a flag; like every int field here it reads 0 when never set, so 0 cannot
     * be told apart from a missing value.
     */
    private int timeoutSum;//逾期总数
    /**
     * Each status is a raw int code with no named constants or range checks here; setters store
     * any value, including negative ones.
     */
    private int autonymStatus;//实名状态
    private int ocrStatus;
    private int kinsfolkStatus;//亲人信息
    private int operatorStatus;//运营商
    /**
     * A type code stored separately from operatorStatus; the two are independent fields and
     * nothing here keeps them consistent.
     */
    private int operatorType;//运营商类型
    private int zmStatus;//芝麻信息
    private int jdStatus;//京东信息
    private int tbStatus;//淘宝信息
    private int sbStatus;//社保账号信息
    private int gjjStatus;//公积金账号信息
    private int yhStatus;//银行卡信息
    private int xueStatus;//学信网信息
    private int bankStatus;//储蓄卡状态
    private int userStatus;//用户状态
    /**
     * Another int code stored without checks, defaulting to 0.
     */
    private int otcs;
    private int alipayStatus;//支付宝信息
    /**
     * Text held as set, possibly null; it is separate from the int ocrStatus and not derived from
     * it.
     */
    private String ocr;
    /**
     * Rates and the term are kept as text, so this class does no parsing, rounding or unit
     * handling; a caller that needs numbers must parse them and handle null or non-numeric text.
     */
    private String interestRate;//借款利率
    private String platformServiceRate;//平台服务费费率
    private String informationAuthenticationRate;
    private String channelServiceRate;//通道服务费费率
    private String accountManagementRate;//账户管理费费率
    /**
     * A field of its own, not computed from the other rates here, so it can disagree with their
     * sum when each is set independently.
     */
    private String totalRate;
    private String borrowingTerm;//借款期限
    /**
     * Boolean defaulting to false; exposed through isSaveLfp rather than getSaveLfp, following the
     * JavaBean naming for boolean properties.
     */
    private boolean saveLfp;
    private String realName;//真实姓名
    /**
     * The access fields are int codes alongside the status codes; nothing here combines them into
     * a single allow or deny result.
     */
    private int blackAccess;//黑名单禁入
    private String hiddenReceive;
    private int zhimaAccess;
    private int ageAccess;
    private int faceAccess;
    private int operatorAccess;


    public boolean isSaveLfp() {
        return saveLfp;
    }

    public void setSaveLfp(boolean saveLfp) {
        this.saveLfp = saveLfp;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getBlackAccess() {
        return blackAccess;
    }

    public void setBlackAccess(int blackAccess) {
        this.blackAccess = blackAccess;
    }

    public String getHiddenReceive() {
        return hiddenReceive;
    }

    public void setHiddenReceive(String hiddenReceive) {
        this.hiddenReceive = hiddenReceive;
    }

    public int getZhimaAccess() {
        return zhimaAccess;
    }

    public void setZhimaAccess(int zhimaAccess) {
        this.zhimaAccess = zhimaAccess;
    }

    public int getAgeAccess() {
        return ageAccess;
    }

    public void setAgeAccess(int ageAccess) {
        this.ageAccess = ageAccess;
    }

    public int getFaceAccess() {
        return faceAccess;
    }

    public void setFaceAccess(int faceAccess) {
        this.faceAccess = faceAccess;
    }

    public int getOperatorAccess() {
        return operatorAccess;
    }

    public void setOperatorAccess(int operatorAccess) {
        this.operatorAccess = operatorAccess;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTimeoutSum() {
        return timeoutSum;
    }

    /**
     * Stores the count as given; negative values are not rejected.
     */
    public void setTimeoutSum(int timeoutSum) {
        this.timeoutSum = timeoutSum;
    }

    public int getAutonymStatus() {
        return autonymStatus;
    }

    public void setAutonymStatus(int autonymStatus) {
        this.autonymStatus = autonymStatus;
    }

    public int getOcrStatus() {
        return ocrStatus;
    }

    public void setOcrStatus(int ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public int getKinsfolkStatus() {
        return kinsfolkStatus;
    }

    public void setKinsfolkStatus(int kinsfolkStatus) {
        this.kinsfolkStatus = kinsfolkStatus;
    }

    public int getOperatorStatus() {
        return operatorStatus;
    }

    public void setOperatorStatus(int operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getZmStatus() {
        return zmStatus;
    }

    public void setZmStatus(int zmStatus) {
        this.zmStatus = zmStatus;
    }

    public int getJdStatus() {
        return jdStatus;
    }

    public void setJdStatus(int jdStatus) {
        this.jdStatus = jdStatus;
    }

    public int getTbStatus() {
        return tbStatus;
    }

    public void setTbStatus(int tbStatus) {
        this.tbStatus = tbStatus;
    }

    public int getSbStatus() {
        return sbStatus;
    }

    public void setSbStatus(int sbStatus) {
        this.sbStatus = sbStatus;
    }

    public int getGjjStatus() {
        return gjjStatus;
    }

    public void setGjjStatus(int gjjStatus) {
        this.gjjStatus = gjjStatus;
    }

    public int getYhStatus() {
        return yhStatus;
    }

    public void setYhStatus(int yhStatus) {
        this.yhStatus = yhStatus;
    }

    public int getXueStatus() {
        return xueStatus;
    }

    public void setXueStatus(int xueStatus) {
        this.xueStatus = xueStatus;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getOtcs() {
        return otcs;
    }

    public void setOtcs(int otcs) {
        this.otcs = otcs;
    }

    public int getAlipayStatus() {
        return alipayStatus;
    }

    public void setAlipayStatus(int alipayStatus) {
        this.alipayStatus = alipayStatus;
    }

    public String getOcr() {
        return ocr;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public String getInterestRate() {
        return interestRate;
    }

    /**
     * Stores the text unchanged; no format check happens here.
     */
    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getPlatformServiceRate() {
        return platformServiceRate;
    }

    public void setPlatformServiceRate(String platformServiceRate) {
        this.platformServiceRate = platformServiceRate;
    }

    public String getInformationAuthenticationRate() {
        return informationAuthenticationRate;
    }

    public void setInformationAuthenticationRate(String informationAuthenticationRate) {
        this.informationAuthenticationRate = informationAuthenticationRate;
    }

    public String getChannelServiceRate() {
        return channelServiceRate;
    }

    public void setChannelServiceRate(String channelServiceRate) {
        this.channelServiceRate = channelServiceRate;
    }

    public String getAccountManagementRate() {
        return accountManagementRate;
    }

    public void setAccountManagementRate(String accountManagementRate) {
        this.accountManagementRate = accountManagementRate;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

    public String getBorrowingTerm() {
        return borrowingTerm;
    }

    /**
     * Stores the term as text, unchanged; any unit is whatever the caller put in the string.
     */
    public void setBorrowingTerm(String borrowingTerm) {
        this.borrowingTerm = borrowingTerm;
    }
}
