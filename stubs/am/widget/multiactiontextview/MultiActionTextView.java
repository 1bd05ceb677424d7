// Stand-in for MultiActionTextView (am.widget.multiactiontextview): a small working replacement.
package am.widget.multiactiontextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in which some stretches of the text are links, each with its own action.
 */
public class MultiActionTextView extends AppCompatTextView {

    public MultiActionTextView(Context context) {
        this(context, null);
    }

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(@StringRes int resId, MultiActionClickableSpan... spans) {
        setText(getContext().getText(resId), spans);
    }

    public void setText(CharSequence text, MultiActionClickableSpan... spans) {
        SpannableString spannable = new SpannableString(text);
        for (MultiActionClickableSpan span : spans) {
            int start = Math.max(0, Math.min(span.getStart(), text.length()));
            int end = Math.max(start, Math.min(span.getEnd(), text.length()));
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setText(spannable);
    }
}
