/*
 * Holds two integer status codes, authenStatus and authenOverdueStatus, with plain getters and
 * setters.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

public class AuthenInfoData implements Serializable{
    /**
     * Both fields are primitives, so a value that was never set reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int authenStatus;
    private int authenOverdueStatus;

    public int getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public int getAuthenOverdueStatus() {
        return authenOverdueStatus;
    }

    public void setAuthenOverdueStatus(int authenOverdueStatus) {
        this.authenOverdueStatus = authenOverdueStatus;
    }
}
