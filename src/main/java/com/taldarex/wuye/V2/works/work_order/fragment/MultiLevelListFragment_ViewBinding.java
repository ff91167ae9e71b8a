/*
 * Binds MultiLevelListFragment's RecyclerView with ButterKnife. The constructor looks the view up
 * in source and assigns it, and unbind clears both the target reference and the field.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class MultiLevelListFragment_ViewBinding implements Unbinder {
  private MultiLevelListFragment target;

  public MultiLevelListFragment_ViewBinding(MultiLevelListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no mRecyclerView or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultiLevelListFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
