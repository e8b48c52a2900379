package com.callenix.zuhaowan.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * One-off guide overlay: a shadow over the whole screen with a clear hole (circle, ellipse or
 * rectangle of the given radius) over the target view, and a custom view (an image or a tip
 * text) beside the target in the given direction, moved by the offset. A tap anywhere calls the
 * click callback, which usually hides the guide and stores that it was seen.
 */
public class GuideView extends RelativeLayout {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, ELLIPSE, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private int bgColor = 0xcc000000;
    private int radius;
    private int offsetX;
    private int offsetY;
    private OnClickCallback onClickCallback;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] targetCenter = new int[2];
    private int targetWidth;
    private int targetHeight;
    private boolean shown;

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                } else {
                    hide();
                }
            }
        });
    }

    /** Adds the overlay to the activity's content frame, once the target has been laid out. */
    public void show() {
        if (shown || targetView == null || !(getContext() instanceof Activity)) {
            return;
        }
        shown = true;
        if (targetView.getWidth() > 0 || targetView.getHeight() > 0) {
            attach();
        } else {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (shown) {
                        attach();
                    }
                }
            });
        }
    }

    public void hide() {
        shown = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
    }

    private void attach() {
        FrameLayout content = (FrameLayout) ((Activity) getContext()).findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int[] contentLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        targetWidth = targetView.getWidth();
        targetHeight = targetView.getHeight();
        targetCenter[0] = targetLocation[0] - contentLocation[0] + targetWidth / 2;
        targetCenter[1] = targetLocation[1] - contentLocation[1] + targetHeight / 2;
        if (customGuideView != null) {
            if (customGuideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customGuideView.getParent()).removeView(customGuideView);
            }
            addView(customGuideView, placeGuide());
        }
        if (getParent() == null) {
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Margins that put the custom view beside the hole in the chosen direction, plus the offset. */
    private RelativeLayout.LayoutParams placeGuide() {
        customGuideView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        int halfW = radius > 0 ? radius : targetWidth / 2;
        int halfH = radius > 0 ? radius : targetHeight / 2;
        int cx = targetCenter[0];
        int cy = targetCenter[1];
        int left;
        int top;
        switch (direction) {
            case LEFT:
                left = cx - halfW - w;
                top = cy - h / 2;
                break;
            case TOP:
                left = cx - w / 2;
                top = cy - halfH - h;
                break;
            case RIGHT:
                left = cx + halfW;
                top = cy - h / 2;
                break;
            case LEFT_TOP:
                left = cx - halfW - w;
                top = cy - halfH - h;
                break;
            case LEFT_BOTTOM:
                left = cx - halfW - w;
                top = cy + halfH;
                break;
            case RIGHT_TOP:
                left = cx + halfW;
                top = cy - halfH - h;
                break;
            case RIGHT_BOTTOM:
                left = cx + halfW;
                top = cy + halfH;
                break;
            case BOTTOM:
            default:
                left = cx - w / 2;
                top = cy + halfH;
                break;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = left + offsetX;
        params.topMargin = top + offsetY;
        return params;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (targetView == null) {
            return;
        }
        int cx = targetCenter[0];
        int cy = targetCenter[1];
        int halfW = radius > 0 ? radius : targetWidth / 2;
        int halfH = radius > 0 ? radius : targetHeight / 2;
        switch (shape) {
            case ELLIPSE:
                canvas.drawOval(new RectF(cx - targetWidth / 2f, cy - targetHeight / 2f, cx + targetWidth / 2f, cy + targetHeight / 2f), clearPaint);
                break;
            case RECTANGULAR:
                canvas.drawRoundRect(new RectF(cx - targetWidth / 2f, cy - targetHeight / 2f, cx + targetWidth / 2f, cy + targetHeight / 2f), radius, radius, clearPaint);
                break;
            case CIRCULAR:
            default:
                canvas.drawCircle(cx, cy, Math.max(halfW, halfH), clearPaint);
                break;
        }
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color == 0 ? Color.argb(0xcc, 0, 0, 0) : color;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
