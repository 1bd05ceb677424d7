/*
 * Pairs a taskId string with a list of SheBaoItem entries in varFields. Both stay null until set,
 * and the setter keeps the caller's list reference.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;
import java.util.List;

public class SheBaoData implements Serializable{

    private String taskId;

    private List<SheBaoItem> varFields;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<SheBaoItem> getVarFields() {
        return varFields;
    }

    public void setVarFields(List<SheBaoItem> varFields) {
        this.varFields = varFields;
    }
}
