/*
 * A focusable popup holds a list of menu names. setMenuData refills the list's adapter. A row tap
 * dismisses the popup, then passes the row position to the MenuItemListener. getContentViewWidth
 * measures the content so a caller can place the popup before showing it.
 */
package com.taldarex.wuye.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldarex.wuye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of names dropped below a title button; a tap gives the listener the item's position.
 */
public class DropDownMenuPopupWindow extends PopupWindow {

    public interface MenuItemListener {
        void onClickMenu(int position);
    }

    private final ArrayAdapter<String> mAdapter;
    private List<String> mMenuData = new ArrayList<>();
    private MenuItemListener mListener;

    public DropDownMenuPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.widget_drop_down_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(context.getDrawable(R.drawable.widget_dialog_bg));
        // With a background and outside touches allowed, a tap outside the popup dismisses it.
        setOutsideTouchable(true);
        ListView listView = getContentView().findViewById(R.id.drop_down_menu_list);
        mAdapter = new ArrayAdapter<>(context, R.layout.widget_drop_down_menu_item);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mListener != null) {
                    mListener.onClickMenu(position);
                }
            }
        });
    }

    public void setMenuData(List<String> menuData) {
        // The caller's list is kept for getMenuData, while the adapter copies the names into its
        // own list. Changing the caller's list afterwards does not change the rows until
        // setMenuData is called again.
        mMenuData = menuData;
        mAdapter.clear();
        mAdapter.addAll(menuData);
    }

    public List<String> getMenuData() {
        return mMenuData;
    }

    public void setMenuItemListener(MenuItemListener listener) {
        mListener = listener;
    }

    /**
     * The menu's width, for placing it flush with the right edge of its anchor.
     */
    public int getContentViewWidth() {
        // MeasureSpec.UNSPECIFIED is 0, so each spec means size 0 with no limit. The content
        // reports its natural width, even before the popup has been shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }
}
