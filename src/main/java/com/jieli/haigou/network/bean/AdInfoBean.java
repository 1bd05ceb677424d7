/*
 * Carries one home pop-up ad: the AdInfo fields plus where a tap leads.
 */
package com.jieli.haigou.network.bean;

import com.uuch.adlibrary.bean.AdInfo;

/**
 * 首页广告弹框的一项：在 AdInfo 之外记下跳转方式（jumpType 0 为网页，其它为 App 内页面 jumpPage）
 */
public class AdInfoBean extends AdInfo {

    private String jumpPage;
    /**
     * jumpType is an int, so a reply without jumpType leaves it at 0, the web-page case.
     */
    private int jumpType;

    public String getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
