/*
 * Shows each attachment's name in a row of the given layout, which must contain enclosure_name.
 * The rows come from the list passed to the constructor.
 */
package com.taldarex.wuye.V2.system.enclosure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;

import java.util.List;

/**
 * 附件列表：附件名称
 */
public class EnclosureListAdapter extends BaseQuickAdapter<EnclosureItem, BaseViewHolder> {

    public EnclosureListAdapter(int layoutResId, List<EnclosureItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnclosureItem item) {
        helper.setText(R.id.enclosure_name, item.billdocname);
    }
}
