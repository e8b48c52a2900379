// Stand-in for XLHRatingBar (com.example.xlhratingbar_lib), not served by any registry: only the members the app calls.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars built in code. Tapping a star selects it and every star before it and
 * reports the new count to the {@link OnRatingChangeListener}; {@link #setCountSelected(int)}
 * shows a count without reporting it.
 */
public class XLHRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFFFFB400;
    private static final int COLOR_UNSELECTED = 0xFFDDDDDD;

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private int countSelected;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XLHRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (16 * density);
        int gap = (int) (2 * density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setImageDrawable(new StarDrawable(size));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(countSelected);
                    }
                }
            });
            stars[i] = star;
            addView(star, lp);
        }
        refresh();
    }

    public void setCountSelected(int countSelected) {
        if (countSelected < 0) {
            countSelected = 0;
        } else if (countSelected > STAR_COUNT) {
            countSelected = STAR_COUNT;
        }
        this.countSelected = countSelected;
        refresh();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void refresh() {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((StarDrawable) stars[i].getDrawable()).setColor(i < countSelected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
    }

    /** A filled five-pointed star. */
    private static class StarDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        StarDrawable(int size) {
            this.size = size;
            paint.setStyle(Paint.Style.FILL);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            path.reset();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float outer = Math.min(bounds.width(), bounds.height()) / 2f;
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
