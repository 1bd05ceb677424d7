/*
 * Category screen callbacks: an error message and an empty-data notice.
 */
package com.jieli.haigou.ui.contract;

/**
 * 全部分类页面
 */
public interface ClassifyView {
    void showError(String error);

    void onEmptyData();
}
