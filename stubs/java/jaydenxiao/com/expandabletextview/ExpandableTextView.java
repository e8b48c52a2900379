// Stand-in for ExpandableTextView (jaydenxiao.com.expandabletextview), not served by any registry:
// only the members the app calls. Built in code: the text, cut to a few lines, with a
// "展开"/"收起" toggle under it that shows only when the text is longer than that.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 3;

    private final TextView mText;
    private final TextView mToggle;
    private boolean mCollapsed = true;
    private boolean mNeedMeasureLines;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mText.setTextColor(0xFF666666);
        mText.setTextSize(14);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextColor(0xFF999999);
        mToggle.setTextSize(13);
        mToggle.setGravity(Gravity.END);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        mToggle.setPadding(0, pad, 0, pad);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            applyState();
        });
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mCollapsed = true;
        mNeedMeasureLines = true;
        mText.setText(text);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mNeedMeasureLines) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The line count is known only once the full text has been measured.
        mNeedMeasureLines = false;
        mToggle.setVisibility(GONE);
        mText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mText.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        mToggle.setVisibility(VISIBLE);
        applyState();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyState() {
        mText.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggle.setText(mCollapsed ? "展开" : "收起");
    }
}
