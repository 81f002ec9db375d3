/*
 * An ImageView that measures itself square, forcing its height to equal the width the normal
 * measurement produced.
 */
package com.teldato.distribution.imageSelector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquaredImageView extends ImageView {

	public SquaredImageView(Context context) {
		super(context);
	}

	public SquaredImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, a 240×180 result becomes 240×240; the height spec is effectively ignored.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
