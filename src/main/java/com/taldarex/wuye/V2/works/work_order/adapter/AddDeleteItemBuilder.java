package com.taldarex.wuye.V2.works.work_order.adapter;

import android.content.Context;

import com.taldarex.wuye.V2.works.work_order.bean.FileBean;

import java.util.List;

/**
 * Builds a picture adapter (such as PhotographAdapter) over a list of FileBean with an item layout.
 */
public class AddDeleteItemBuilder {
    private final Context context;
    private int itemlayoutResId;
    private List<FileBean> data;

    public AddDeleteItemBuilder(Context context) {
        this.context = context;
    }

    public AddDeleteItemBuilder setItemlayoutResId(int itemlayoutResId) {
        this.itemlayoutResId = itemlayoutResId;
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
            return clazz.getConstructor(Context.class, int.class, List.class).newInstance(context, itemlayoutResId, data);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }
}
