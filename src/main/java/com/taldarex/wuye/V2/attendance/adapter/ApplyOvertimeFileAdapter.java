/*
 * Lists attachment file names, one per row; when built editable, each row's delete button removes
 * its file from the adapter's own list and redraws all rows.
 */
package com.taldarex.wuye.V2.attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;

import java.util.ArrayList;

/**
 * 申请附件列表：文件名一行；可编辑时每行有删除按钮
 */
public class ApplyOvertimeFileAdapter extends BaseQuickAdapter<FileDocBean, BaseViewHolder> {
    private final boolean editable;

    public ApplyOvertimeFileAdapter(boolean editable) {
        super(R.layout.item_apply_file_layout, new ArrayList<FileDocBean>());
        this.editable = editable;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FileDocBean item) {
        helper.setText(R.id.file_name_tv, item.getName());
        // When not editable the button is only hidden; the click listener is still set.
        helper.setVisible(R.id.btn_delete_file, editable);
        helper.getView(R.id.btn_delete_file).setOnClickListener(v -> {
            // The position is read at click time, since earlier deletions shift rows; the range
            // check skips a row that is no longer bound, whose position is -1.
            int position = helper.getAdapterPosition();
            if (position >= 0 && position < getData().size()) {
                getData().remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
