/*
 * Draws the text itself, line by line, using the TextView's own layout for where lines break. Each
 * wrapped line except the last is stretched to the measured width by spreading the spare width
 * evenly between its characters. onDraw moves the shared baseline lineY down one line height per
 * line, and drawJustifiedLine draws at that baseline.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Canvas;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 两端对齐的 TextView：系统自动换行的行（最后一行除外）会把字符均匀铺满整个宽度，
 * 以两个空格开头的行按首行缩进处理。
 */

public class JustifyTextView extends AppCompatTextView {

	public JustifyTextView(Context context) {
		super(context);

		init();
	}

	public JustifyTextView(Context context, AttributeSet attrs) {

		super(context, attrs);

		init();
	}

	public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		init();
	}

	// 初始化画笔
	private void init() {

		// The paint is the view's own, so size and typeface follow the TextView, but the colour is
		// copied only once, here.
		mPaint = getPaint();

		mPaint.setColor(getCurrentTextColor());

		mPaint.drawableState = getDrawableState();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		lineY = 0;
		viewWidth = getMeasuredWidth();

		// The first baseline sits one text size below the top.
		lineY += getTextSize();

		Layout layout = getLayout();

		String text = getText().toString();

		int lineCount = layout.getLineCount();
		for (int i = 0; i < lineCount; i++) {


			int lineStart = layout.getLineStart(i);
			int lineEnd = layout.getLineEnd(i);

			String line = text.substring(lineStart, lineEnd);

			if (isSoftWrapped(line)) {

				if (i == lineCount - 1) {
					canvas.drawText(line, 0, lineY, mPaint);
				} else {
					// The width passed in is the line's natural width, e.g. 280 in a 300-wide view
					// leaves 20 to share out.
					drawJustifiedLine(canvas, line, StaticLayout.getDesiredWidth(text, lineStart, lineEnd, mPaint));
				}

			} else {
				canvas.drawText(line, 0, lineY, mPaint); // 空行或以换行符结尾的行按原样绘制
			}
			lineY += getLineHeight();
		}

	}

	private void drawJustifiedLine(Canvas canvas, String line, float lineWidth) {
		float x = 0;

		if (startsWithIndent(line)) { // 首行缩进的实现
			canvas.drawText("  ", x, lineY, mPaint);
			x += StaticLayout.getDesiredWidth("  ", mPaint);
			line = line.substring(2);
		}

		// Example: 20 spare across 5 characters gives 20/4 = 5 after each character but the last.
		float spaceBetweenChar = (viewWidth - lineWidth) / (line.length() - 1);

		for (int i = 0; i < line.length(); i++) {
			String c = String.valueOf(line.charAt(i));
			float cw = StaticLayout.getDesiredWidth(c, mPaint);
			canvas.drawText(c, x, lineY, mPaint);
			x += cw + spaceBetweenChar;
		}

	}

	// 缩进含有2个空格
	private boolean startsWithIndent(String line) {
		// Needing more than three characters leaves at least two after the indent, so the divisor
		// above stays at least one.
		return line.length() > 3 && (line.charAt(0) == ' ') && (line.charAt(1) == ' ');
	}

	// 判断是不是系统自动换行的行，是则需要两端对齐
	private boolean isSoftWrapped(String line) {
		// Only a line the text breaks itself ends in '\n'.
		return line.length() != 0 && (line.charAt(line.length() - 1) != '\n');
	}

	/**
	 * The baseline is shared by onDraw and drawJustifiedLine and reset at the start of each draw.
	 */
	private int lineY = 0;
	private int viewWidth;
	private TextPaint mPaint;

}
