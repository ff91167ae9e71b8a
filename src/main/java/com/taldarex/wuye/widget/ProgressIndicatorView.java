/*
 * Each view draws one step, using its own index, the indicator index and the step count, and each
 * setter redraws it. From the middle of the view it draws an upper half-line to the step before, a
 * lower half-line to the step after, and a dot whose radius is a quarter of the shorter side.
 */
package com.taldarex.wuye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.taldarex.wuye.R;

/**
 * One step of a vertical progress line: a dot with line halves to the steps before and after.
 * Steps up to the indicator index are drawn in the accent colour.
 */
public class ProgressIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndex;
    private int mIndicatorIndex;
    private int mPointSize;

    public ProgressIndicatorView(Context context) {
        this(context, null);
    }

    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2dp stroke, turned into pixels with the screen density.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIndex(int index) {
        mIndex = index;
        invalidate();
    }

    public void setIndicatorIndex(int indicatorIndex) {
        mIndicatorIndex = indicatorIndex;
        invalidate();
    }

    public void setPointSize(int pointSize) {
        mPointSize = pointSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        int done = getContext().getColor(R.color.widget_accent);
        int todo = getContext().getColor(R.color.widget_divider);
        if (mIndex > 0) {
            mPaint.setColor(mIndex <= mIndicatorIndex ? done : todo);
            // The upper half is drawn only when a step comes before this one, in the accent colour
            // once this step has been reached.
            canvas.drawLine(cx, 0, cx, cy, mPaint);
        }
        // The lower half is drawn only when a step comes after this one, and it is accent only
        // once that next step has been reached. With mPointSize left at 0, no lower half is drawn.
        if (mIndex < mPointSize - 1) {
            mPaint.setColor(mIndex < mIndicatorIndex ? done : todo);
            canvas.drawLine(cx, cy, cx, getHeight(), mPaint);
        }
        // Example with mPointSize 4 and indicator index 1: step 0 is all accent; step 1 has an
        // accent upper half and dot and a divider-coloured lower half; steps 2 and 3 are all
        // divider-coloured.
        mPaint.setColor(mIndex <= mIndicatorIndex ? done : todo);
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
