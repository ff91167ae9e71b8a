/*
 * Stand-in for MPAndroidChart com.github.mikephil.charting.charts.PieChart: a plain view that draws
 * one arc per entry, sized by its share of the total and filled with the data set's colour, and
 * writes each slice's label and value beside the pie (no animation, legend or touch).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data nothing is drawn here, unlike MPAndroidChart, which writes its no-data
        // text.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += Math.max(0, entry.getValue());
        }
        float size = Math.min(getWidth() / 2f, getHeight());
        oval.set(0, 0, size, size);
        float lineHeight = textPaint.getTextSize() * 1.4f;
        float start = -90;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            slicePaint.setColor(set.getColor(i));
            if (total > 0) {
                float sweep = 360 * Math.max(0, entry.getValue()) / total;
                // Slices are full wedges with no centre hole, unlike MPAndroidChart, whose pie has
                // a hole by default.
                canvas.drawArc(oval, start, sweep, true, slicePaint);
                start += sweep;
            }
            float y = lineHeight * (i + 1);
            canvas.drawRect(size + 8, y - textPaint.getTextSize(), size + 8 + textPaint.getTextSize(), y, slicePaint);
            canvas.drawText(entry.getLabel() + " " + entry.getValue(), size + 16 + textPaint.getTextSize(), y, textPaint);
        }
    }
}
