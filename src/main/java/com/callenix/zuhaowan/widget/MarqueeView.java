/*
 * Shows short text notices one at a time, flipping between them with in and out animations. init
 * reads the interval, duration, text size and color from attributes and sets up the flipper.
 * Notices arrive either as a ready list through showNotices, or one at a time through addNotice,
 * which waits for a layout so the width is known and then cuts the text into page-sized pieces.
 * Both paths end in updateViews, which rebuilds every child TextView from the notices list.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.callenix.zuhaowan.R;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    private Context context;
    /**
     * The same list instance is shared with callers through getNotices and setNotices. splitNotice
     * appends to it, so added notices pile up until it is replaced.
     */
    private List<String> notices;

    /**
     * True only when the duration attribute is given, so the animation resources keep their own
     * durations otherwise.
     */
    private boolean customAnimDuration = false;
    private int flipInterval = 2000;
    private int animDuration = 500;
    /**
     * In sp, since createTextView passes it to TextView.setTextSize, which takes sp.
     */
    private int textSize =14;
    private int textColor = 0xffffffff;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }

        // Attribute indices 0 to 3 are read as flip interval, animation duration, text size and
        // text color, each keeping its field default when absent.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);

        flipInterval = ta.getInteger(0, flipInterval);
        customAnimDuration = ta.hasValue(1);
        animDuration = ta.getInteger(1, animDuration);
        if (ta.hasValue(2)) {
            // The size is read as a pixel dimension and converted through DensityUtil.px2sp, then
            // truncated to an int.
            textSize = (int) ta.getDimension(2, textSize);
            textSize = DensityUtil.px2sp(this.context, textSize);
        }
        textColor = ta.getColor(3, textColor);
        ta.recycle();

        setFlipInterval(flipInterval);

        // Both animations are loaded per view, so changing the duration here does not affect other
        // users of the same resource.
        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (customAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (customAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * Null or empty text is ignored.
     */
    public void addNotice(final String notice) {
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        // The width is 0 until the view is laid out, so splitting waits for the next global
        // layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes each addNotice split its notice exactly once.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                splitNotice(notice,getWidth());
            }
        });
    }

    /**
     * Replaces the list rather than appending to it; null or an empty list leaves the current
     * children shown.
     */
    public void showNotices(List<String> notices) {
        setNotices(notices);
        updateViews();
    }

    /**
     * Shows the given notices, flipping through them when there are several; same as showNotices.
     */
    public void startWithList(List<String> notices) {
        showNotices(notices);
    }

    /**
     * Characters per page are the width in dp divided by the text size (at least one), so each character counts
     * as textSize dp wide. E.g. 280 dp at size 14 gives 20 per page, and a 45-character notice
     * becomes 20, 20 and 5. A width of 0 throws.
     */
    private void splitNotice(String notice,int viewWidth){
        int noticeLen = notice.length();
        int width = DensityUtil.px2dp(context,viewWidth);
        int lineCount = Math.max(1, width / textSize);
        if (width == 0) {
            throw new RuntimeException("Please set MarqueeView width !");
        }
        if (noticeLen <= lineCount) {
            notices.add(notice);
        } else {
            int pageCount = noticeLen / lineCount + ((noticeLen % lineCount != 0) ? 1 : 0);
            for (int i = 0; i < pageCount; i++) {
                int start = i * lineCount;
                int end = (i + 1) * lineCount >= noticeLen ? noticeLen : (i + 1) * lineCount;
                notices.add(notice.substring(start, end));
            }
        }
        updateViews();

    }

    /**
     * Returns false without touching the children when there is nothing to show, and true after
     * rebuilding.
     */
    public boolean updateViews() {
        if (notices == null || notices.size() == 0) {
            return false;
        }
        // Every notice gets a new TextView on each call, so earlier children are dropped first to
        // avoid showing duplicates.
        removeAllViews();
        for (String notice : notices) {
            addView(createTextView(notice));
        }
        // A single notice stays still, since flipping through one child would only replay the
        // animation.
        if (notices.size() > 1) {
            startFlipping();
        }
        return true;

    }

    /**
     * Single line with an end ellipsis, so a piece longer than the width is cut off visibly rather
     * than wrapped.
     */
    private TextView createTextView(String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * Returns the live list; changes to it appear on screen only after updateViews.
     */
    public List<String> getNotices() {
        return notices;
    }

    /**
     * Stores the reference as given; a null list makes updateViews return false.
     */
    public void setNotices(List<String> notices) {
        this.notices = notices;
    }
}
