/*
 * Groups three strings, phoneNumber, ethIp and ip, with plain getters and setters. Each reads null
 * until set, and none is checked or reformatted here.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class BaiqishiData implements Serializable{
    private String phoneNumber;
    private String ethIp;
    private String ip;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEthIp() {
        return ethIp;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
