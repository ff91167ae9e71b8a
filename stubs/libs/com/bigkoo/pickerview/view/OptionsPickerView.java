/*
 * Stand-in for Android-PickerView com.bigkoo.pickerview.view.OptionsPickerView (one level): a
 * plain list dialog of the items given to setPicker, each shown by its toString(); tapping an
 * item reports its index to the select listener and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    public void show() {
        show(null);
    }

    public void show(final View clickView) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        dialog = new AlertDialog.Builder(context)
                .setItems(texts, (d, which) -> {
                    if (listener != null) {
                        listener.onOptionsSelect(which, 0, 0, clickView);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
