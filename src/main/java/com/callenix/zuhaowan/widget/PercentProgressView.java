/*
 * Draws a horizontal progress bar with the percentage label placed right after the completed part,
 * and the remaining part drawn after the label. The constructor reads colours, progress, total and
 * sizes from XML attributes, with sp/dp defaults, and sets up the single shared Paint. onMeasure
 * stores the full width and a height for onDraw to use. onDraw then turns getPercent into bar
 * lengths. The setters store a value and request a redraw.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.callenix.zuhaowan.R;

import java.text.DecimalFormat;

public class PercentProgressView extends View {

    //文字区域与进度条的间隔
    private static final float DEFAULT_TEXT_GAP = 10.0f;
    //不带单位的默认进度条文字的大小
    private static final float DEFAULT_TEXT_SIZE = 20.0f;
    //不带单位的默认进度条的高度
    private static final float DEFAULT_BAR_HEIGHT = 4.0f;

    //画笔
    private Paint paint;
    //值格式化
    private DecimalFormat percentFormat = new DecimalFormat("#.##%");

    //当前view的宽度和高度
    private int width;
    private int height;
    /**
     * Width inside the left and right padding, set in onMeasure and read by onDraw to size the
     * bar.
     */
    private int contentWidth;

    //进度条皮肤颜色
    private int progressColor;
    //未完成部分的颜色
    private int remainColor;

    //进度
    private float progress;
    //总距离
    private float total;
    //文字大小
    private float textSize;
    //进度条高
    private float barHeight;
    private float textGap;


    public PercentProgressView(Context context) {
        this(context, null);
    }

    public PercentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The styled attributes are read by index and must all be read before the recycle call
        // below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentProgressView);
        //进度条颜色
        progressColor = typedArray.getColor(1, Color.RED);
        //remain颜色
        remainColor = typedArray.getColor(4, Color.GRAY);
        //默认进度
        progress = typedArray.getFloat(2, 0.0f);
        //值域
        total = typedArray.getFloat(3, 100.0f);
        textSize = typedArray.getDimension(0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
        barHeight = typedArray.getDimension(5,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BAR_HEIGHT, getResources().getDisplayMetrics()));
        textGap = typedArray.getDimension(6,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_GAP, getResources().getDisplayMetrics()));

        typedArray.recycle();

        // One Paint serves the text and both bars; onDraw switches its colour mid-draw, so it
        // resets it to progressColor on each pass.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(barHeight);
        paint.setColor(progressColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Despite its name this holds the height mode; the size is read on the next line.
        int specHeight = MeasureSpec.getMode(heightMeasureSpec);

        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        //宽
        this.width = specWidth;
        this.height = measureHeight(specHeight, specHeightSize);

        setMeasuredDimension(width, height);
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * EXACTLY uses the given size. Otherwise it takes the larger of text and bar height plus
     * vertical padding, capped by the limit only under AT_MOST. Example: text 26px, bar 12px,
     * padding 4+4 gives 34, and an AT_MOST of 30 gives 30.
     */
    private int measureHeight(int specHeight, int specHeightSize) {
        int resultHeight;
        if (specHeight == MeasureSpec.EXACTLY) {
            resultHeight = specHeightSize;
        } else {
            // 取文字高度与进度条高度中的较大者
            float textHeight = Math.abs(paint.descent() - paint.ascent());
            float progressY = Math.max(barHeight, textHeight);
            resultHeight = (int) (getPaddingBottom() + getPaddingTop() + progressY);
            if (specHeight == MeasureSpec.AT_MOST) {//wrap_content
                resultHeight = Math.min(resultHeight, specHeightSize);
            }
        }
        return resultHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        paint.setColor(progressColor);
        float percent = getPercent();
        String text = percentFormat.format(percent);
        float textWidth = paint.measureText(text);
        // Only the width left after reserving the label and its gap is scaled. Example: content
        // 500, text 60, gap 30 at 50% gives a bar of 205.
        float progressX = (contentWidth - textWidth - textGap) * percent;
        float endX = getPaddingLeft() + progressX;
        // The bar is centred on the full view height, not the padded area.
        float barTop2 = (height - barHeight) / 2;
        float barBottom2 = (height + barHeight) / 2;

        //已完成的横向进度条
        canvas.drawRect(getPaddingLeft(), barTop2, endX, barBottom2, paint);

        // Half of ascent plus descent, added to the vertical centre, puts the baseline where the
        // text looks vertically centred.
        float offY = Math.abs((paint.descent() + paint.ascent()) / 2);
        //加入画笔高度的一半
        float heightT = height / 2 + offY;
        // Half the gap sits before the label and half after it.
        endX += textGap / 2;

        //已完成进度的数值
        canvas.drawText(text, endX, heightT, paint);
        paint.setColor(remainColor);
        // At 100% this start point reaches the right padding edge, so the remaining rectangle has
        // no width.
        endX += textWidth + textGap / 2;
        //未完成的进度条
        canvas.drawRect(endX, barTop2, width - getPaddingRight(), barBottom2, paint);

        canvas.restore();
    }


    /**
     * 获取百分比
     */
    public float getPercent() {
        // Capped at 1 but not floored, so negative progress draws negatively. A total of zero
        // gives 1 for positive progress and NaN for zero progress.
        return (progress / total > 1) ? 1 : (progress / total);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate only redraws; measured size does not depend on progress, so no new layout
        // is needed.
        postInvalidate();
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
        postInvalidate();
    }
}
