/*
 * Plain data holder for one street entry: a numeric id, a display name and a code.
 */
package com.jieli.haigou.components.view.address.bean;

public class Street {

    public int id;
    public String name;
    public String code;
}
