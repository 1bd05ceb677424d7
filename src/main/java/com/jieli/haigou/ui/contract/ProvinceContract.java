/*
 * Empty alias; implementers must supply every SocialSecurityContract.ProvinceView callback.
 */
package com.jieli.haigou.ui.contract;

/**
 * 社保、公积金页面使用的名字，内容见 SocialSecurityContract.ProvinceView。
 */
public interface ProvinceContract {
    interface ProvinceView extends SocialSecurityContract.ProvinceView {
    }
}
