/*
 * A horizontal seek bar drawn and measured turned a quarter turn, with touch Y mapped to progress
 * so that the top end is the maximum.
 */
package com.raltara.colorizeit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

// Custom vertical SeekBar
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // After the -90 degree rotation the track lies above the view, and translating by -height
        // moves it back inside the view's bounds.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The specs are measured swapped and the result is swapped back, so the bar's length runs
        // along the height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The size is passed to the parent swapped, to match the rotated drawing.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:

                // Y is inverted so the top is the maximum: with max 100, height 500 and y 100,
                // progress is 100 - 20 = 80.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                // Passes the current size through the swapped onSizeChanged again after the
                // progress changes.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        // Returns true for every event while enabled, including ones not in the switch, so all of
        // them are consumed.
        return true;
    }
}
