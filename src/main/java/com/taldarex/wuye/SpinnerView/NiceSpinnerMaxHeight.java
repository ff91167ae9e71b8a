/*
 * A text view that acts as a drop-down. attachDataSource replaces its option list, and a click
 * opens an AlertDialog listing the options. Picking one shows its text and passes its position to
 * the listener. Options must be attached before the click, because an empty list opens nothing.
 */
package com.taldarex.wuye.SpinnerView;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择：显示当前选项，点击弹出选项列表（过长时可滚动），选中后显示该项并通知 OnItemSelectedListener
 */
public class NiceSpinnerMaxHeight extends TextView {

    private final List<String> mItems = new ArrayList<>();
    private AdapterView.OnItemSelectedListener mListener;

    public NiceSpinnerMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showItems());
    }

    public void attachDataSource(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void showItems() {
        if (mItems.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setItems(mItems.toArray(new String[0]), (dialog, which) -> {
                    setText(mItems.get(which));
                    if (mListener != null) {
                        // The listener gets a null parent and this view, and the position is
                        // passed as both position and id. The third option, for example, gives 2
                        // and 2.
                        mListener.onItemSelected(null, this, which, which);
                    }
                })
                .show();
    }
}
