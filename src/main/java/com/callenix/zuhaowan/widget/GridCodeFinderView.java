/*
 * Draws a square scan frame on a barcode scanner view, with four corner brackets and an animated
 * scan band that sweeps down the frame. onLayout sizes the frame, builds the bracket path and
 * starts a looping ValueAnimator. Each animator tick moves a shared Matrix, sets it as the local
 * matrix of the gradient shaders and invalidates, so onDraw repaints the grid lines and/or radar
 * fill with the bright band shifted. The grid path and shaders are built lazily on first draw for
 * the chosen style, so color and density setters must run before that to take effect. Attaching
 * restarts the animator and detaching cancels it.
 */
package com.callenix.zuhaowan.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.dm7.barcodescanner.core.ViewFinderView;

public final class GridCodeFinderView extends ViewFinderView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int mBoundaryColor;
    /**
     * Color of the bright scan band; it is read only when a gradient shader is first built, so
     * later changes don't reach shaders already made.
     */
    private int mScancolor;
    /**
     * Holds one of style_gridding, style_radar or style_hybrid; it is read on every onDraw, and
     * any other value falls back to the grid.
     */
    private int mScanStyle = 2;
    /**
     * Milliseconds per top-to-bottom sweep; it is read only when initScanValueAnim builds the
     * animator.
     */
    private int mScanAnimatorDuration = 1800;
    private float mBoundaryStrokeWidth = 8.0f;
    private float mGriddingLineWidth = 2.0f;
    /**
     * Cells per row and per column; the grid path gets density + 1 lines in each direction.
     */
    private int mGriddingDensity = 40;
    /**
     * Fraction of the frame width used as each corner bracket arm, e.g. 0.06 × 675 px gives 40.5
     * px.
     */
    private float mCornerLineLenRatio = 0.06f;
    private ValueAnimator mValueAnimator;
    private Path mGriddingPath;
    /**
     * Shared vertical translation for both gradient shaders; the animator rewrites it each frame,
     * and init starts it at 30 px.
     */
    private Matrix mScanMatrix;
    private Paint mLinePaint;
    private Paint mScanPaint_Gridding;
    private Paint mScanPaint_Radio;
    private LinearGradient mLinearGradient_Gridding;
    private LinearGradient mLinearGradient_Radar;
    private Path mBoundaryLinePath;
    private float mCornerLineLen = 50f;
    /*============View定义的成员参数区===============*/

    //框的尺寸
    private Rect mFrame;


    /*============扫描网格类型区====================*/

    //网格扫描
    public static final int style_gridding = 0;
    //雷达扫描
    public static final int style_radar = 1;
    //混合扫描
    public static final int style_hybrid = 2;

    /*============Public方法区===================*/

    /**
     * 设置边框样式
     *
     * @param lineColor         线条颜色
     * @param lineStrokeWidth   线条宽度
     * @param cornerLineLenRato 角部线条长度占总长度的比例
     */
    public void setBoundaryStyle(int lineColor, int lineStrokeWidth, float cornerLineLenRato) {
        // Color and width reach the paint at once, but the ratio matters only if
        // initBoundaryAndAnimator has not yet built the bracket path.
        mBoundaryColor = lineColor;
        mBoundaryStrokeWidth = lineStrokeWidth;
        mCornerLineLenRatio = cornerLineLenRato;
        mLinePaint.setColor(mBoundaryColor);
        mLinePaint.setStrokeWidth(mBoundaryStrokeWidth);
    }


    /**
     * 设置扫描动画时长
     *
     * @param animaotorDuration 动画时长
     */
    public void setScanAnimatorDuration(int animaotorDuration) {
        this.mScanAnimatorDuration = animaotorDuration;
    }

    /**
     * 设置网格样式
     *
     * @param griddingLineWidth 网格线的粗细
     * @param griddingDensity   网格每行的格数
     */
    public void setScanGriddingStyle(float griddingLineWidth, int griddingDensity) {
        mGriddingLineWidth = griddingLineWidth;
        mGriddingDensity = griddingDensity;
        // Density takes effect only if the grid path has not been built yet; the stroke width
        // applies on the next draw.
        mScanPaint_Gridding.setStrokeWidth(mGriddingLineWidth);
    }

    /**
     * 设置扫描样式
     *
     * @param scanStyle 扫描样式
     */
    public void setScanStyle(int scanStyle) {
        mScanStyle = scanStyle;
    }

    public void setScancolor(int color) {
        mScancolor = color;
    }

    /**
     * 初始化画笔和扫描矩阵
     */
    private void init() {
        // When a loaded patch reports that it supports this call, the method returns without
        // running its own body; the same guard opens each patched method here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //网格线画笔
        mScanPaint_Gridding = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScanPaint_Gridding.setStyle(Paint.Style.STROKE);
        mScanPaint_Gridding.setStrokeWidth(mGriddingLineWidth);
        //自带材质的画笔
        mScanPaint_Radio = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScanPaint_Radio.setStyle(Paint.Style.FILL);

        // White is the default scan and boundary color until a setter replaces it.
        mScancolor = getResources().getColor(R.color.white);
        //边框画笔
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mBoundaryColor = getResources().getColor(R.color.white);
        mLinePaint.setColor(mBoundaryColor);
        mLinePaint.setStrokeWidth(mBoundaryStrokeWidth);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mScanMatrix = new Matrix();
        mScanMatrix.setTranslate(0f, 30f);
    }

    /**
     * 绘制边框 和 扫描动画
     */
    private void initBoundaryAndAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The path is built once from the first frame, so later layouts of a different size keep
        // the first corners.
        if (mBoundaryLinePath == null) {
            //画线
            mCornerLineLen = mFrame.width() * mCornerLineLenRatio;
            mBoundaryLinePath = new Path();
            // Each moveTo starts a separate L-shaped bracket (top-left, top-right, bottom-right,
            // bottom-left), and each bracket has two arms of mCornerLineLen.
            mBoundaryLinePath.moveTo(mFrame.left, mFrame.top + mCornerLineLen);
            mBoundaryLinePath.lineTo(mFrame.left, mFrame.top);
            mBoundaryLinePath.lineTo(mFrame.left + mCornerLineLen, mFrame.top);
            mBoundaryLinePath.moveTo(mFrame.right - mCornerLineLen, mFrame.top);
            mBoundaryLinePath.lineTo(mFrame.right, mFrame.top);
            mBoundaryLinePath.lineTo(mFrame.right, mFrame.top + mCornerLineLen);
            mBoundaryLinePath.moveTo(mFrame.right, mFrame.bottom - mCornerLineLen);
            mBoundaryLinePath.lineTo(mFrame.right, mFrame.bottom);
            mBoundaryLinePath.lineTo(mFrame.right - mCornerLineLen, mFrame.bottom);
            mBoundaryLinePath.moveTo(mFrame.left + mCornerLineLen, mFrame.bottom);
            mBoundaryLinePath.lineTo(mFrame.left, mFrame.bottom);
            mBoundaryLinePath.lineTo(mFrame.left, mFrame.bottom - mCornerLineLen);
        }
        // The animator is created and started on the first layout, and its travel equals the frame
        // height.
        if (mValueAnimator == null) {
            initScanValueAnim(mFrame.height());
        }
    }

    /**
     * 构造网格样式
     */
    private void initGriddingPathAndStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mGriddingPath == null) {
            //构造网格
            mGriddingPath = new Path();
            // Adding 0.0f forces float division, e.g. a 675 px frame at density 40 gives 16.875 px
            // per cell.
            float horizontalSpace = mFrame.width() / (0.0f + mGriddingDensity);
            float verticalSpace = mFrame.height() / (0.0f + mGriddingDensity);

            //画纵线
            for (int i = 0; i <= mGriddingDensity; i++) {
                mGriddingPath.moveTo(mFrame.left + i * horizontalSpace, mFrame.top);
                mGriddingPath.lineTo(mFrame.left + i * horizontalSpace, mFrame.bottom);
            }

            //画横线
            for (int i = 0; i <= mGriddingDensity; i++) {
                mGriddingPath.moveTo(mFrame.left, mFrame.top + i * verticalSpace);
                mGriddingPath.lineTo(mFrame.right, mFrame.top + i * verticalSpace);
            }

        }
        if (null == mLinearGradient_Gridding) {
            //构造网格材质，会根据mScanMatrix进行移动
            mLinearGradient_Gridding = new LinearGradient(0, mFrame.top, 0, mFrame.bottom + mFrame.height() * 0.01f, new int[]{
                    Color.TRANSPARENT, Color.TRANSPARENT
                    , mScancolor, Color.TRANSPARENT}, new float[]{0, 0.5f, 0.99f, 1}, Shader.TileMode.CLAMP);
            mLinearGradient_Gridding.setLocalMatrix(mScanMatrix);
            mScanPaint_Gridding.setShader(mLinearGradient_Gridding);
        }
    }

    /**
     * 构造雷达样式
     */
    private void initRadarStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null == mLinearGradient_Radar) {
            //构造雷达形式材质，会根据mScanMatrix进行移动
            mLinearGradient_Radar = new LinearGradient(0, mFrame.top, 0, mFrame.bottom + mFrame.height() * 0.01f, new int[]{
                    Color.TRANSPARENT, Color.TRANSPARENT
                    , mScancolor, Color.TRANSPARENT}, new float[]{0, 0.85f, 0.99f, 1}, Shader.TileMode.CLAMP);
            mLinearGradient_Radar.setLocalMatrix(mScanMatrix);
            mScanPaint_Radio.setShader(mLinearGradient_Radar);
        }
    }

    /**
     * 初始化并启动扫描动画
     *
     * @param frameSize 扫描框高度
     */
    public void initScanValueAnim(int frameSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(frameSize)}, this, changeQuickRedirect, false, 13363, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mValueAnimator = new ValueAnimator();
        mValueAnimator.setDuration(mScanAnimatorDuration);
        // Animating from -frameSize to 0 slides the band from the frame top to its bottom. For a
        // 675 px frame, the 99% stop sits about 675 px below the top, so the first shift of -675
        // puts it at the top edge.
        mValueAnimator.setFloatValues(-frameSize, 0f);
        // RESTART with INFINITE repeats jumps the band back to the top after each sweep, and
        // DecelerateInterpolator slows it near the bottom.
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.addUpdateListener(animation -> {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13366, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                return;
            }
            // The translation is set again on each shader through setLocalMatrix so it is picked
            // up before invalidate triggers onDraw.
            if (null != mScanMatrix) {
                float toYDelta = (float) animation.getAnimatedValue();
                mScanMatrix.setTranslate(0f, toYDelta);
                if (null != mLinearGradient_Gridding) {
                    mLinearGradient_Gridding.setLocalMatrix(mScanMatrix);
                }
                if (null != mLinearGradient_Radar) {
                    mLinearGradient_Radar.setLocalMatrix(mScanMatrix);
                }
                invalidate();
            }
        });
        mValueAnimator.start();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Resumes a sweep that onDetachedFromWindow cancelled; before the first layout there is no
        // animator yet.
        if (mValueAnimator != null) {
            if (!mValueAnimator.isRunning()) {
                mValueAnimator.start();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling stops update callbacks from invalidating a view that is no longer attached.
        if (mValueAnimator != null) {
            if (mValueAnimator.isRunning()) {
                mValueAnimator.cancel();
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * 基本配置
     */
    public GridCodeFinderView(Context context) {
        this(context, null);
    }

    public GridCodeFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13360, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is drawn until onLayout has created the frame and the bracket path.
        if (mFrame == null || null == mBoundaryLinePath) {
            return;
        }

        canvas.drawPath(mBoundaryLinePath, mLinePaint);
        // Only the chosen style's shaders and grid path are created here; hybrid draws the grid
        // lines first and then lays the radar fill over them.
        switch (mScanStyle) {
            case style_radar:
                initRadarStyle();
                canvas.drawRect(mFrame, mScanPaint_Radio);
                break;
            case style_hybrid:
                initGriddingPathAndStyle();
                initRadarStyle();
                canvas.drawPath(mGriddingPath, mScanPaint_Gridding);
                canvas.drawRect(mFrame, mScanPaint_Radio);
                break;
            case style_gridding:
            default:
                initGriddingPathAndStyle();
                canvas.drawPath(mGriddingPath, mScanPaint_Gridding);
                break;
        }
        //注意矩阵的移动是作用在材质上的，而不是直接对画布或者制定物体进行移动
    }

    @Override
    public void onMeasure(int i, int i1) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i1)}, this, changeQuickRedirect, false, 13357, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(i, i1);
    }

    @Override
    public void onLayout(boolean b, int i, int i1, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i1), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 13358, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(b, i, i1, i2, i3);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // The square side is 5/8 of the smaller dimension, e.g. 1080 × 1920 gives min(675, 1200) =
        // 675 and a frame of (202, 622, 877, 1297) centered by integer halving.
        int framewidth = width * 5 / 8;
        int frameheight = height * 5 / 8;

        if (frameheight > framewidth) {
            frameheight = framewidth;
        }

        int leftOffset = (width - frameheight) / 2;
        int topOffset = (height - frameheight) / 2;
        mFrame = new Rect(leftOffset, topOffset,
                leftOffset + frameheight, topOffset + frameheight);
        //绘制边框 和 扫描动画

        initBoundaryAndAnimator();
    }

}
