/*
 * Vertical letter index that draws its letters evenly spaced and highlights the one under the
 * finger. It reports that letter to a listener and shows it in an optional overlay text view. The
 * list starts as A to Z plus '#' and can be narrowed from contacts. Drawing and touch handling
 * share the list and the chosen index, and any change to the list resets the index to -1.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jieli.haigou.ui.bean.MyContact;
import com.jieli.haigou.util.CharacterParser;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 通讯录右侧的字母索引条
 * 手指按住或滑动时回调当前字母，并在提示框里放大显示。
 */
public class SideBar extends View {

    private static final String[] ALL_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String letter : ALL_LETTERS) {
            letters.add(letter);
        }
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 触摸时放大显示字母的提示框
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 只显示联系人里出现过的字母，"#" 排在最后；没有联系人时显示全部字母。
     */
    public void setContacts(List<MyContact> contacts) {
        TreeSet<String> found = new TreeSet<>();
        boolean hasOther = false;
        CharacterParser parser = new CharacterParser();
        if (contacts != null) {
            for (MyContact contact : contacts) {
                // Falls back to deriving a sort string from the user name when no sort key is
                // stored.
                String sortLetters = contact.getSortLetters();
                if (sortLetters == null || sortLetters.length() == 0) {
                    sortLetters = parser.toSortLetters(contact.getUserName());
                }
                String first = sortLetters.substring(0, 1).toUpperCase();
                // Only A to Z get their own entries; any other first character, digits included,
                // goes under '#'.
                if (first.charAt(0) >= 'A' && first.charAt(0) <= 'Z') {
                    found.add(first);
                } else {
                    hasOther = true;
                }
            }
        }
        // The tree set sorts and removes duplicates, so contacts filed under B, A and B give the
        // list A, B.
        letters = new ArrayList<>(found);
        if (hasOther) {
            letters.add("#");
        }
        if (letters.isEmpty()) {
            for (String letter : ALL_LETTERS) {
                letters.add(letter);
            }
        }
        choose = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int width = getWidth();
        float singleHeight = (float) getHeight() / letters.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? 0xFFF23A3A : 0xFF666666);
            // Centers each letter in its slot: the slot's middle minus half of ascent plus descent
            // puts the glyph's visual center there. With a 540px view and 27 letters, each slot is
            // 20px tall.
            float y = singleHeight * i + singleHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(letters.get(i), width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Maps the touch height to a slot. For example, y = 250 on a 540px bar with 27 letters
        // gives 250 / 540 * 27 = 12.5, which is index 12, the letter M. Indexes outside the list
        // are ignored below.
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // Reporting only when the index changes means sliding within one slot fires the listener
        // once.
        if (index != choose && index >= 0 && index < letters.size()) {
            String letter = letters.get(index);
            if (listener != null) {
                listener.onTouchingLetterChanged(letter);
            }
            if (textDialog != null) {
                textDialog.setText(letter);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = index;
            invalidate();
        }
        return true;
    }
}
