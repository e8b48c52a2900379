package com.callenix.zuhaowan.widget.VerifyCode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code entry shown as a row of boxes, one digit each, built in code. A hidden EditText takes
 * the typing; filling the last box calls inputComplete(), deleting from a full code calls
 * invalidContent().
 */
public class VerifyCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private static final int CODE_LENGTH = 6;

    private final EditText mEditText;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private InputCompleteListener mListener;
    private String mContent = "";

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = dp(44);
        int gap = dp(8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(1), 0xFFCCCCCC);
            bg.setCornerRadius(dp(4));
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1f);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setLongClickable(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean wasComplete = mContent.length() == CODE_LENGTH;
                mContent = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < mContent.length() ? String.valueOf(mContent.charAt(i)) : "");
                }
                if (mListener != null) {
                    if (mContent.length() == CODE_LENGTH) {
                        mListener.inputComplete();
                    } else if (wasComplete) {
                        mListener.invalidContent();
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEditText, 0);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        return mContent;
    }
}
