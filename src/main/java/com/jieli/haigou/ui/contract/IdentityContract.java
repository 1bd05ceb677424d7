/*
 * Empty alias; implementers must supply every identity.IdentityAuthView callback.
 */
package com.jieli.haigou.ui.contract;

/**
 * 身份信息确认页面使用的名字，内容见 identity.IdentityAuthView。
 */
public interface IdentityContract {
    interface IdentityView extends com.jieli.haigou.ui.contract.identity.IdentityAuthView {
    }
}
