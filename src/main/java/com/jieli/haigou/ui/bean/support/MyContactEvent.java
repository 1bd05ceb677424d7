/*
 * Pairs a MyContact with an int type code; the constructor stores both without validating either.
 */
package com.jieli.haigou.ui.bean.support;

import com.jieli.haigou.ui.bean.MyContact;

/**
 * 联系人
 */

public class MyContactEvent {
    public MyContact myContact;
    public int type;

    public MyContactEvent(MyContact myContact,int type) {
        this.myContact = myContact;
        this.type = type;
    }
}
