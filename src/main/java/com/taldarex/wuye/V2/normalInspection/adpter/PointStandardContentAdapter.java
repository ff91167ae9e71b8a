/*
 * convert shows the item's number, content and requirement, then reveals only the widget that
 * matches its checkResult and binds it; an unknown or null type hides all three. Answers are
 * written straight into the item objects. An option tap stores the option's id, name and abnormal
 * flag, and typed text is stored on each edit. For photo or video items the file list is created
 * on the item if missing and handed to FileListViewConfig. The setters take effect on the next
 * bind, since they are read only inside convert.
 */
package com.taldarex.wuye.V2.normalInspection.adpter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.fileConfig.FileListViewConfig;
import com.taldarex.wuye.V2.normalInspection.bean.CheckOption;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandardTaskContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The check items of a point's standard. By its checkResult an item is answered by picking one of
 * its options ("选择", an option may count as abnormal), by typing a value ("手输"), or with photos
 * or a video ("照片", "视频"). Answers can be changed only when isChange is set.
 */
public class PointStandardContentAdapter extends BaseQuickAdapter<NormalInspectionStandardTaskContent, BaseViewHolder> {

    /**
     * Optional; without it, photo and video items get no file binding.
     */
    private FileListViewConfig fileListViewConfig;
    /**
     * Enables option taps and text input; file editing also needs isFinishStatue to be false.
     */
    private boolean isChange;
    private boolean isFinishStatue;

    public PointStandardContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setFileListViewConfig(FileListViewConfig fileListViewConfig) {
        this.fileListViewConfig = fileListViewConfig;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }

    public void setIsFinishStatue(boolean isFinishStatue) {
        this.isFinishStatue = isFinishStatue;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalInspectionStandardTaskContent item) {
        // For example, sort 3 and content "Pump" give "3. Pump"; a null sort drops the prefix.
        helper.setText(R.id.content_title_tv, (item.getSort() == null ? "" : item.getSort() + ". ")
                + (item.getCheckContent() == null ? "" : item.getCheckContent()));
        helper.setText(R.id.content_need_tv, item.getCheckNeed() == null ? "" : item.getCheckNeed());
        // A null checkResult becomes empty, so the equals calls below cannot throw and match no
        // type.
        String type = item.getCheckResult() == null ? "" : item.getCheckResult();
        LinearLayout options = helper.getView(R.id.content_options_layout);
        EditText input = helper.getView(R.id.content_input_et);
        RecyclerView files = helper.getView(R.id.content_file_recycler);
        options.setVisibility(type.equals("选择") ? View.VISIBLE : View.GONE);
        input.setVisibility(type.equals("手输") ? View.VISIBLE : View.GONE);
        files.setVisibility(type.equals("照片") || type.equals("视频") ? View.VISIBLE : View.GONE);
        if (type.equals("选择")) {
            bindOptions(options, item);
        } else if (type.equals("手输")) {
            bindInput(input, item);
        } else if (files.getVisibility() == View.VISIBLE && fileListViewConfig != null) {
            if (item.getFileBeans() == null) {
                // The list is stored on the item before being handed on, so the list view works on
                // the item's own list.
                item.setFileBeans(new ArrayList<>());
            }
            // Files are editable only when changes are allowed and the point is not in finished
            // state.
            fileListViewConfig.initFileListView(files, item.getFileBeans(), isChange && !isFinishStatue);
        }
    }

    private void bindOptions(LinearLayout layout, NormalInspectionStandardTaskContent item) {
        // Rows are recycled, so a previous item's option views are removed first.
        layout.removeAllViews();
        List<CheckOption> options = item.getOption();
        // An item with no options leaves the row empty.
        if (options == null) {
            return;
        }
        for (CheckOption option : options) {
            TextView tv = new TextView(layout.getContext());
            tv.setText(option.getName());
            tv.setPadding(24, 12, 24, 12);
            // Ids are compared as text: option id 7 matches a stored choice "7". While the stored
            // choice is null, no option shows as chosen.
            boolean chosen = TextUtils.equals(item.getChoiceCheckOptionId(), String.valueOf(option.getId()));
            // A chosen abnormal option shows red, a chosen normal option shows blue, and unchosen
            // options show grey.
            tv.setBackgroundColor(Color.parseColor(chosen ? (option.isAbnormal() ? "#FFFF5A5A" : "#FF0093FF") : "#FFF2F2F2"));
            // A disabled view does not dispatch clicks, so with isChange false the handler below
            // never runs.
            tv.setEnabled(isChange);
            tv.setOnClickListener(v -> {
                item.setChoiceCheckOptionId(String.valueOf(option.getId()));
                item.setChoiceCheckName(option.getName());
                item.setChoiceAbnormal(option.isAbnormal());
                // Redraws the whole list so this row's colours update; every visible row is
                // rebound.
                notifyDataSetChanged();
            });
            layout.addView(tv);
        }
    }

    private void bindInput(EditText input, NormalInspectionStandardTaskContent item) {
        // A recycled EditText may still carry the watcher of the item it showed before. Removing
        // it keeps the setText below from writing into that old item.
        Object old = input.getTag();
        if (old instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) old);
        }
        // Filled before the new watcher is attached, so loading the stored value does not echo
        // back into the item.
        input.setText(item.getInputValue() == null ? "" : item.getInputValue());
        input.setEnabled(isChange);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setInputValue(s.toString());
            }
        };
        input.addTextChangedListener(watcher);
        // The tag holds the watcher so the next bind of this view can remove it.
        input.setTag(watcher);
    }
}
