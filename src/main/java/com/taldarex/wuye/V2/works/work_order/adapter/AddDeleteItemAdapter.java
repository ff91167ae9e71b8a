package com.taldarex.wuye.V2.works.work_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 可添加、删除条目的列表：条目之后可带一个“添加”格（达到最大数量时提示），条目上的删除按钮移除该条目
 */
public abstract class AddDeleteItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public interface AddItemListener {
        /** 点击了添加格 */
        void addItem(AddDeleteItemAdapter<Object> adapter);

        /** 已达到最大数量 maxNum */
        void maximize(int maxNum);
    }

    public interface DeleteItemListener {
        /** 条目 position 即将被删除 */
        void deleteItem(int position);
    }

    private int maxNum = Integer.MAX_VALUE;
    private int deleteId;
    private DeleteItemListener deleteItemListener;

    /** The items, for subclasses that bind a row by its position (bindDataToView). */
    protected List<T> data;

    public AddDeleteItemAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** An adapter whose item layout, data and add/delete settings come from setP. */
    public AddDeleteItemAdapter() {
        super(0);
    }

    /** Takes the item layout, data and add/delete settings of a builder's build(). */
    @SuppressWarnings("unchecked")
    public void setP(AddDeleteItemBuilder p) {
        mLayoutResId = p.itemlayoutResId;
        setNewData((List<T>) (List<?>) p.data);
        p.applyTo(this);
    }

    /** A subclass that does not override convert binds each row in bindDataToView. */
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        data = getData();
        bindDataToView(new ItemViewHolder(helper.itemView), helper.getLayoutPosition());
    }

    protected void bindDataToView(ItemViewHolder holder, int position) {
    }

    /** A bound row: its views by id. */
    public static class ItemViewHolder {
        private final View itemView;

        ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int viewId) {
            return itemView.findViewById(viewId);
        }
    }

    /**
     * Appends the add cell (layout addLayoutResId; a tap on its view addId, or on the whole cell
     * when addId is 0) that hands the tap to the listener, or reports maxNum once the list holds
     * that many items.
     */
    @SuppressWarnings("unchecked")
    void setAddItem(Context context, int addLayoutResId, int addId, int maxNum, final AddItemListener listener) {
        this.maxNum = maxNum;
        View addView = LayoutInflater.from(context).inflate(addLayoutResId, null, false);
        View target = addId == 0 ? addView : addView.findViewById(addId);
        target.setOnClickListener(v -> {
            if (getData().size() >= this.maxNum) {
                listener.maximize(this.maxNum);
            } else {
                listener.addItem((AddDeleteItemAdapter<Object>) (AddDeleteItemAdapter<?>) this);
            }
        });
        addFooterView(addView);
    }

    /** A tap on the view deleteId of an item tells the listener (if any), then removes that item. */
    void setDeleteId(int deleteId, DeleteItemListener deleteItemListener) {
        this.deleteId = deleteId;
        this.deleteItemListener = deleteItemListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View delete = deleteId == 0 || holder.getItemViewType() != 0 ? null : holder.itemView.findViewById(deleteId);
        if (delete != null) {
            delete.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < getData().size()) {
                    if (deleteItemListener != null) {
                        deleteItemListener.deleteItem(index);
                    }
                    getData().remove(index);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
