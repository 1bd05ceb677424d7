/*
 * Shows a list of FindDiscountInfo entries in a vertical RecyclerView over a background image
 * chosen by how many entries there are, with a close view and an action button. The caller passes
 * the list to the constructor and may set the button's listener through setClickListener. That
 * must happen before the dialog is created, because onCreate reads clickListener once. The main
 * frame's width comes from AppUtils.getAvailableWidth.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.adapter.YouhuijuanPopAdapter;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;
import com.jieli.haigou.util.AppUtils;

import java.util.List;

public class YouhuijuanPop extends Dialog {
    @BindView(R.id.btn_yhj)
    ImageView mBtnYhj;
    @BindView(R.id.iv_close)
    View mIvClose;

    @BindView(R.id.lv_youhuijuan)
    RecyclerView mRyView;
    @BindView(R.id.ll_main)
    FrameLayout mLlMain;
    @BindView(R.id.iv_main)
    ImageView mIvMain;

    /**
     * Index 0, 1 or 2 is used for lists of one, two or three entries.
     */
    int[] backgroundImages = new int[]{R.mipmap.bg_youhuijuan1, R.mipmap.bg_youhuijuan2, R.mipmap.bg_youhuijuan3};
    private Context context;
    private List<FindDiscountInfo> discounts;
    /**
     * When null, mBtnYhj gets no click listener.
     */
    private View.OnClickListener clickListener;

    public YouhuijuanPop(List<FindDiscountInfo> discounts, Activity context) {
        super(context, R.style.MyDialogStyleTop);
        this.discounts = discounts;
        this.context = context;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_youhuijuan);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_youhuijuan, null);

        // This call, with its MATCH_PARENT parameters, decides the content size, and the view
        // inflated just above is what ButterKnife binds below.
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = mLlMain.getLayoutParams();
        // Only the width is overridden; the frame keeps the height from its existing layout
        // params.
        layoutParams.width = AppUtils.getAvailableWidth(context, 0);
        mLlMain.setLayoutParams(layoutParams);
        setCanceledOnTouchOutside(false);
        YouhuijuanPopAdapter adapter = new YouhuijuanPopAdapter();
        adapter.setDiscounts(discounts);
        // Any other size, including zero or more than three, keeps the image from the layout.
        switch (discounts.size()) {
            case 1:
                mIvMain.setImageResource(backgroundImages[0]);
                break;
            case 2:
                mIvMain.setImageResource(backgroundImages[1]);
                break;
            case 3:
                mIvMain.setImageResource(backgroundImages[2]);
                break;
        }
        mRyView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRyView.setAdapter(adapter);
        // Read once here, so calling setClickListener after the dialog is created has no effect.
        mBtnYhj.setOnClickListener(clickListener);
        mIvClose.setOnClickListener(v -> dismiss());

    }

}
