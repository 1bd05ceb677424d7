/*
 * Read-only delivery address. Each of the four administrative levels has both a display name and a
 * code, and status is an int.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 一个收货地址。status 为 2 时是默认地址；省、市、区、镇各有名称和编码。
 */
public class QueryAddressListInfo implements Serializable {
    private String id;
    private String nickName;
    private String phone;
    /**
     * address and addressItem are separate fields, so the full text is not built from the level
     * names here.
     */
    private String address;
    /** 详细地址 */
    private String addressItem;
    /**
     * An absent status reads as 0, so such an entry is not treated as the default address, which
     * needs 2.
     */
    private int status;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String county;
    private String countyCode;
    private String town;
    private String townCode;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressItem() {
        return addressItem;
    }

    public int getStatus() {
        return status;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getTown() {
        return town;
    }

    public String getTownCode() {
        return townCode;
    }
}
