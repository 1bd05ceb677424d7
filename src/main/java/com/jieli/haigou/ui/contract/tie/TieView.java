package com.jieli.haigou.ui.contract.tie;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.ui2.bean.RenZheng;

import java.util.List;

/**
 * 提额券页面。
 */
public interface TieView {
    void onUserStaticLoaded(UserStatic userStatic);

    /**
     * The whole list held by the presenter, positions included.
     */
    void onYouhuiListLoaded(List<YouhuiTieData> tieList);

    /**
     * Result of receiving the coupon at position: the new amount, its validity and its type.
     */
    void onTieResult(BaseBean bean, String deadline, String showMonney, String moneyMsg, int position);

    void onZhimaResult(RenZheng renZheng);

    void showError(String msg);

    void hideLoading();
}
