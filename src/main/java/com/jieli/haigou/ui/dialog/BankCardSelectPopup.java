/*
 * Bottom sheet that lets the user pick one of the given bank cards or go to adding a new one. The
 * constructor dims the host activity's window, inflates the layout and fills the list adapter with
 * the cards and the checked card. It also makes the close icon, the add-card row and touches above
 * the content dismiss the popup. Every close path goes through the overridden dismiss, which
 * restores full window alpha and hides any anchor view recorded by showAt. A card tap closes the
 * popup first and then passes the position and card to the registered OnBankCardSelectListener.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.adapter.BankCardSelectAdapter;
import com.jieli.haigou.ui.bean.BankCardData;

import java.util.List;

public class BankCardSelectPopup extends PopupWindow implements BankCardSelectAdapter.OnItemClickListener {
    private Activity activity;

    private View popupView;
    private ImageView closeIcon;
    private LinearLayout addBankLayout;
    private RecyclerView bankCardRecycler;
    private BankCardSelectAdapter adapter;

    public BankCardSelectPopup(final Activity activity, List<BankCardData> bankCardDatas, BankCardData checkedBank, int limit) {
        super(activity);

        // Must be assigned before the setBackgroundAlpha call below, which reads it.
        this.activity = activity;

        setBackgroundAlpha(0.5f);
        LayoutInflater inflater =
                (LayoutInflater) activity
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.dialog_bankcard, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable so the popup takes key and touch input; for example, the back key closes it.
        setFocusable(true);

        setAnimationStyle(R.style.popWindowAnimation);
        ColorDrawable dw = new ColorDrawable(-0x50000000);
        setBackgroundDrawable(dw);

        // Dismiss when the touch is released above the popup content
        popupView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Example: if pop_layout starts 400 px down and the finger lifts at y 250, the
                // touch is above the content and the popup closes; a lift at y 500 does nothing.
                // Returning true consumes the event in both cases.
                int top = popupView.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        closeIcon = popupView.findViewById(R.id.iv_close);
        addBankLayout = popupView.findViewById(R.id.ly_addbank);
        bankCardRecycler = popupView.findViewById(R.id.recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        bankCardRecycler.setLayoutManager(layoutManager);
        adapter = new BankCardSelectAdapter(activity);
        adapter.setOnItemClickListener(this);
        bankCardRecycler.setAdapter(adapter);
        // setData receives both the card list and the currently checked card.
        adapter.setData(bankCardDatas, checkedBank);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        addBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the add-card screen opens, so the window alpha is already
                // back to 1 when the new activity starts.
                dismiss();
                // 打开输入银行卡号页面
                BankCardAddActivity.start(activity);
            }
        });
    }

    /**
     * 设置背景透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showAt(View anchorView, String title) {
        // Recorded so that dismiss can hide this view again. With a null anchor the window is
        // dimmed to 0.5 instead of being set to full alpha.
        this.pendingAnchorView = anchorView;
        adapter.setTitle(title);
        if (anchorView != null) {
            anchorView.setVisibility(View.VISIBLE);
            setBackgroundAlpha(1f);
        } else {
            setBackgroundAlpha(0.5f);
        }

    }

    private View pendingAnchorView;

    @Override
    public void dismiss() {
        // Alpha is restored here for every close path, because the close icon, the add-card row,
        // outside touches and card taps all call this method.
        super.dismiss();
        setBackgroundAlpha(1f);

        if (pendingAnchorView != null) {
            pendingAnchorView.setVisibility(View.GONE);
        }
    }

    public void setOnBankCardSelectListener(OnBankCardSelectListener onBankCardSelectListener) {
        this.onBankCardSelectListener = onBankCardSelectListener;
    }

    public OnBankCardSelectListener onBankCardSelectListener;

    @Override
    public void onItemClick(int i, BankCardData bankCardData) {
        // Closes before notifying, so the listener runs with the popup gone and the window at full
        // alpha. With no listener set, a tap only closes the popup.
        dismiss();

        if (onBankCardSelectListener != null) {
            onBankCardSelectListener.onSelect(i, bankCardData);
        }
    }

    public interface OnBankCardSelectListener {
        void onSelect(int i, BankCardData bankCardData);
    }
}
