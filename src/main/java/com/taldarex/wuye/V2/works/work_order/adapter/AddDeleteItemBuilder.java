package com.taldarex.wuye.V2.works.work_order.adapter;

import android.content.Context;

import com.taldarex.wuye.V2.works.work_order.bean.FileBean;

import java.util.List;

/**
 * Builds a picture adapter (such as PhotographAdapter) over a list of FileBean with an item layout.
 */
public class AddDeleteItemBuilder {
    private final Context context;
    int itemlayoutResId;
    List<FileBean> data;
    private int addlayoutResId;
    private int addId;
    private int deleteId;
    private int maxNum = Integer.MAX_VALUE;
    private AddDeleteItemAdapter.AddItemListener addItemListener;
    private AddDeleteItemAdapter.DeleteItemListener deleteItemListener;

    /** The settings a subclass's build() hands to its adapter (adapter.setP(p)). */
    protected final AddDeleteItemBuilder p = this;

    public AddDeleteItemBuilder(Context context) {
        this.context = context;
    }

    public AddDeleteItemBuilder setItemlayoutResId(int itemlayoutResId) {
        this.itemlayoutResId = itemlayoutResId;
        return this;
    }

    /** Layout of the add cell shown after the items (needs setAddOnClickListener). */
    public AddDeleteItemBuilder setAddlayoutResId(int addlayoutResId) {
        this.addlayoutResId = addlayoutResId;
        return this;
    }

    public AddDeleteItemBuilder setAddId(int addId) {
        this.addId = addId;
        return this;
    }

    public AddDeleteItemBuilder setDeleteId(int deleteId) {
        this.deleteId = deleteId;
        return this;
    }

    public AddDeleteItemBuilder setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public AddDeleteItemBuilder setDeleteOnClickListener(AddDeleteItemAdapter.DeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
        return this;
    }

    public AddDeleteItemBuilder setAddOnClickListener(AddDeleteItemAdapter.AddItemListener addItemListener) {
        this.addItemListener = addItemListener;
        return this;
    }

    public AddDeleteItemBuilder setData(List<FileBean> data) {
        this.data = data;
        return this;
    }

    /**
     * The adapter class needs a (Context, int, List) constructor.
     */
    public <T> T create(Class<T> clazz) {
        try {
            T adapter = clazz.getConstructor(Context.class, int.class, List.class).newInstance(context, itemlayoutResId, data);
            if (adapter instanceof AddDeleteItemAdapter) {
                applyTo((AddDeleteItemAdapter<?>) adapter);
            }
            return adapter;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }

    void applyTo(AddDeleteItemAdapter<?> items) {
        items.setDeleteId(deleteId, deleteItemListener);
        if (addItemListener != null && addlayoutResId != 0) {
            items.setAddItem(context, addlayoutResId, addId, maxNum, addItemListener);
        }
    }

    /** Subclasses build their own adapter type and hand it p; this builder makes adapters with create. */
    public AddDeleteItemAdapter<?> build() {
        throw new UnsupportedOperationException("use create(Class)");
    }
}
