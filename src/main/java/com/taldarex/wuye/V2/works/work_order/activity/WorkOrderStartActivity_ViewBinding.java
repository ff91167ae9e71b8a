/*
 * Binds the start screen's photo grid and subcategory view into WorkOrderStartActivity's fields,
 * and sends taps on the save button to onClick(View), which validates the input and starts the
 * order. unbind() clears the fields and the save listener exactly once and throws if called again.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;
import com.taldarex.wuye.widget.TextDeleteView;

/**
 * 映射布局与实际编写代码的activity
 */
public class WorkOrderStartActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value marks the bindings as already cleared.
   */
  private WorkOrderStartActivity target;

  /**
   * The only reference to the save button, which has no field in the activity, so unbind() can
   * detach its listener.
   */
  private View view7f090210;

  public WorkOrderStartActivity_ViewBinding(WorkOrderStartActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderStartActivity_ViewBinding(final WorkOrderStartActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.subcategory_type = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.subcategory_type, "field 'subcategory_type'", TextDeleteView.class);
    // A required lookup: a layout without button_save makes construction throw.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onClick'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.subcategory_type = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
  }
}
