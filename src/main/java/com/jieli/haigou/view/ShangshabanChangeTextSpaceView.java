/*
 * Text view that widens letter spacing by putting a no-break space between each pair of characters
 * and scaling those spaces horizontally. Every setText stores the raw text and shows a rebuilt
 * spannable. setSpacing rebuilds from the stored text, so the two calls can come in either order.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可调字间距的文字，用于银行卡号等。
 * 每两个字符之间插入一个按间距缩放的空格。
 */
public class ShangshabanChangeTextSpaceView extends AppCompatTextView {

    // 父类构造时就会调用 setText，所以这两个字段不写初始值
    private float spacing;
    private CharSequence originalText;

    public ShangshabanChangeTextSpaceView(Context context) {
        super(context);
    }

    public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置字间距，0 为正常间距；之后设置的文字也按此间距显示。
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text == null ? "" : text;
        super.setText(buildSpacedText(), BufferType.SPANNABLE);
    }

    private void applySpacing() {
        // Calls the parent directly so the stored raw text is kept and not replaced by the spaced
        // version.
        super.setText(buildSpacedText(), BufferType.SPANNABLE);
    }

    private CharSequence buildSpacedText() {
        if (originalText == null) {
            return "";
        }
        if (spacing <= 0 || originalText.length() < 2) {
            return originalText;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            if (i + 1 < originalText.length()) {
                builder.append('\u00A0');
            }
        }
        SpannableString spanned = new SpannableString(builder);
        // 奇数位是插入的空格，按间距缩放宽度
        for (int i = 1; i < builder.length(); i += 2) {
            // The width factor is (spacing + 1) / 10. For example, spacing 4 makes each space half
            // its normal width, and spacing 9 leaves it unchanged.
            spanned.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }
}
