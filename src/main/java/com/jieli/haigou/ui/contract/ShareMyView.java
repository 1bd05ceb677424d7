/*
 * Invite screen callbacks: a failure text and a hook for setting up the presenter.
 */
package com.jieli.haigou.ui.contract;

/**
 * 邀请好友页面
 */
public interface ShareMyView {
    void showFailure(String error);

    void initPresenter();
}
