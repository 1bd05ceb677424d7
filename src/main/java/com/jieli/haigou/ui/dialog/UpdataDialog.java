/*
 * Shows a dialog with a content text, an optional title and one of two button rows, chosen by
 * oneButtonMode. The constructors only store values. onCreate applies non-empty strings over the
 * layout defaults, sets cancelability from the mode and shows either ly_one or ly_two. All three
 * buttons end in dismiss, and no result is passed back.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class UpdataDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ly_two)
    LinearLayout lyTwo;
    @BindView(R.id.ly_one)
    LinearLayout lyOne;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * true:单按钮且可取消,false:双按钮且不可取消.
     **/
    private boolean oneButtonMode = false;
    private String content;
    /**
     * Stays null with the three-argument constructor, so onCreate keeps the layout's title.
     */
    private String title;

    public UpdataDialog(Context context, String content, String title, boolean oneButtonMode) {
        super(context, R.style.MyDialogStyleTop);
        this.content = content;
        this.oneButtonMode = oneButtonMode;
        this.title = title;
    }

    /**
     * 默认标题
     *
     * @param context       上下文
     * @param content       内容
     * @param oneButtonMode 是否显示单按钮并可取消
     */
    public UpdataDialog(Context context, String content, boolean oneButtonMode) {
        super(context, R.style.MyDialogStyleTop);
        this.content = content;
        this.oneButtonMode = oneButtonMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gengxin);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Two-button mode makes the dialog non-cancelable, and one-button mode makes it
        // cancelable. The back key is also intercepted separately in onKeyDown.
        setCancelable(oneButtonMode);
        if (oneButtonMode) {
            //显示一个按钮
            lyTwo.setVisibility(View.GONE);
            lyOne.setVisibility(View.VISIBLE);
        } else {
            lyTwo.setVisibility(View.VISIBLE);
            lyOne.setVisibility(View.GONE);
        }
    }

    /**
     * 确定并关闭对话框
     */
    public void confirmDialog() {
        dismiss();
    }

    /**
     * Like confirmDialog, it only dismisses, so these methods alone do not tell which button was
     * pressed.
     */
    public void cancelDialog() {
        dismiss();
    }

    /**
     * Three ids map to two outcomes: tv_quxiao cancels, while tv_queding and tv_queding1 confirm.
     */
    @OnClick({R.id.tv_quxiao, R.id.tv_queding, R.id.tv_queding1})
    public void onClick(View view) {
        switch (view.getId()) {
            //取消按钮
            case R.id.tv_quxiao:
                cancelDialog();
                break;
            //确定按钮
            case R.id.tv_queding:
                confirmDialog();
                break;
            //确定按钮
            case R.id.tv_queding1:
                confirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returning true for KEYCODE_BACK marks the key as handled, so the superclass's back handling
     * is skipped whatever oneButtonMode is. Other keys pass through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


}
