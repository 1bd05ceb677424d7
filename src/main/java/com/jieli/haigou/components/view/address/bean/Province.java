/*
 * Plain data holder for one province entry: a numeric id, a display name and a code.
 */
package com.jieli.haigou.components.view.address.bean;

public class Province {

    public int id;
    public String name;
    public String code;
}
