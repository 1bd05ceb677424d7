/*
 * Renders after-sale record rows through BaseQuickAdapter, whose convert is called once per row
 * with that row's model and fills the holder's views from it.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.R;
import com.jieli.haigou.okhttp.bean.AfterSaleRecordModel;

import java.util.List;

public class AfterSaleRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AfterSaleRecordModel, BaseViewHolder> {
    private int selectedIndex = 0;


    public AfterSaleRecordAdapter(int layoutResId, @Nullable List<AfterSaleRecordModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AfterSaleRecordModel item) {
        // Both line views are set visible on every bind, so no recycled row keeps them hidden.
        holder.setVisible(R.id.v_line1, true)
                .setVisible(R.id.v_line2, true);

        // Each branch shows exactly one of the two icons, driven by isSelect, so a recycled holder
        // never carries the previous row's selection state.
        if(item.isSelect()){
            holder.setVisible(R.id.iv_unselect, false)
                    .setVisible(R.id.iv_select, true);
        }else{
            holder.setVisible(R.id.iv_unselect, true)
                    .setVisible(R.id.iv_select, false);
        }
        holder.setText(R.id.tv_name, item.getAfterSaleState())
        .setText(R.id.tv_time, item.getTime());
    }

}
