/*
 * Adds nothing; implementers must supply every UpdateContract.AboutView callback.
 */
package com.jieli.haigou.ui.contract;

/**
 * 关于我们页面使用的名字，内容见 UpdateContract.AboutView。
 */
public interface AboutContract {
    interface AboutView extends UpdateContract.AboutView {
    }
}
