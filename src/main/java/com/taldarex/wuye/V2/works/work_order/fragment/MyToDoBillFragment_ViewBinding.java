/*
 * Connects MyToDoBillFragment's annotated fields to the views under a given root and routes their
 * clicks. The constructor finds each required view by id, casts it to the field's type and stores
 * it on the fragment. The four clickable views also get a DebouncingOnClickListener that forwards
 * to target.onClick, and are kept here so their listeners can be removed later. unbind clears all
 * of this, and a second call throws.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

/**
 * Set only from construction until unbind; null means the bindings are already cleared.
 */
public class MyToDoBillFragment_ViewBinding implements Unbinder {
  private MyToDoBillFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after nulling
   * that field.
   */
  private View btn_supervise;

  private View dispatch_layout;

  private View processing_layout;

  private View receive_layout;

  @UiThread
  public MyToDoBillFragment_ViewBinding(final MyToDoBillFragment target, View source) {
    this.target = target;

    // The list and refresh views use ids from the imported com.taldarex.saas.R, and the rest use
    // com.taldarex.wuye.R. A view missing from source makes these lookups throw with the given field
    // description.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The description names both the field and onClick because this one view feeds both.
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.btn_supervise, "field 'btn_supervise' and method 'onClick'");
    target.btn_supervise = Utils.castView(view, com.taldarex.wuye.R.id.btn_supervise, "field 'btn_supervise'", ImageView.class);
    btn_supervise = view;
    // A debouncing listener drops rapid repeat taps, so onClick sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.dispatch_layout, "field 'dispatch_layout' and method 'onClick'");
    target.dispatch_layout = Utils.castView(view, com.taldarex.wuye.R.id.dispatch_layout, "field 'dispatch_layout'", LinearLayout.class);
    dispatch_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.processing_layout, "field 'processing_layout' and method 'onClick'");
    target.processing_layout = Utils.castView(view, com.taldarex.wuye.R.id.processing_layout, "field 'processing_layout'", LinearLayout.class);
    processing_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.receive_layout, "field 'receive_layout' and method 'onClick'");
    target.receive_layout = Utils.castView(view, com.taldarex.wuye.R.id.receive_layout, "field 'receive_layout'", LinearLayout.class);
    receive_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count labels and the filter container are bound with no listeners.
    target.dispatch_count_tv = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.dispatch_count_tv, "field 'dispatch_count_tv'", TextView.class);
    target.processing_count_tv = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.processing_count_tv, "field 'processing_count_tv'", TextView.class);
    target.receive_count_tv = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.receive_count_tv, "field 'receive_count_tv'", TextView.class);
    target.filter_status_layout = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.filter_status_layout, "field 'filter_status_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToDoBillFragment target = this.target;
    // Makes a second unbind fail instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.btn_supervise = null;
    target.dispatch_layout = null;
    target.processing_layout = null;
    target.receive_layout = null;
    target.dispatch_count_tv = null;
    target.processing_count_tv = null;
    target.receive_count_tv = null;
    target.filter_status_layout = null;

    // Listeners are removed through the views held here, not the fragment fields nulled above.
    btn_supervise.setOnClickListener(null);
    btn_supervise = null;
    dispatch_layout.setOnClickListener(null);
    dispatch_layout = null;
    processing_layout.setOnClickListener(null);
    processing_layout = null;
    receive_layout.setOnClickListener(null);
    receive_layout = null;
  }
}
