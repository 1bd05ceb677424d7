/*
 * Models an invitation summary response: the BaseBean subclass wraps one InviteData, which pairs a
 * list of per-invitee records with a single commission record. InviteData, InviteCommissionBean
 * and InviteUserBean are non-static inner classes, so each instance is tied to an enclosing
 * instance. Plain Java code must create them through that instance, for example listData.new
 * InviteData() and then inviteData.new InviteUserBean(). Every class is a plain holder: getters
 * return the stored value or reference untouched and setters overwrite it with no checks, so nulls
 * and empty lists pass straight through to callers.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class InviteListData extends BaseBean {
    /**
     * Null until setData is called, so callers must check it before reaching the nested list or
     * commission record.
     */
    private InviteData data;

    public InviteData getData() {
        return data;
    }

    public void setData(InviteData data) {
        this.data = data;
    }

    /**
     * Inner class, not static: outside an instance method of InviteListData it can only be created
     * from an existing InviteListData instance.
     */
    public class InviteData implements Serializable{

        /**
         * The getter returns this same list object, so changes a caller makes to it show up in the
         * bean. Both null and an empty list are possible, and only the first fails a null check.
         */
        private List<InviteUserBean> userInvitationInfos;
        /**
         * A single record per response, unlike the list above, and null until set.
         */
        private InviteCommissionBean userCommissionInfo;

        public List<InviteUserBean> getUserInvitationInfos() {
            return userInvitationInfos;
        }

        public void setUserInvitationInfos(List<InviteUserBean> userInvitationInfos) {
            this.userInvitationInfos = userInvitationInfos;
        }

        public InviteCommissionBean getUserCommissionInfo() {
            return userCommissionInfo;
        }

        public void setUserCommissionInfo(InviteCommissionBean userCommissionInfo) {
            this.userCommissionInfo = userCommissionInfo;
        }

        /**
         * Holds the account totals as doubles and the timestamps as unparsed strings. No field is
         * derived from another here, so withdrawableAmount, availableCommission and the totals
         * stay exactly as supplied even when they disagree.
         */
        public class InviteCommissionBean implements Serializable{
            private int id;
            private String userId;
            private double availableCommission;
            private double frozenCommission;
            private double totalCommAmount;
            private double totalWithdrawlAmount;
            /**
             * An uninterpreted code; nothing in this class maps its values, and it reads 0 when
             * never set.
             */
            private int status;
            private String createTime;
            private String modifyTime;
            private double withdrawableAmount;
            /**
             * invitedNum and resellNum are plain int counts. An unset count reads 0, which can't
             * be told apart from a real zero.
             */
            private int invitedNum;
            private int resellNum;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public double getAvailableCommission() {
                return availableCommission;
            }

            public void setAvailableCommission(double availableCommission) {
                this.availableCommission = availableCommission;
            }

            public double getFrozenCommission() {
                return frozenCommission;
            }

            public void setFrozenCommission(double frozenCommission) {
                this.frozenCommission = frozenCommission;
            }

            public double getTotalCommAmount() {
                return totalCommAmount;
            }

            public void setTotalCommAmount(double totalCommAmount) {
                this.totalCommAmount = totalCommAmount;
            }

            public double getTotalWithdrawlAmount() {
                return totalWithdrawlAmount;
            }

            public void setTotalWithdrawlAmount(double totalWithdrawlAmount) {
                this.totalWithdrawlAmount = totalWithdrawlAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public double getWithdrawableAmount() {
                return withdrawableAmount;
            }

            public void setWithdrawableAmount(double withdrawableAmount) {
                this.withdrawableAmount = withdrawableAmount;
            }

            public int getInvitedNum() {
                return invitedNum;
            }

            public void setInvitedNum(int invitedNum) {
                this.invitedNum = invitedNum;
            }

            public int getResellNum() {
                return resellNum;
            }

            public void setResellNum(int resellNum) {
                this.resellNum = resellNum;
            }
        }

        /**
         * Describes one entry of userInvitationInfos. userId and userInvitedId are strings, so
         * comparing them needs equals rather than ==.
         */
        public class InviteUserBean implements Serializable{
            private int id;
            private String userId;
            private String userInvitedId;
            /**
             * Both amounts are ints, so they hold whole numbers only, unlike the double amounts in
             * InviteCommissionBean.
             */
            private int inviterAmount;
            private int userInvitedAmount;
            /**
             * An int rather than a boolean, so callers test it against a number; it reads 0 when
             * unset.
             */
            private int isTransaction;
            /**
             * createDate, modifyTime and registTime are kept as the raw strings received; parsing
             * and formatting are left to the caller.
             */
            private String createDate;
            private String modifyTime;
            private String registTime;
            private String phone;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserInvitedId() {
                return userInvitedId;
            }

            public void setUserInvitedId(String userInvitedId) {
                this.userInvitedId = userInvitedId;
            }

            public int getInviterAmount() {
                return inviterAmount;
            }

            public void setInviterAmount(int inviterAmount) {
                this.inviterAmount = inviterAmount;
            }

            public int getUserInvitedAmount() {
                return userInvitedAmount;
            }

            public void setUserInvitedAmount(int userInvitedAmount) {
                this.userInvitedAmount = userInvitedAmount;
            }

            public int getIsTransaction() {
                return isTransaction;
            }

            public void setIsTransaction(int isTransaction) {
                this.isTransaction = isTransaction;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getRegistTime() {
                return registTime;
            }

            public void setRegistTime(String registTime) {
                this.registTime = registTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

    }

}
