/*
 * A FrameLayout that always measures itself square by reusing its measured width as its height.
 */
package com.teldato.distribution.imageSelector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

	public SquareFrameLayout(Context context) {
		super(context);
	}

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height from the normal pass is dropped, e.g. 300×120 becomes 300×300; children keep
		// their first measurement.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
