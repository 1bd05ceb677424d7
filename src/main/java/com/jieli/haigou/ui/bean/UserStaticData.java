/*
 * Gathers status codes, counters, rate strings and access values for one userId into a single
 * Serializable object. Status, count and access fields are ints that read 0 until set, so an
 * absent value looks the same as a zero code. The rate and term fields are strings that read null
 * until set. No method checks ranges or ties fields together.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 *  用户的统计标识
 */
public class UserStaticData implements Serializable {

    /**
     * id and userId are independent strings, and neither setter checks or changes the other.
     */
    private String id;
    private String userId;
    /**
     * timeoutSum is an int counter with no lower bound enforced, so a negative value is stored as
     * given.
     */
    private int timeoutSum;
    /**
     * The status fields from autonymStatus through alipayStatus are bare int codes. No constant or
     * enum here fixes which values are allowed, so the code that sets them and the code that reads
     * them must agree on what each number means.
     */
    private int autonymStatus;
    private int ocrStatus;
    private int kinsfolkStatus;
    private int operatorStatus;
    /**
     * operatorType sits beside operatorStatus but is a separate code. Setting one leaves the other
     * at its prior value.
     */
    private int operatorType;
    private int zmStatus;
    private int jdStatus;
    private int tbStatus;
    private int sbStatus;
    private int gjjStatus;
    private int yhStatus;
    private int xueStatus;
    private int bankStatus;
    private int userStatus;
    /**
     * otcs is an int like the status codes and defaults to 0.
     */
    private int otcs;
    private int alipayStatus;
    /**
     * ocr is a String kept separately from the int ocrStatus, and the two are not kept in step.
     */
    private String ocr;
    /**
     * The rate fields from interestRate to accountManagementRate are kept as text. A decimal
     * string such as one with trailing zeros keeps its exact form until a caller parses it.
     */
    private String interestRate;
    private String platformServiceRate;
    private String informationAuthenticationRate;
    private String channelServiceRate;
    private String accountManagementRate;
    /**
     * totalRate is stored, not summed from the four rates above. A caller that changes one rate
     * must update totalRate itself, or the two will disagree.
     */
    private String totalRate;
    /**
     * borrowingTerm is a String, so its type implies no unit or range.
     */
    private String borrowingTerm;
    /**
     * The four access ints default to 0 until set, and their accessors come first in the class,
     * ahead of id.
     */
    private int zhimaAccess;
    private int ageAccess;
    private int faceAccess;
    private int operatorAccess;
    private int emailStatus;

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

    public void setTimeoutSum(int timeoutSum) {
        this.timeoutSum = timeoutSum;
    }

    /**
     * Returns the stored code unchanged. A 0 here means either unset or a real zero code, because
     * the int type cannot tell them apart.
     */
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

    public void setBorrowingTerm(String borrowingTerm) {
        this.borrowingTerm = borrowingTerm;
    }
}
