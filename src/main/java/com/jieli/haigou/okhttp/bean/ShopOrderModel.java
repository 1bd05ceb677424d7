/*
 * Serializable data holder for an order response: an outer envelope of code, msg and one DataBean.
 * DataBean carries the order's amounts, statuses, dates, receiver, an AddressMapBean and a list of
 * GoodsItemListBean, and TrackInfoBean holds msgTime, content and operator. Every class only
 * stores and returns references through plain getters and setters, with no parsing, validation or
 * copying, and each toString nests the toString of its children. Amounts, counts and dates stay
 * strings exactly as set, while the status fields are ints.
 */
package com.jieli.haigou.okhttp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field makes previously serialized instances fail to deserialize
 * with InvalidClassException. The same holds for each nested class.
 */
public class ShopOrderModel implements Serializable {

    /**
     * Kept as a String, so a result code must be compared as text; nothing here checks it.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called, so callers chaining getData().getX() must handle that case.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean by reference, so later changes to it are visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Output includes data.toString(), so it grows with the goods list and carries the receiver
     * fields of DataBean.
     */
    @Override
    public String toString() {
        return "ShopOrderModel{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Serializing the outer model serializes this object too, including addressMap and
     * goodsItemList, which is why the nested classes also implement Serializable. The List held in
     * goodsItemList must be a serializable implementation at run time, such as ArrayList.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * The amount fields are plain strings: arithmetic requires parsing them first, and an
         * unset amount is null rather than zero.
         */
        private String borrowingAmount;
        private String preferentialAmount;
        private String actualReimAmount;
        private String delayServiceAmount;
        /**
         * Stored as a String like the amounts; this class attaches no meaning or range to it.
         */
        private String applyNper;
        /**
         * The int status fields default to 0 when never set, so an unset status cannot be told
         * apart from a status of 0. No constants for their values are defined in this class.
         */
        private int status;
        private int newStatus;
        private int reviewStatus;
        /**
         * Receiver name and phone are both printed by toString, so anything that logs this object,
         * for example AppLogger.log, which calls toString, writes them out as well.
         */
        private String receiveUserName;
        private String receivePhone;
        private String freight;
        /**
         * The date fields hold text as set; nothing here parses them or checks that they share a
         * format, so ordering orders by date needs parsing by the caller.
         */
        private String orderDateString;
        private String payDateString;
        private String backMoneyDateString;
        private String receiveDateString;
        private String orderGmtCreate;
        private String orderPayGmtCreate;
        private String cancelGmtCreateString;
        private String reimDateString;
        private String lateAmount;
        private int delayPayStatus;
        private int afterSaleStatus;
        /**
         * Null when no address was set; toString then prints addressMap=null.
         */
        private AddressMapBean addressMap;
        private String trackNo;
        /**
         * The express company of trackNo (the other version's order detail shows it).
         */
        private String expressName;
        /**
         * Independent of the goodsId inside each GoodsItemListBean; nothing keeps the two in step.
         */
        private String goodsId;
        /**
         * May be null; toString prints it in List form, e.g. [GoodsItemListBean{...},
         * GoodsItemListBean{...}].
         */
        private List<GoodsItemListBean> goodsItemList;
        private String afterSaleGmt;

        public String getBackMoneyDateString() {
            return backMoneyDateString;
        }

        public void setBackMoneyDateString(String backMoneyDateString) {
            this.backMoneyDateString = backMoneyDateString;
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

        public String getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(String preferentialAmount) {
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

        public String getApplyNper() {
            return applyNper;
        }

        public void setApplyNper(String applyNper) {
            this.applyNper = applyNper;
        }

        /**
         * Returns 0 if the status was never set.
         */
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

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getOrderDateString() {
            return orderDateString;
        }

        public void setOrderDateString(String orderDateString) {
            this.orderDateString = orderDateString;
        }

        public String getPayDateString() {
            return payDateString;
        }

        public void setPayDateString(String payDateString) {
            this.payDateString = payDateString;
        }

        public String getReceiveDateString() {
            return receiveDateString;
        }

        public void setReceiveDateString(String receiveDateString) {
            this.receiveDateString = receiveDateString;
        }

        public String getOrderGmtCreate() {
            return orderGmtCreate;
        }

        public void setOrderGmtCreate(String orderGmtCreate) {
            this.orderGmtCreate = orderGmtCreate;
        }

        public String getOrderPayGmtCreate() {
            return orderPayGmtCreate;
        }

        public void setOrderPayGmtCreate(String orderPayGmtCreate) {
            this.orderPayGmtCreate = orderPayGmtCreate;
        }

        public String getCancelGmtCreateString() {
            return cancelGmtCreateString;
        }

        public void setCancelGmtCreateString(String cancelGmtCreateString) {
            this.cancelGmtCreateString = cancelGmtCreateString;
        }

        public String getReimDateString() {
            return reimDateString;
        }

        public void setReimDateString(String reimDateString) {
            this.reimDateString = reimDateString;
        }

        public String getLateAmount() {
            return lateAmount;
        }

        public void setLateAmount(String lateAmount) {
            this.lateAmount = lateAmount;
        }

        public int getDelayPayStatus() {
            return delayPayStatus;
        }

        public void setDelayPayStatus(int delayPayStatus) {
            this.delayPayStatus = delayPayStatus;
        }

        public int getAfterSaleStatus() {
            return afterSaleStatus;
        }

        public int getNewStatus() {
            return newStatus;
        }

        public void setNewStatus(int newStatus) {
            this.newStatus = newStatus;
        }

        public String getAfterSaleGmt() {
            return afterSaleGmt;
        }

        public void setAfterSaleGmt(String afterSaleGmt) {
            this.afterSaleGmt = afterSaleGmt;
        }

        /**
         * Nested values print through their own toString, so a DataBean with two goods items
         * yields two GoodsItemListBean{...} blocks inside goodsItemList=[...], and a null String
         * field shows as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", borrowingAmount='" + borrowingAmount + '\'' +
                    ", preferentialAmount='" + preferentialAmount + '\'' +
                    ", actualReimAmount='" + actualReimAmount + '\'' +
                    ", delayServiceAmount='" + delayServiceAmount + '\'' +
                    ", applyNper='" + applyNper + '\'' +
                    ", status=" + status +
                    ", newStatus=" + newStatus +
                    ", reviewStatus=" + reviewStatus +
                    ", receiveUserName='" + receiveUserName + '\'' +
                    ", receivePhone='" + receivePhone + '\'' +
                    ", freight='" + freight + '\'' +
                    ", orderDateString='" + orderDateString + '\'' +
                    ", payDateString='" + payDateString + '\'' +
                    ", backMoneyDateString='" + backMoneyDateString + '\'' +
                    ", receiveDateString='" + receiveDateString + '\'' +
                    ", orderGmtCreate='" + orderGmtCreate + '\'' +
                    ", orderPayGmtCreate='" + orderPayGmtCreate + '\'' +
                    ", cancelGmtCreateString='" + cancelGmtCreateString + '\'' +
                    ", reimDateString='" + reimDateString + '\'' +
                    ", lateAmount='" + lateAmount + '\'' +
                    ", delayPayStatus=" + delayPayStatus +
                    ", afterSaleStatus=" + afterSaleStatus +
                    ", addressMap=" + addressMap +
                    ", trackNo='" + trackNo + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", goodsItemList=" + goodsItemList +
                    ", afterSaleGmt='" + afterSaleGmt + '\'' +
                    '}';
        }

        public void setAfterSaleStatus(int afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }

        /**
         * Returns the stored reference, so edits to the returned AddressMapBean change this
         * order's address.
         */
        public AddressMapBean getAddressMap() {
            return addressMap;
        }

        public void setAddressMap(AddressMapBean addressMap) {
            this.addressMap = addressMap;
        }

        /**
         * Null until set; no format is checked.
         */
        public String getTrackNo() {
            return trackNo;
        }

        public void setTrackNo(String trackNo) {
            this.trackNo = trackNo;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Returns the live list, not a copy, so adding or removing items through it changes this
         * DataBean.
         */
        public List<GoodsItemListBean> getGoodsItemList() {
            return goodsItemList;
        }

        /**
         * Keeps the caller's list itself; changing that list afterwards also changes what
         * getGoodsItemList returns.
         */
        public void setGoodsItemList(List<GoodsItemListBean> goodsItemList) {
            this.goodsItemList = goodsItemList;
        }



        /**
         * One entry of three strings with plain accessors; nothing here orders entries or
         * interprets their fields.
         */
        public static class TrackInfoBean implements Serializable{

            /**
             * Text as set; sorting entries by time requires the caller to parse it.
             */
            private String msgTime;
            private String content;
            private String operator;

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            /**
             * A null field prints as the text null in quotes, e.g. operator='null'.
             */
            @Override
            public String toString() {
                return "TrackInfoBean{" +
                        "msgTime='" + msgTime + '\'' +
                        ", content='" + content + '\'' +
                        ", operator='" + operator + '\'' +
                        '}';
            }
        }

        /**
         * One goods line of the order; every field is a String, including goodsCount and price.
         */
        public static class GoodsItemListBean implements Serializable{

            /**
             * Stored as set; nothing here loads or checks it.
             */
            private String image;
            /**
             * goodsCount and price are strings, so a line total needs both parsed, e.g. "2" and
             * "9.90" give 19.80; this class computes nothing.
             */
            private String goodsCount;
            private String price;
            /**
             * Separate from DataBean.goodsId; the two are never compared here.
             */
            private String goodsId;
            private String goodsTitle;
            private String goodsSpec;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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

            /**
             * Example: goodsCount "2" with price never set prints goodsCount='2', price='null'.
             */
            @Override
            public String toString() {
                return "GoodsItemListBean{" +
                        "image='" + image + '\'' +
                        ", goodsCount='" + goodsCount + '\'' +
                        ", price='" + price + '\'' +
                        ", goodsId='" + goodsId + '\'' +
                        ", goodsTitle='" + goodsTitle + '\'' +
                        ", goodsSpec='" + goodsSpec + '\'' +
                        '}';
            }

        }

        /**
         * Address names and codes are kept as separate strings; nothing links a name to its code,
         * so setting one does not update the other.
         */
        public static class AddressMapBean implements Serializable {

            private String town;
            private String city;
            /**
             * Stored as set; no method joins the parts into a single address line.
             */
            private String addressItem;
            /**
             * The code fields are strings, so leading zeros survive unchanged and no numeric check
             * is made.
             */
            private String townCode;
            private String provinceCode;
            private String cityCode;
            private String countryCode;
            private String province;
            private String county;

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddressItem() {
                return addressItem;
            }

            public void setAddressItem(String addressItem) {
                this.addressItem = addressItem;
            }

            public String getTownCode() {
                return townCode;
            }

            public void setTownCode(String townCode) {
                this.townCode = townCode;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            /**
             * Prints every field in declaration order, with unset ones as 'null', e.g. town='null'
             * when town was never set.
             */
            @Override
            public String toString() {
                return "AddressMapBean{" +
                        "town='" + town + '\'' +
                        ", city='" + city + '\'' +
                        ", addressItem='" + addressItem + '\'' +
                        ", townCode='" + townCode + '\'' +
                        ", provinceCode='" + provinceCode + '\'' +
                        ", cityCode='" + cityCode + '\'' +
                        ", countryCode='" + countryCode + '\'' +
                        ", province='" + province + '\'' +
                        ", county='" + county + '\'' +
                        '}';
            }
        }

    }
}
