/*
 * Callback through which a spec choice, with its label, value and a boolean flag, is reported.
 */
package com.jieli.haigou.ui2.dialog;

import com.jieli.haigou.ui.bean.SpecListBean;

public interface SpecSelectListener2 {
    void onSpecSelected(SpecListBean specBean, String label, String value, boolean notClearSelected);
}
