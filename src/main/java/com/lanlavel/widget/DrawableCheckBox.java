/*
 * A CheckBox whose compound drawables are all scaled to a width and height read from XML
 * attributes. When either attribute is unset or zero, the drawables keep whatever bounds the
 * caller gave them. The constructor reads the sizes and then passes the drawables set in XML
 * through the override a second time, so that they are resized.
 */
package com.lanlavel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.lanlavel.R;

/**
 * 可设置左侧图片大小的CheckBox（drawableWidth、drawableHeight）
 */
public class DrawableCheckBox extends CheckBox {
	private int drawableWidth;
	private int drawableHeight;

	public DrawableCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The sizes are read from the DrawableRadioButton styleable, so this view uses those
		// attribute names.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableRadioButton);
		drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableRadioButton_drawableWidth, 0);
		drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableRadioButton_drawableHeight, 0);
		a.recycle();
		Drawable[] drawables = getCompoundDrawables();
		// While super's constructor ran, both sizes were still zero, so the XML drawables kept
		// their bounds; setting them again now applies the sizes.
		setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		for (Drawable drawable : new Drawable[] { left, top, right, bottom }) {
			if (drawable != null && drawableWidth > 0 && drawableHeight > 0) {
				drawable.setBounds(0, 0, drawableWidth, drawableHeight);
			}
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}
}
