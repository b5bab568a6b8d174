/*
 * An image view that always reports its height equal to its measured width, so it stays square.
 */
package com.raltara.colorizeit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PickerImage extends AppCompatImageView
{
	public PickerImage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Keep the view square
		int width = getMeasuredWidth();
		// The height spec is ignored; a measured width of 600 gives 600 by 600.
		setMeasuredDimension(width, width);
	}
}
