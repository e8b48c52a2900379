package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows long text collapsed to its first lines, ending in "..." and a "全文"
 * (full text) label; tapping the label shows the whole text followed by "收起" (collapse), and
 * tapping that collapses it again. Text that fits is shown unchanged. The text is cut as soon as
 * the view has a width, so getText() right after setText() already holds the cut text.
 */
public class CollapsedTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "全文";
    private static final String COLLAPSE_TEXT = "收起";
    private static final int LABEL_COLOR = Color.parseColor("#5A7DB5");

    private CharSequence mOriginalText;
    private boolean mExpanded;
    private boolean mSettingInternally;
    /** Range of the expand / collapse label in the shown text, or -1 when there is none. */
    private int mLabelStart = -1;
    private int mLabelEnd = -1;

    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mSettingInternally) {
            super.setText(text, type);
            return;
        }
        mOriginalText = text;
        mExpanded = false;
        mLabelStart = mLabelEnd = -1;
        super.setText(text, type);
        applyCollapse();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    applyCollapse();
                }
            });
        }
    }

    private void applyCollapse() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (TextUtils.isEmpty(mOriginalText) || width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(mOriginalText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            shown.append(mOriginalText);
            mLabelStart = mLabelEnd = -1;
        } else if (mExpanded) {
            shown.append(mOriginalText).append(" ");
            appendLabel(shown, COLLAPSE_TEXT);
        } else {
            int lastLine = COLLAPSED_LINES - 1;
            int lastStart = layout.getLineStart(lastLine);
            int end = layout.getLineEnd(lastLine);
            float room = width - getPaint().measureText(ELLIPSIS + EXPAND_TEXT);
            // Drop characters from the end of the last shown line until the line plus the
            // ellipsis and label fits.
            while (end > lastStart && (getPaint().measureText(mOriginalText, lastStart, end) > room
                    || mOriginalText.charAt(end - 1) == '\n')) {
                end--;
            }
            shown.append(mOriginalText.subSequence(0, end)).append(ELLIPSIS);
            appendLabel(shown, EXPAND_TEXT);
        }
        mSettingInternally = true;
        super.setText(shown, BufferType.SPANNABLE);
        mSettingInternally = false;
    }

    private void appendLabel(SpannableStringBuilder builder, String label) {
        mLabelStart = builder.length();
        builder.append(label);
        mLabelEnd = builder.length();
        builder.setSpan(new ForegroundColorSpan(LABEL_COLOR), mLabelStart, mLabelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean isOnLabel(MotionEvent event) {
        Layout layout = getLayout();
        if (mLabelStart < 0 || layout == null) {
            return false;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        return offset >= mLabelStart && offset <= mLabelEnd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOnLabel(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mExpanded = !mExpanded;
                applyCollapse();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
