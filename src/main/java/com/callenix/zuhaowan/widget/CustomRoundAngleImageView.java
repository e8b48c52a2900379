/*
 * Clips an image view's drawing to a rectangle whose four corners can each be rounded by a
 * different radius. initAttributes reads the radii once at construction, onLayout records the
 * view's size, and onDraw uses both to build a clip path before the image itself is drawn. Until
 * the first layout the stored size is 0, so no clip can apply before then.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.callenix.zuhaowan.R;

public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Set only in onLayout and read in onDraw; kept as floats so they feed the Path coordinates
     * directly.
     */
    float viewWidth;
    float viewHeight;
    /**
     * Shared radius in pixels, used for every corner whose own radius resolves to 0.
     */
    private int cornerRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;

    private int defaultRadius = 0;

    public CustomRoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Reads the styled attributes at indices 0 to 4 as pixel offsets, defaulting to 0 when absent.
     * Index 0 is the shared radius and 1 to 4 are the corners in clockwise order from the top
     * left.
     */
    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        cornerRadius = t.getDimensionPixelOffset(0, defaultRadius);
        topLeftRadius = t.getDimensionPixelOffset(1, defaultRadius);
        topRightRadius = t.getDimensionPixelOffset(2, defaultRadius);
        bottomRightRadius = t.getDimensionPixelOffset(3, defaultRadius);
        bottomLeftRadius = t.getDimensionPixelOffset(4, defaultRadius);
        // A corner at 0, whether unset or set to 0, takes the shared radius. For example, shared
        // 20 and top-left 8 gives top-left 8 and the other three corners 20.
        if(defaultRadius == topLeftRadius){
            topLeftRadius = cornerRadius;
        }
        if(defaultRadius == topRightRadius){
            topRightRadius = cornerRadius;
        }
        if(defaultRadius == bottomRightRadius){
            bottomRightRadius = cornerRadius;
        }
        if(defaultRadius == bottomLeftRadius){
            bottomLeftRadius = cornerRadius;
        }
        // The TypedArray must be recycled once all values are read, and no value may be read from
        // it afterwards.
        t.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The wider rounded corner on each side must fit across the width, and the taller one on
        // each end must fit down the height. For example, with every radius 20 both sums are 40.
        int outsideCornerWidth = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int outsideCornerHeight = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        // With the sums of 40, a 40 by 40 view passes the width test but fails the height test,
        // since height must be strictly greater, so it is drawn unclipped.
        if(viewWidth >= outsideCornerWidth && viewHeight > outsideCornerHeight) {
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the rectangle's corner, so
            // it only approximates a circular arc of that radius.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // The clip has to be set before super.onDraw, so that the image drawing it is meant to
            // shape falls inside it.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
