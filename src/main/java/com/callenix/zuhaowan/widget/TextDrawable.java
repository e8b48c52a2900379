/*
 * Shows left, top and right compound drawables at fixed pixel sizes read from XML attributes
 * instead of each drawable's intrinsic size. The constructors funnel into init, which reads the
 * drawables and their sizes, defaulting each size to 20dp. onMeasure applies those sizes as
 * drawable bounds, and onDraw installs the current drawables with setCompoundDrawables, which uses
 * the bounds already set. The setters swap a drawable and invalidate so the next draw installs it.
 */
package com.callenix.zuhaowan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressLint("AppCompatCustomView")
public class TextDrawable extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept for the resource-id setters, which load drawables from its resources.
     */
    private Context mContext;
    private Drawable drawableLeft;
    private Drawable drawableTop;
    private Drawable drawableRight;
    /**
     * Pixel sizes; each width and height pair becomes the bounds of one drawable.
     */
    private int topHeight;
    private int topWidth;
    private int leftHeight;
    private int leftWidth;
    private int rightHeight;
    private int rightWidth;

    public TextDrawable(Context context) {
        this(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    /**
     * 读取自定义属性
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 13735, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // The numeric indices below are positions in the R.styleable.TextDrawable array, so they
        // depend on the order in which its attributes are declared; reordering them would mix up
        // drawables and sizes.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable);
        drawableLeft = ta.getDrawable(0);
        drawableRight = ta.getDrawable(3);
        drawableTop = ta.getDrawable(6);
        // A missing size attribute falls back to 20dp converted to pixels for the current screen
        // density.
        leftWidth = ta.getDimensionPixelOffset(2, dip2px(context, 20f));
        leftHeight = ta.getDimensionPixelOffset(1, dip2px(context, 20f));
        rightWidth = ta.getDimensionPixelOffset(5, dip2px(context, 20f));
        rightHeight = ta.getDimensionPixelOffset(4, dip2px(context, 20f));
        topWidth = ta.getDimensionPixelOffset(8, dip2px(context, 20f));
        topHeight = ta.getDimensionPixelOffset(7, dip2px(context, 20f));
        // Recycled only after every value has been read, since the TypedArray must not be used
        // afterwards.
        ta.recycle();
    }

    public int dip2px(Context context, float dpValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(dpValue)}, this, changeQuickRedirect, false, 13736, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Adding 0.5 before the cast rounds to the nearest pixel for positive input: at density
        // 2.625, 20dp gives 52.5 + 0.5 = 53.0, cast to 53.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 13737, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds are set only here, after the superclass measure, so a drawable handed to a setter
        // keeps its own bounds until the next measure pass.
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, topWidth, topHeight);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13738, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Runs on every draw after the superclass has already drawn, so a drawable changed since
        // the last draw is installed here while the old set was just drawn; the bottom slot is
        // always cleared.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, null);
    }

    /**
     * Custom drawableLeft
     *
     * @param drawable
     */
    public void setDrawableLeft(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13739, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.drawableLeft = drawable;
        invalidate();
    }

    public void setDrawableLeft(int drawableId) {
        if (PatchProxy.proxy(new Object[]{new Integer(drawableId)}, this, changeQuickRedirect, false, 13740, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loads through the Context saved in the constructor; no bounds are set here.
        this.drawableLeft = mContext.getResources().getDrawable(drawableId);
        invalidate();
    }

    public void setDrawableLeft(int drawableId, boolean isAnim) {
        if (PatchProxy.proxy(new Object[]{new Integer(drawableId), new Byte(isAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13741, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.drawableLeft = mContext.getResources().getDrawable(drawableId);
        // The animation from R.anim.anim_zan runs on the whole view, not only on the drawable.
        if (isAnim) {
            startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_zan));
        }
        invalidate();
    }

    public void setDrawableRight(Drawable drawableRight) {
        if (PatchProxy.proxy(new Object[]{drawableRight}, this, changeQuickRedirect, false, 13742, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.drawableRight = drawableRight;
        invalidate();
    }

    public void setDrawableRight(int drawableId) {
        if (PatchProxy.proxy(new Object[]{new Integer(drawableId)}, this, changeQuickRedirect, false, 13743, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.drawableRight = mContext.getResources().getDrawable(drawableId);
        invalidate();
    }

    public void setDrawableTop(Drawable drawableTop) {
        if (PatchProxy.proxy(new Object[]{drawableTop}, this, changeQuickRedirect, false, 13744, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.drawableTop = drawableTop;
        invalidate();
    }

    public void setDrawableTop(int drawableId) {
        if (PatchProxy.proxy(new Object[]{new Integer(drawableId)}, this, changeQuickRedirect, false, 13745, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        drawableTop = mContext.getResources().getDrawable(drawableId);
        invalidate();
    }

}
