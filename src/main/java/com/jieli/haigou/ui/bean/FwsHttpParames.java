/*
 * A String-keyed map sorted by key; add skips null values and returns the same map for chaining.
 */
package com.jieli.haigou.ui.bean;

import java.util.TreeMap;

public class FwsHttpParames extends TreeMap<String,Object> {
    private static final long serialVersionUID = 6493805389124566577L;

    public FwsHttpParames add(String key,Object value){
        if (value != null){
            put(key,value);
        }
        return this;
    }
}
