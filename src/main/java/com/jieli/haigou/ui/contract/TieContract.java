/*
 * Empty alias; implementers must supply every tie.TieView callback.
 */
package com.jieli.haigou.ui.contract;

/**
 * 提额券页面使用的名字，内容见 tie.TieView。
 */
public interface TieContract {
    interface TieView extends com.jieli.haigou.ui.contract.tie.TieView {
    }
}
