// Stand-in for MultiActionTextView (am.widget.multiactiontextview): a small working replacement.
package am.widget.multiactiontextview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable, coloured stretch of text from start to end.
 */
public class MultiActionClickableSpan extends ClickableSpan {

    private final int start;
    private final int end;
    private final int color;
    private final boolean showUnderline;
    private final boolean interceptClick;
    private final OnTextClickedListener listener;

    /**
     * @param interceptClick whether the tap is meant for this span only, not the whole text view
     */
    public MultiActionClickableSpan(int start, int end, int color, boolean showUnderline,
                                    boolean interceptClick, OnTextClickedListener listener) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.showUnderline = showUnderline;
        this.interceptClick = interceptClick;
        this.listener = listener;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onTextClicked(widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(showUnderline);
    }

    public interface OnTextClickedListener {
        void onTextClicked(View view, MultiActionClickableSpan span);
    }
}
