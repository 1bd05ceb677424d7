/*
 * Holds one chooseText string, assigned as given by the constructor.
 */
package com.jieli.haigou.ui.bean.support;

public class Certified1Event {
    public String chooseText;

    public Certified1Event(String chooseText) {
        this.chooseText = chooseText;
    }
}
