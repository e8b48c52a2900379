/*
 * Measures a tag flow layout row by row and, while folded, limits its height to limitLine rows.
 * Any TagView whose inner tag view is GONE is hidden first, so it takes no space. Children are
 * then packed left to right into rows that fit inside the padding. The widest row and the sum of
 * the row heights give the wrap-content size. Callers set isFold, request a layout, and then read
 * isCanFold to learn whether the rows overflow the limit.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

public class LimitedTagFlowLayout extends TagFlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows shown while folded; the default is two.
     */
    private int limitLine = 2;

    /**
     * While true, onMeasure limits the height to limitLine rows.
     */
    public boolean isFold = true;
    /**
     * Written by onMeasure only while isFold is true: true when the rows exceed limitLine,
     * otherwise false. It keeps its last value while unfolded.
     */
    public boolean isCanFold = false;

    public LimitedTagFlowLayout(Context context) {
        super(context);
    }

    public LimitedTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getLimitLine() {
        return limitLine;
    }

    public void setLimitLine(int limitLine) {
        this.limitLine = limitLine;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Robust hot-fix hook: if a patch handles this call, the patch runs and the measurement
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)},
                this, changeQuickRedirect, false, 13388, new Class[]{int.class, int.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        //1.获取子View的个数，循环测量子View
        // 2.以行为单位，存储当前行的宽度、高度、所有行的总高度、所有行的最大宽度
        // 3.当开启新的一行，为下一行做数据准备

        //标签内容已隐藏的TagView也隐藏
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TagView, so only TagView children may be added.
            TagView childView = (TagView) getChildAt(i);
            if (childView.getVisibility() != View.GONE && childView.getTagView().getVisibility() == View.GONE) {
                childView.setVisibility(View.GONE);
            }
        }
        //获取容器宽度，高度，(最终对外测量用的)
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        //行的宽度 行高 总高度
        int lineWidth = 0;//记录每一行的宽度
        int lineHeight = 0;//记录每一行的高度
        int childCount = getChildCount();
        int maxLineWidth = 0;// 最终的最大宽度
        int textHeight = 0;
        for (int i = 0; i < childCount; i++) {

            View childView = getChildAt(i);

            if (childView.getVisibility() == GONE) {
                // A GONE last child must still close the current row, or that row's width and
                // height would be lost.
                if (i == childCount - 1) {
                    //如果是最后一个，处理最后一个
                    maxLineWidth = Math.max(lineWidth, maxLineWidth);
                    textHeight += lineHeight;
                }
                continue;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();

            //子View测量
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            //子View占位的宽度
            int childWidth = childView.getMeasuredWidth() + marginLayoutParams.leftMargin +
                    marginLayoutParams.rightMargin;
            //子View占位的高度
            int childHeight = childView.getMeasuredHeight() + marginLayoutParams.topMargin +
                    marginLayoutParams.bottomMargin;

            //判断是否要换行
            if (lineWidth + childWidth > w - getPaddingLeft() - getPaddingRight()) {
                //如果换行，记录最大宽度
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                //记录总高度
                textHeight += lineHeight;
                //更新新一行的宽度
                lineWidth = childWidth;
                //更新新一行的高度
                lineHeight = childHeight;

            } else {//不换行

                //记录每一行的宽度 这就是为什么要加一个childWidth，是为了获取真正的lineWidth
                lineWidth += childWidth;

                //记录每一行的高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //处理最后一个
            if (i == childCount - 1) {
                //最后一个宽度可能要换行，换行需要重新判断
                maxLineWidth = Math.max(lineWidth, maxLineWidth);
                // To finish the example: the last child closes its row, so the widest row is 240
                // and textHeight is 80.
                textHeight += lineHeight;
            }
        }

        //折叠时最多显示limitLine行
        if (isFold && lineHeight != 0 && textHeight > limitLine * lineHeight) {
            // The limit uses the last row's height for every row. With limitLine 1 in the example,
            // 80 > 1 × 40, so the height drops to 40 and isCanFold becomes true. A lineHeight of
            // 0, as when every child is GONE, skips the limit.
            textHeight = limitLine * lineHeight;
            isCanFold = true;
        } else if (isFold) {
            isCanFold = false;
        }


        //最终的宽度和高度
        int realWidth = wMode == MeasureSpec.EXACTLY ? w : maxLineWidth + getPaddingLeft() + getPaddingRight();
        int readHeight = hMode == MeasureSpec.EXACTLY ? h : textHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(realWidth, readHeight);
    }
}
