/*
 * Builds HTML in a reusable buffer, adding one font-colored span for each appended piece. The text
 * appears only when display is called, which also empties the buffer. The append methods return
 * the view so calls can be chained.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * 分段着色的文字：逐段追加带颜色的文字，最后 display 一次显示。
 */
public class HtmlTextView extends AppCompatTextView {

    private final StringBuilder html = new StringBuilder();

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 追加一段文字，颜色取颜色资源
     */
    public HtmlTextView appendColored(Context context, String text, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        // Masking drops the alpha byte, so opaque red 0xFFFF0000 becomes #FF0000. The text is
        // HTML-escaped, so any markup inside it is shown literally.
        html.append(String.format("<font color=\"#%06X\">", color & 0xFFFFFF))
                .append(TextUtils.htmlEncode(text == null ? "" : text))
                .append("</font>");
        return this;
    }

    /**
     * 文字不为空时才追加
     */
    public HtmlTextView appendColoredIfNotEmpty(Context context, String text, int colorRes) {
        if (!TextUtils.isEmpty(text)) {
            appendColored(context, text, colorRes);
        }
        return this;
    }

    /**
     * 显示已追加的文字，然后清空，下次重新拼接。
     */
    public void display() {
        setText(Html.fromHtml(html.toString()));
        html.setLength(0);
    }
}
