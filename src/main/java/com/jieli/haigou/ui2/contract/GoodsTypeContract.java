/*
 * Declares two parameterless loads, for goods types and for banners. The view callbacks take a
 * BaseModel list of GoodsTypeInfo and a Banner.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui2.bean.GoodsTypeInfo;

import java.util.List;

/**
 * 商品分类
 */
public interface GoodsTypeContract {
    interface GoodsTypePresenter<T> extends BaseContract.Presenter<T> {
        void loadGoodsTypes();
        void loadBanner();
    }

    interface GoodsTypeView extends BaseContract.View2 {
        void showGoodsTypes(BaseModel<List<GoodsTypeInfo>> typeInfos);
        void showBanners(Banner banner);
    }
}
