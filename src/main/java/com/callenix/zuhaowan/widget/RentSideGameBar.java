/*
 * Draws a vertical A–Z index strip and reports the letter under the finger. The height is split
 * into 26 equal slots. onDraw centres each letter in its slot and puts a filled circle behind the
 * selected one. onTouchEvent maps the touch y to a slot, updates the indicator TextView, notifies
 * the listener and redraws. setTextView and setOnChangeLis must both be called before the first
 * touch, because every touch event uses them.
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

public class RentSideGameBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    //A-Z 做索引
    protected String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Paint mPaint;
    private Paint paint;
    /**
     * Height of one letter slot in pixels: the view height divided by 26, so a 520 px view gives
     * 20.
     */
    private int heght;//每个字母的 高度
    private int postion;//滑动的position
    private Context mContext;
    private boolean isShow = false;
    private Rect rect = new Rect();
    SideGameBar.OnchangeString changeListener;
    //点击的时候显示的textView
    TextView indicatorText;
    /**
     * Index into letters of the highlighted letter. It starts at 0, so "A" is highlighted before
     * any touch.
     */
    private int select = 0;

    public RentSideGameBar(Context context) {
        super(context);
        init(context);
    }

    public RentSideGameBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RentSideGameBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13564, new Class[]{Context.class}, Void.TYPE).isSupported) {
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
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 13565, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getHeight() still returns the previous layout's height here. onDraw recomputes this
        // value on every draw, so touches use the size from the latest draw.
        heght = getHeight() / letters.length;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13566, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        heght = getHeight() / letters.length;
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_9));
        for (int i = 0; i < letters.length; i++) {
            String letter = letters[i];
            // Fills rect with this letter's text bounds; onDraw uses its height to centre the
            // glyph vertically.
            mPaint.getTextBounds(letter, 0, letter.length(), rect);
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (i == select) {
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#FF4949"));
                // The circle is centred in the slot: with 20 px slots, letter 3 ("D") gets its
                // centre at y = 20·3 + 10 = 70.
                canvas.drawCircle(getWidth() / 2, heght * i + heght / 2, getResources().getDimensionPixelOffset(R.dimen.dp_7), paint);
                mPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                mPaint.setColor(Color.rgb(34, 34, 34));
            }
            // The baseline is the slot centre plus half the glyph height, so the glyph sits
            // centred in its slot. For example, a centre of 70 and a glyph height of 14 give y =
            // 77.
            int y = rect.height() / 2 + heght * i + heght / 2;
            int w = rect.width();
            canvas.drawText(letter, getWidth() / 2, y, mPaint);
            if (isShow) {

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13567, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        float f = event.getY();
        // Lifting or cancelling hides the indicator, tells the listener to hide its text and
        // redraws; the highlight stays on the last letter.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isShow = false;
            indicatorText.setVisibility(GONE);
            changeListener.setTextShow(false);
            invalidate();
            return true;
        }
        isShow = true;
        // Float division and then truncation toward zero: y = 65 with 20 px slots gives 3.25, so
        // slot 3, "D". Because of the truncation, y between -20 and 0 also gives slot 0. Slots
        // outside 0–25 are skipped, but the event is still consumed.
        postion = (int) (f / heght);
        if (postion < letters.length && postion >= 0) {
            indicatorText.setVisibility(VISIBLE);
            indicatorText.setText(letters[postion]);
            changeListener.getChangeString(letters[postion]);
            changeListener.setTextShow(true);
            setSelect(letters[postion]);
            invalidate();
        }
        // Returning true for every action keeps the later MOVE and UP events of the gesture coming
        // to this view.
        return true;

    }

    public void setOnChangeLis(SideGameBar.OnchangeString listener) {

        this.changeListener = listener;
    }

    /**
     * Searches letters in order for the first one equal to slect. An unknown or null string leaves
     * the highlight unchanged. Nothing is redrawn here, so callers outside the touch path need
     * invalidate() to show the change.
     */
    public void setSelect(String slect) {
        if (PatchProxy.proxy(new Object[]{slect}, this, changeQuickRedirect, false, 13568, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < letters.length; i++) {
            if (letters[i].equals(slect)) {
                select = i;
                break;
            }
        }

    }


    public interface OnchangeString {
        void getChangeString(String changedString);

        void setTextShow(boolean isShow);
    }

    public void setTextView(TextView indicatorText) {
        this.indicatorText = indicatorText;
    }

}
