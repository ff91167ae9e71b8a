/*
 * Looks up the six views MyCopyToBillFragment needs inside a given root view and stores them on
 * that fragment's fields, and unbind clears those fields again. The constructor runs first, and
 * unbind may run only once for each binding.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class MyCopyToBillFragment_ViewBinding implements Unbinder {
  private MyCopyToBillFragment target;

  public MyCopyToBillFragment_ViewBinding(MyCopyToBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when source lacks the id or the
    // view has another class, so a layout missing any of these views fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The read_check_box and btn_all_read ids come from com.taldarex.wuye.R, the rest from
    // com.taldarex.saas.R.
    target.read_check_box = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.read_check_box, "field 'read_check_box'", CheckBox.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    target.btn_all_read = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.btn_all_read, "field 'btn_all_read'", TextView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCopyToBillFragment target = this.target;
    // A second unbind call throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.read_check_box = null;
    target.search_tv = null;
    target.btn_all_read = null;
    target.btn_search = null;
  }
}
