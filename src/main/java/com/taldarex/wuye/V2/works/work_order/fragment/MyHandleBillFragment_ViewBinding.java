/*
 * Attaches MyHandleBillFragment's list, pull-to-refresh layout, search box and search button from
 * a root view to its fields, and unbind drops them again. unbind throws if the bindings were
 * already cleared.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class MyHandleBillFragment_ViewBinding implements Unbinder {
  private MyHandleBillFragment target;

  public MyHandleBillFragment_ViewBinding(MyHandleBillFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong class makes
    // findRequiredViewAsType throw an exception that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHandleBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.search_tv = null;
    target.btn_search = null;
  }
}
