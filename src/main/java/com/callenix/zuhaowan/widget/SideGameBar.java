/*
 * Draws a vertical index of "#" and A to Z in equal-height rows and lets the user drag along it to
 * pick a letter. Each touch maps its y position to a row, shows that letter in the attached
 * TextView, reports it through OnchangeString and makes it the highlighted row. Lifting or
 * cancelling hides the TextView and reports that the text is no longer shown. setTextView and
 * setOnChangeLis must both be called before any touch reaches the view.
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

public class SideGameBar extends View {

    /**
     * Touch callback: getChangeString receives the letter under the finger on each in-range touch
     * event, and setTextShow reports true while touching and false on release or cancel.
     */
    public interface OnchangeString {
        void getChangeString(String str);

        void setTextShow(boolean isTextShow);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint mPaint;
    private Paint paint;
    /**
     * Row order on screen, top to bottom; an index into this array is both the row number and the
     * value kept in select.
     */
    protected String[] letters = {"#", "A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z"};
    private Context mContext;
    OnchangeString changeListener;
    private boolean isShow = false;


    private int itemHeight;
    private Rect rect = new Rect();
    private int position;
    /**
     * Index into letters of the highlighted row; it starts at 0, the "#" row, and changes only
     * through setSelect.
     */
    private int select = 0;
    TextView textView;

    public SideGameBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SideGameBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SideGameBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13629, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        mContext = context;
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
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13631, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        // Integer division splits the height evenly, leaving any remainder pixels blank at the
        // bottom; a 540-pixel view gives 27 rows of 20 pixels.
        itemHeight = getHeight() / letters.length;
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_9));
        for (int i = 0; i < letters.length; i++) {

            String text = letters[i];
            mPaint.getTextBounds(text, 0, text.length(), rect);
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (i == select) {
                Paint paint = new Paint();
                paint.setColor(getResources().getColor(R.color.orange_color_text_20));
                // The highlight circle is centred in its row; for row 2 with 20-pixel rows the
                // centre is at y = 40 + 10 = 50.
                canvas.drawCircle(getWidth() / 2, itemHeight * i + (itemHeight / 2), getResources().getDimensionPixelOffset(R.dimen.dp_7), paint);
                mPaint.setColor(getResources().getColor(R.color.orange_color_text));
            } else {
                mPaint.setColor(getResources().getColor(R.color.txt_title_color));
            }
            int textHeight = rect.height();
            int textWidth = rect.width();
            // drawText takes a baseline, so half the measured glyph height is added to the row
            // centre; with 20-pixel rows and a 10-pixel glyph, row 2 draws at 40 + 5 + 10 = 55.
            int pointY = itemHeight * i + textHeight / 2 + itemHeight / 2;
            canvas.drawText(text, getWidth() / 2, pointY, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 13630, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        itemHeight = getHeight() / letters.length;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13632, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        final float y = event.getY();
        // Release or cancel ends the drag and hides the popup letter, but select keeps the last
        // letter, so it stays highlighted after the redraw.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isShow = false;
            textView.setVisibility(GONE);
            changeListener.setTextShow(false);
            invalidate();
            return true;
        }
        isShow = true;
        // Truncation gives the row; with 20-pixel rows, y = 45 falls in row 2, "B". A point less
        // than one row above the top truncates to 0 and selects "#", while points past the last
        // row fail the check below and change nothing.
        position = (int) (y / itemHeight);
        if (position < letters.length && position >= 0) {
            textView.setVisibility(VISIBLE);
            textView.setText(letters[position]);
            changeListener.getChangeString(letters[position]);
            changeListener.setTextShow(true);
            setSelect(letters[position]);
            invalidate();
        }

        // Returning true for every action keeps this view receiving the rest of the gesture,
        // including the move events that drive dragging.
        return true;
    }

    public void setOnChangeLis(OnchangeString str) {
        changeListener = str;
    }

    public void setSelect(String input) {
        if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 13633, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < letters.length; ++i) {
            // The first matching entry wins; input not found in letters leaves select unchanged.
            if (letters[i].equals(input)) {
                //保存定位 返回的位置索引
                select = i;
                break;
            }
        }
    }

    /**
     * Highlights the row of the given letter (as setSelect) and redraws the bar.
     */
    public void setChoose(String input) {
        setSelect(input);
        invalidate();
    }

    public void setTextView(TextView mTextView) {
        this.textView = mTextView;
    }
}
