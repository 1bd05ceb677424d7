/*
 * Common base for order tabs, letting the activity trigger reloads through refreshData.
 */
package com.jieli.haigou.ui2.activity.order;

import com.jieli.haigou.okhttp.base.CommonFragment;

public abstract class OrderBaseFragment extends CommonFragment {
    abstract public void refreshData();
}
