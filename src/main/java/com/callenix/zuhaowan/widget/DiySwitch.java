/*
 * Draws a two-state toggle from three bitmaps, an off or on track at the view's origin with a
 * thumb over it. The view is its own touch listener, and each finger lift calls setchecked with
 * the opposite state and then notifies the single registered SwitchCheckedListener. A direct call
 * to setchecked changes and redraws the state without notifying the listener.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.callenix.zuhaowan.R;

public class DiySwitch extends View implements View.OnTouchListener {
    /**
     * Decoded once at construction and drawn unscaled; the on bitmap's width sets the thumb's
     * travel.
     */
    private Bitmap offBitmap;
    private Bitmap onBitmap;
    private Bitmap thumbBitmap;

    private boolean touched = false;
    private boolean checked = false;

    /**
     * 0 when unchecked and the off bitmap's width when checked. onDraw compares it with half of
     * the on bitmap's width, using integer division.
     */
    private float thumbPosition;
    private float positionOffset;

    public DiySwitch(Context context) {
        super(context);
        loadBitmaps();
    }

    public DiySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    /**
     * Registering the touch listener here means every constructor ends with the view handling its
     * own touches.
     */
    private void loadBitmaps() {
        onBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.on_btn);
        offBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.off_btn);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_btn);
        setOnTouchListener(this);
    }

    /**
     * The track choice follows thumbPosition and the thumb follows checked. setchecked, which
     * taps also use, sets both.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        if (thumbPosition <= (onBitmap.getWidth() / 2)) {
            canvas.drawBitmap(offBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(onBitmap, matrix, paint);
        }

        float left;
        // Checked places the thumb 5 pixels in from the track's right end, and unchecked 5 from
        // its left. For example, a 100-pixel track and a 40-pixel thumb give left values of 55 and
        // 5.
        if (checked) {
            left = onBitmap.getWidth() - thumbBitmap.getWidth() - 5;
        } else {
            left = 5;
        }
        // This keeps the thumb within the track. With a 98-pixel thumb on a 100-pixel track,
        // checked gives -3, which becomes 0, and unchecked gives 5, which becomes 2.
        if (left < 0) {
            left = 0;
        } else if (left > (onBitmap.getWidth() - thumbBitmap.getWidth())) {
            left = onBitmap.getWidth() - thumbBitmap.getWidth();
        }
        // The 5-pixel top offset is fixed, regardless of the thumb's and the track's heights.
        canvas.drawBitmap(thumbBitmap, left, 5, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            // The state flips only on lift, so a press that moves off the view and is lifted still
            // toggles it.
            case MotionEvent.ACTION_UP: {
                setchecked(!checked);
                if (changeListener != null) {
                    // Reads checked after setchecked has run, so the listener receives the new
                    // state.
                    changeListener.onCheckedChanged(this, checked);
                }
                break;
            }
        }
        // Redraws after every touch event, including moves and presses that change nothing.
        invalidate();
        // Returning true consumes the whole gesture, so click listeners set on this view are not
        // reached through touch.
        return true;
    }

    // 设置开关初始状态的接口
    public void setchecked(boolean checked) {
        // Both fields change together, so the track and the thumb show the same state on the next
        // draw.
        if (checked) {
            thumbPosition = offBitmap.getWidth();
        } else {
            thumbPosition = 0;
        }
        this.checked = checked;
        invalidate();
    }

    // 自定义的开关点击监听器
    public interface SwitchCheckedListener {
        /**
         * Called only from touch handling, after the state has already changed.
         */
        void onCheckedChanged(DiySwitch diySwitch, boolean isChecked);
    }

    // 自定义的开关点击变化监听器
    private SwitchCheckedListener changeListener;

    // 设置自定义开关点击变化监听器的接口
    public void setonchangedlistener(SwitchCheckedListener listener) {
        // Replaces any earlier listener; null turns notification off.
        changeListener = listener;
    }

    public boolean getCheck() {
        return checked;
    }
}
