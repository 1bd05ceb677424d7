// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves: Translate slides it in with the content.
 */
public enum SpinnerStyle {
    Translate
}
