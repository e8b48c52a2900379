/*
 * Draws download progress as a gray ring with a colored arc that starts at the top and sweeps
 * clockwise, plus a filled dot at the arc's end carrying the whole-number percentage. setProgress
 * stores the value and requests a redraw. onDraw turns progress into an angle out of maxProgress
 * and places the dot on the ring by trigonometry. Radius, stroke and text size are dp values
 * converted to pixels when the fields are initialised.
 */
package com.callenix.zuhaowan.utils.downApp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.utils.DisplayUtil;

public class DownloadCircleView extends View {
    Paint bgPaint,progressPaint,dotPaint,textPaint;
    int radius = DisplayUtil.dip2px(App._context, 100.0F);
    int strokeWidth = DisplayUtil.dip2px(App._context, 2.0F);
    float textSize = DisplayUtil.dip2px(App._context, 12.0F);
    float maxProgress = 100.0F;
    float progress = 0.0F;
    Context context;

    public DownloadCircleView(Context context) {
        super(context);
    }

    public DownloadCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor runs init, which builds the paints onDraw uses; it is the
        // constructor used when the view is inflated from layout XML.
        init(context);
    }

    public DownloadCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact size, use the diameter plus room for the progress dot (or the stroke,
        // if wider), so the dot and its text stay inside the view.
        int wrapSize = radius * 2 + Math.max(strokeWidth, (int) Math.ceil(textSize * 1.3f * 2));
        // For example, radius 100px, stroke 2px and textSize 12px give 200 + max(2, ceil(31.2) =
        // 32) = 232px.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = wrapSize;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = wrapSize;
        }
        setMeasuredDimension(width, height);
    }

    private void init(final Context context) {
        int mainColor = Color.parseColor("#FF5836");//主题色
        this.context = context;
        bgPaint = new Paint();
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.GRAY);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(mainColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setColor(mainColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate may be called from a non-UI thread, so a download worker can report
        // progress directly.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width gives both center coordinates, so drawing assumes a square view such as the
        // wrap size from onMeasure.
        int center = getWidth() / 2;
        canvas.drawCircle(center, center, radius, bgPaint);
        //再把进度加上
        RectF rectF = new RectF();
        rectF.left = center - radius;
        rectF.top = center - radius;
        rectF.right = radius + center;
        rectF.bottom = radius + center;
        // Example: progress 25 gives angle 90, an arc from 12 to 3 o'clock. The dot's angle is
        // then 0 in canvas terms, so it sits at (center + radius, center).
        float angle = 360f * (progress / maxProgress);
        canvas.drawArc(rectF, -90, angle, false, progressPaint);
        // 计算小球位置
        double ballX = center + radius * Math.cos((angle - 90) * 3.14 / 180);
        double ballY = center + radius * Math.sin((angle - 90) * 3.14 / 180);
        // The dot's radius is 1.3 times the text size, the same margin that onMeasure reserves
        // around the ring.
        float x = (float) ballX;
        float y = (float) ballY;
        // 绘制进度点
        canvas.drawCircle(x, y, textSize * 1.3f, dotPaint);
        // The cast truncates, so 99.7 shows as 99%.
        String text = (int) progress + "%";
        //绘制进度文字
        canvas.drawText(text,x - textPaint.measureText(text) / 2, y + textSize / 2 - strokeWidth / 2, textPaint);
    }
}
