/*
 * Stand-in for excelPanel cn.zhouchaoyuan.excelpanel.ExcelPanel: a two-dimensional list. This one
 * lays the adapter's cells out as plain rows (top-left view and top titles first, then each left
 * title followed by its row of cells) and rebuilds them when the adapter's data changes; it does
 * not scroll or recycle.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ExcelPanel extends LinearLayout {

    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setPanel(this);
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        LinearLayout top = row();
        top.addView(adapter.onCreateTopLeftView());
        for (int i = 0; i < adapter.topCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(top, 0);
            adapter.onBindTopViewHolder(holder, i);
            top.addView(holder.itemView);
        }
        for (int v = 0; v < adapter.leftCount(); v++) {
            LinearLayout line = row();
            RecyclerView.ViewHolder left = adapter.onCreateLeftViewHolder(line, 0);
            adapter.onBindLeftViewHolder(left, v);
            line.addView(left.itemView);
            for (int h = 0; h < adapter.rowSize(v); h++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(line, 0);
                adapter.onBindCellViewHolder(cell, v, h);
                line.addView(cell.itemView);
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row);
        return row;
    }
}
