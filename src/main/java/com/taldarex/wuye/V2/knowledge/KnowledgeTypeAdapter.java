/*
 * Binds KnowledgeType items to rows inflated from the layout id given to the constructor, writing
 * each type's name into tv_type_name, so that layout must contain that view id.
 */
package com.taldarex.wuye.V2.knowledge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;

/**
 * 知识库类别列表
 */
public class KnowledgeTypeAdapter extends BaseQuickAdapter<KnowledgeType, BaseViewHolder> {

    public KnowledgeTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeType item) {
        helper.setText(R.id.tv_type_name, item.getName());
    }
}
