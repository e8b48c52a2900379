package com.callenix.zuhaowan.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.callenix.zuhaowan.widget.edit.model.FormatRange;
import com.callenix.zuhaowan.widget.edit.model.Range;
import com.callenix.zuhaowan.widget.edit.util.FormatRangeManager;
import com.callenix.zuhaowan.widget.edit.util.User;

/**
 * Edit text with @mentions that behave as one block: insertUser() adds a coloured "@name", the
 * cursor cannot be placed inside a mention, and a backspace right after one deletes it whole.
 * Add a MentionTextWatcher so that the mentions follow other edits of the text.
 */
public class MentionEditText extends AppCompatEditText {

    private static final int MENTION_COLOR = 0xFF5A7DB5;

    private FormatRangeManager mRangeManager;

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormatRangeManager getRangeManager() {
        // Created on first use: TextView's constructor may report selection changes first.
        if (mRangeManager == null) {
            mRangeManager = new FormatRangeManager();
        }
        return mRangeManager;
    }

    /** Inserts "@" + the user's name at position as a mention. */
    public void insertUser(User user, int position) {
        Editable editable = getText();
        if (editable == null || user == null) {
            return;
        }
        int start = Math.max(0, Math.min(position, editable.length()));
        SpannableString mention = new SpannableString(user.charSequence());
        mention.setSpan(new ForegroundColorSpan(MENTION_COLOR), 0, mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.insert(start, mention);
        getRangeManager().add(new FormatRange(start, start + mention.length(), user));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mRangeManager == null || mRangeManager.isEmpty()) {
            return;
        }
        Range startRange = mRangeManager.getRangeAround(selStart);
        Range endRange = mRangeManager.getRangeAround(selEnd);
        if (selStart == selEnd) {
            if (startRange != null) {
                setSelection(startRange.getAnchorPosition(selStart));
            }
        } else if (startRange != null || endRange != null) {
            int newStart = startRange != null ? startRange.getFrom() : selStart;
            int newEnd = endRange != null ? endRange.getTo() : selEnd;
            setSelection(newStart, newEnd);
        }
    }

    /** Deletes the whole mention ending at the cursor; false if there is none. */
    private boolean deleteMentionBeforeCursor() {
        int start = getSelectionStart();
        if (mRangeManager == null || start != getSelectionEnd()) {
            return false;
        }
        Range range = mRangeManager.getRangeEndingAt(start);
        if (range == null || getText() == null) {
            return false;
        }
        getText().delete(range.getFrom(), range.getTo());
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deleteMentionBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && deleteMentionBeforeCursor()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
