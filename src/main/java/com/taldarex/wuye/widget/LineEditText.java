/*
 * Removes the normal background and, after the text is drawn, draws its own 2px line along the
 * bottom. The line colour is picked on each draw: the accent colour while focused, the divider
 * colour otherwise.
 */
package com.taldarex.wuye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.taldarex.wuye.R;

/**
 * An EditText drawn as a single underline, in the accent colour while focused.
 */
public class LineEditText extends EditText {

    private final Paint mPaint = new Paint();

    public LineEditText(Context context) {
        this(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without the background, this line is the only underline shown.
        setBackground(null);
        mPaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(getContext().getColor(isFocused() ? R.color.widget_accent : R.color.widget_divider));
        // The canvas scrolls with the text, so adding the scroll offsets keeps the line at the
        // visible bottom. Placing it one pixel above the edge keeps most of the 2px stroke inside
        // the view.
        float y = getScrollY() + getHeight() - 1;
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, mPaint);
    }
}
