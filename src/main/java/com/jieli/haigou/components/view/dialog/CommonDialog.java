/*
 * Configurable confirm dialog built through its nested Builder, whose setters write directly into
 * the dialog's private fields before it is shown. onCreate inflates the layout and binds the
 * views. show calls the framework show, which runs onCreate on first display, and only after that
 * does updateViews copy the stored texts, colours, typeface and listeners onto those views.
 * doubleButtons chooses between a left and right pair of buttons and a single button, and every
 * button dismisses the dialog before calling its listener. Settings changed after show take effect
 * on the next show.
 */
package com.jieli.haigou.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.util.StringUtils;

public class CommonDialog extends Dialog {
    private Context context;

    /**
     * Private, so instances come only from Builder, which always passes the commonDialog style.
     */
    private CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @BindView(R.id.text_content_first)
    TextView mTextContentFirst;
    @BindView(R.id.text_content_second)
    TextView mTextContentSecond;
    @BindView(R.id.text_single)
    TextView mTextSingle;
    @BindView(R.id.layout_double)
    LinearLayout mLayoutDouble;
    @BindView(R.id.text_left)
    TextView mTextLeft;
    @BindView(R.id.text_right)
    TextView mTextRight;

    /**
     * A null or empty string keeps the layout's own text on a button, or hides a content line.
     */
    private String firstContent, secondContent, leftText, rightText, singleText;
    private boolean canceledOnTouchOutside = false;
    private boolean doubleButtons = true;
    /**
     * These hold colour resource ids, not colour values; updateViews resolves them through
     * getResources().getColor.
     */
    private int firstContentColor = R.color.color_4A4A4A;
    private int singleTextColor = R.color.black;
    private int leftTextColor = R.color.c_9B9B9B;
    private Typeface singleTypeface = Typeface.DEFAULT;

    private View.OnClickListener leftListener;
    private View.OnClickListener positiveListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_builder);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // super.show must come first: on first display it runs onCreate, which binds the views
        // that updateViews writes to, and before that the view fields are null.
        super.show();
        updateViews();
    }

    private void updateViews() {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Each content line is set to GONE when its text is null or empty, so it takes no space.
        if (StringUtils.isNotEmpty(firstContent)) {
            mTextContentFirst.setVisibility(View.VISIBLE);
            mTextContentFirst.setText(firstContent);
            mTextContentFirst.setTextColor(context.getResources().getColor(firstContentColor));
        } else {
            mTextContentFirst.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(secondContent)) {
            mTextContentSecond.setVisibility(View.VISIBLE);
            // The second line has no colour option and keeps whatever colour the layout gives it.
            mTextContentSecond.setText(secondContent);
        } else {
            mTextContentSecond.setVisibility(View.GONE);
        }
        // Double mode hides the single button and shows the pair; single mode does the reverse.
        if (doubleButtons) {
            mTextSingle.setVisibility(View.GONE);
            mLayoutDouble.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(leftText)) {
                mTextLeft.setText(leftText);
            }
            // The left colour is applied even when leftText is empty, unlike the single button's
            // colour.
            mTextLeft.setTextColor(context.getResources().getColor(leftTextColor));
            if (StringUtils.isNotEmpty(rightText)) {
                mTextRight.setText(rightText);
            }
            // Each button dismisses first and then calls its listener if one was set; leftListener
            // serves only this button.
            mTextLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (StringUtils.isNotNull(leftListener)) {
                        leftListener.onClick(v);
                    }
                }
            });
            // The right button and the single button share positiveListener.
            mTextRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (StringUtils.isNotNull(positiveListener)) {
                        positiveListener.onClick(v);
                    }
                }
            });
        } else {
            mTextSingle.setVisibility(View.VISIBLE);
            mLayoutDouble.setVisibility(View.GONE);
            // Colour and typeface are applied only together with a non-empty singleText; otherwise
            // the layout's defaults stay.
            if (StringUtils.isNotEmpty(singleText)) {
                mTextSingle.setText(singleText);
                mTextSingle.setTextColor(context.getResources().getColor(singleTextColor));
                mTextSingle.setTypeface(singleTypeface);
            }
            mTextSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (StringUtils.isNotNull(positiveListener)) {
                        positiveListener.onClick(v);
                    }
                }
            });

        }
    }

    /**
     * Holds one dialog instance created up front; each setter returns this for chaining, and show
     * displays that same instance every time it is called.
     */
    public static class Builder {

        private CommonDialog dialog;

        public Builder(Context context) {
            dialog = new CommonDialog(context, R.style.commonDialog);
        }

        /**
         * 是否显示两个按钮，默认显示两个
         *
         * @param doubleButtons
         * @return
         */
        public Builder setDoubleButtons(boolean doubleButtons) {
            dialog.doubleButtons = doubleButtons;
            return this;
        }

        public Builder setFirstContent(String firstContent) {
            dialog.firstContent = firstContent;
            return this;
        }

        public Builder setFirstContentColor(int color) {
            dialog.firstContentColor = color;
            return this;
        }

        public Builder setSecondContent(String secondContent) {
            dialog.secondContent = secondContent;
            return this;
        }

        public Builder setSingleText(String singleText) {
            dialog.singleText = singleText;
            return this;
        }

        public Builder setSingleTextColor(int singleTextColor) {
            dialog.singleTextColor = singleTextColor;
            return this;
        }

        public Builder setSingleTypeface(Typeface singleTypeface) {
            dialog.singleTypeface = singleTypeface;
            return this;
        }


        public Builder setLeftText(String leftText) {
            dialog.leftText = leftText;
            return this;
        }

        public Builder setLeftTextColor(int color) {
            dialog.leftTextColor = color;
            return this;
        }

        public Builder setRightText(String rightText) {
            dialog.rightText = rightText;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setLeftListener(View.OnClickListener onClickListener) {
            dialog.leftListener = onClickListener;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener onClickListener) {
            dialog.positiveListener = onClickListener;
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
