/*
 * Wraps a RecyclerView of TenantUserBean rows in a full-width PopupWindow. putData replaces the
 * rows, and getData exposes the adapter's own list so the caller can change the beans. refreshData
 * then redraws every row, for instance to move the tick.
 */
package com.taldarex.wuye.V2.mine.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.login.bean.TenantUserBean;

import java.util.List;

/**
 * 切换企业弹窗：每个企业一行，当前企业打勾；点一行交给 setOnItemClickListener 的监听，随后关闭弹窗
 */
public class SelectTenantPopupWindow extends PopupWindow {
    private final TenantAdapter adapter = new TenantAdapter();

    public SelectTenantPopupWindow(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_select_tenant, null);
        RecyclerView list = root.findViewById(R.id.tenant_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take the back key and touches, so they do not reach the page
        // below.
        setFocusable(true);
        // An opaque white background; PopupWindow needs some background for outside taps to
        // dismiss it on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // The caller's listener runs before dismiss, so it can still read getData; the adapter
        // keeps a single listener, so a later call replaces this one.
        adapter.setOnItemClickListener((a, view, position) -> {
            listener.onItemClick(a, view, position);
            dismiss();
        });
    }

    public void putData(List<TenantUserBean> data) {
        adapter.setNewData(data);
    }

    public List<TenantUserBean> getData() {
        return adapter.getData();
    }

    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    private static class TenantAdapter extends BaseQuickAdapter<TenantUserBean, BaseViewHolder> {
        TenantAdapter() {
            super(R.layout.item_select_tenant);
        }

        @Override
        protected void convert(BaseViewHolder helper, TenantUserBean item) {
            helper.setText(R.id.tenant_name_tv, item.getTenant());
            // BaseViewHolder.setVisible hides with INVISIBLE, so the tick keeps its space on
            // unchecked rows and the names stay aligned.
            helper.setVisible(R.id.tenant_checked_img, item.isChecked());
        }
    }
}
