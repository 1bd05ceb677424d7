/*
 * Two identity submission paths: one sends the full set of card fields and the other sends a face
 * image. Both carry clientKey and userId.
 */
package com.jieli.haigou.ui.contract.identity;

import com.jieli.haigou.base.BaseContract;

/**
 * 提交身份证信息。
 */
public interface IdentityAuthContract<T> extends BaseContract.Presenter<T> {
    /**
     * Twelve positional strings. Swapping two still compiles but sends the wrong values, so pass
     * them in the declared order.
     */
    void verifyIdentity(String clientKey, String clientkeyType, String back, String born, String cardNo, String expire,
                        String idcard, String name, String nation, String sex, String userId, String validate);

    void verifyIdentityFace(String clientKey, String idCard, String name, String userId, String faceImage);
}
