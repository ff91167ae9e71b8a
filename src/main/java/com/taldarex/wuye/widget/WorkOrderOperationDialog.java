/*
 * Shows a dialog pinned to the bottom of the window at full width. It lists operations from an
 * ArrayAdapter of OperationTypeBean, and each row is a text view with the operation's icon on its
 * left. putOperationTypeData replaces whatever items were there before. Tapping a row dismisses
 * the dialog and passes that row's name to the OperationListener, if one is set; the cancel button
 * only dismisses.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.bean.OperationTypeBean;

import java.util.List;

/**
 * A bottom sheet of operations (icon and name); a tap gives the listener the operation's name.
 */
public class WorkOrderOperationDialog extends Dialog {

    public interface OperationListener {
        void onOperation(String name);
    }

    /**
     * The adapter supplies the rows that are drawn and is also read by the tap handler, which
     * looks up the tapped item by its position.
     */
    private final ArrayAdapter<OperationTypeBean> mAdapter;
    private OperationListener mListener;

    public WorkOrderOperationDialog(Context context) {
        super(context, R.style.widget_dialog);
        setContentView(R.layout.widget_work_order_operation_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        // The width fills the window and the height wraps the list, so the sheet spans the bottom
        // edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAdapter = new ArrayAdapter<OperationTypeBean>(context, R.layout.widget_drop_down_menu_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates or reuses the row layout, and that layout must be a
                // TextView or this cast fails. The text it sets from toString is then overwritten
                // with the bean's name.
                TextView view = (TextView) super.getView(position, convertView, parent);
                OperationTypeBean bean = getItem(position);
                view.setText(bean.getName());
                // The int overload treats getIcon() as a drawable resource id; the zeros leave the
                // other three sides without a drawable.
                view.setCompoundDrawablesWithIntrinsicBounds(bean.getIcon(), 0, 0, 0);
                return view;
            }
        };
        ListView listView = findViewById(R.id.operation_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mListener != null) {
                    // The item is read from the adapter at tap time, so it reflects the latest
                    // call to putOperationTypeData.
                    mListener.onOperation(mAdapter.getItem(position).getName());
                }
            }
        });
        findViewById(R.id.operation_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void putOperationTypeData(List<OperationTypeBean> data) {
        // Clearing first makes each call replace the list rather than append to it.
        mAdapter.clear();
        mAdapter.addAll(data);
    }

    public void setOperationListener(OperationListener listener) {
        mListener = listener;
    }
}
