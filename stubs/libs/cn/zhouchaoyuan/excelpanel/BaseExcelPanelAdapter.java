/*
 * Stand-in for excelPanel cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter<T, L, M>: top titles
 * (T), left titles (L) and the rows of cells (M) that ExcelPanel shows through the subclass's
 * view holders.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {

    protected Context mContext;
    private List<L> leftData = new ArrayList<>();
    private List<T> topData = new ArrayList<>();
    private List<List<M>> majorData = new ArrayList<>();
    private ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
        mContext = context;
    }

    void setPanel(ExcelPanel panel) {
        this.panel = panel;
    }

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
        if (panel != null) {
            panel.rebuild();
        }
    }

    public T getTopItem(int position) {
        return topData.get(position);
    }

    public L getLeftItem(int position) {
        return leftData.get(position);
    }

    public M getMajorItem(int verticalPosition, int horizontalPosition) {
        return majorData.get(verticalPosition).get(horizontalPosition);
    }

    int topCount() {
        return topData.size();
    }

    int leftCount() {
        return leftData.size();
    }

    int rowSize(int verticalPosition) {
        return verticalPosition < majorData.size() ? majorData.get(verticalPosition).size() : 0;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract View onCreateTopLeftView();
}
