/*
 * Binds the track fragment's recycler view and swipe layout from its inflated layout, and clears
 * both on unbind.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class WorkOrderTrackFragment_ViewBinding implements Unbinder{
    private WorkOrderTrackFragment target;

    @UiThread
    public WorkOrderTrackFragment_ViewBinding(WorkOrderTrackFragment target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent or the view is of another type, so a broken
        // layout fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WorkOrderTrackFragment target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
