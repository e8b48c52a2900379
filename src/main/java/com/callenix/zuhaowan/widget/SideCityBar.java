/*
 * Draws a vertical index strip of "#" and A to Z in equal-height rows and turns touches on it into
 * letter selections. onMeasure sets the row height that both onDraw and onTouchEvent depend on.
 * While a finger is down, the touched row is outlined, its letter is shown in the attached
 * TextView and passed to the listener. Lifting or cancelling hides both and clears the outline. A
 * TextView and a listener must be set before touches arrive, since every touch path dereferences
 * them.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SideCityBar extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order fixes each entry's row, so index i is drawn in row i and hit by touches in that row.
     */
    private String[] letterStrings = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Context mContext;
    TextView letterView;
    OnchangeString changeListener;
    /**
     * Fills the letter glyphs; its colour is overwritten in onDraw before each letter is drawn,
     * while paint below outlines the selected row.
     */
    private Paint mPaint;
    /**
     * Row height in pixels, zero until onMeasure runs.
     */
    private int heght;
    private Paint paint;
    /**
     * isShow and postion together choose which row, if any, onDraw outlines.
     */
    private boolean isShow = false;
    private int postion;
    /**
     * Reused for every letter's text bounds so drawing allocates no new Rect.
     */
    private Rect rect = new Rect();

    public SideCityBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SideCityBar(Context context) {
        super(context);
        init(context);
    }

    public SideCityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by all three constructors; letters use a 30 px text size.
     */
    private void init(Context context) {
        // When PatchProxy reports the call as supported, the rest of the body is skipped; the same
        // check opens every overridden method here.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13625, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mContext = context;
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(30);
        mPaint.setAntiAlias(true);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13627, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        setBackgroundColor(getResources().getColor(R.color.white));
        for (int i = 0; i < letterStrings.length; i++) {
            String str = letterStrings[i];
            mPaint.getTextBounds(str, 0, str.length(), rect);
            mPaint.setColor(getResources().getColor(R.color.txt_title_color));
            int height = rect.height();
            int width = rect.width();
            int x = getWidth() / 2 - width / 2;
            // Baseline of row i is half a row down plus half the glyph height, e.g. heght 20, a
            // glyph 10 tall and i=1 give 10+5+20=35.
            int y = heght / 2 + height / 2 + heght * i;
            canvas.drawText(str, x, y, mPaint);

            if (isShow) {
                if (i == postion) {
                    // Square of side heght centred horizontally on the row, e.g. width 40 and
                    // heght 20 give left 10 and right 30.
                    canvas.drawRect((getWidth() - heght) / 2, 0 + heght * i, (getWidth() + heght) / 2, heght + heght * i, paint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 13626, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Splits the measured height evenly over the 27 entries, e.g. 540 px gives 20 px rows.
        // getMeasuredHeight() returns the size just set from these measure specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        heght = getMeasuredHeight() / letterStrings.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13628, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            // Returns the boolean that PatchProxy supplied instead of handling the event.
            return (Boolean) result.result;
        }
        float y = event.getY();
        // Both end states reset the selection, so the outline and the popup letter disappear
        // together.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isShow = false;
            letterView.setVisibility(GONE);
            changeListener.setTextShow(false);
            invalidate();
            return true;
        }
        isShow = true;
        // The cast truncates toward zero, e.g. heght 20 and y 45 give row 2, "B"; y -5 gives 0, so
        // a touch just above the top still selects "#".
        postion = (int) (y / heght);
        // Out-of-range rows leave the TextView and listener untouched, and onDraw outlines nothing
        // because no row index matches.
        if (postion < letterStrings.length && postion >= 0) {
            letterView.setVisibility(VISIBLE);
            letterView.setText(letterStrings[postion]);
            changeListener.getChangeString(letterStrings[postion]);
            changeListener.setTextShow(true);
            invalidate();
        }

        // Consuming every event, including the first DOWN, keeps later MOVE and UP events coming
        // to this view.
        return true;
    }

    public void setOnChangeLis(OnchangeString changeListener) {
        this.changeListener = changeListener;
    }

    public void setTextView(TextView letterView) {
        this.letterView = letterView;
    }

    /**
     * Receives the selected letter through getChangeString and whether the popup letter is visible
     * through setTextShow.
     */
    public interface OnchangeString {
        void getChangeString(String str);

        void setTextShow(boolean isShow);
    }
}
