/*
 * An ImageView that draws a red pill-shaped badge with centred white text at its top-right corner,
 * over the image. setText replaces the text and redraws the view, and a null or empty text draws
 * no badge at all.
 */
package com.lanlavel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanlavel.R;

/**
 * 右上角带数字角标的图片，content为空时不显示角标
 */
public class HintImageView extends ImageView {
	private String content;
	private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public HintImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HintImage);
		content = a.getString(R.styleable.HintImage_content);
		a.recycle();
		bgPaint.setColor(Color.RED);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// The size is 10 scaled pixels, so the badge text follows the user's font size setting.
		textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setText(String text) {
		content = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (TextUtils.isEmpty(content)) {
			return;
		}
		// The badge height is 1.4 times the text size, and the corner radius of half the height
		// gives round ends.
		float height = textPaint.getTextSize() * 1.4f;
		// With a text size of 20, the height is 28. The text "5" measuring 10 gives max(28, 24) =
		// 28, which is a circle; "99+" measuring 30 gives 44, which is a pill.
		float width = Math.max(height, textPaint.measureText(content) + height / 2);
		float right = getWidth();
		canvas.drawRoundRect(right - width, 0, right, height, height / 2, height / 2, bgPaint);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// The ascent is negative, so subtracting half of ascent plus descent places the middle of
		// the glyphs at height/2, centring the text vertically.
		canvas.drawText(content, right - width / 2, height / 2 - (fm.ascent + fm.descent) / 2, textPaint);
	}
}
