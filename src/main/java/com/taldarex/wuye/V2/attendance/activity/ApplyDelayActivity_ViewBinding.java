/*
 * Wires ApplyDelayActivity to its layout with ButterKnife. It looks up the three annotated views
 * and sends clicks on both buttons to btn_confirm, which tells them apart by view id. unbind
 * clears every reference and listener.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class ApplyDelayActivity_ViewBinding implements Unbinder {
  private ApplyDelayActivity target;

  private View btnAddFile;

  private View btnConfirm;

  public ApplyDelayActivity_ViewBinding(ApplyDelayActivity target) {
    // With only the activity given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyDelayActivity_ViewBinding(final ApplyDelayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is the wrong type. A layout
    // without one of these views fails at bind time.
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.reason_tv, "field 'reason_tv'", TextView.class);
    target.file_recyclerview = Utils.findRequiredViewAsType(source, R.id.file_recyclerview, "field 'file_recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_file, "method 'btn_confirm'");
    btnAddFile = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it resets, which keeps a
    // quick double tap from starting two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyDelayActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.time_tv = null;
    target.reason_tv = null;
    target.file_recyclerview = null;

    btnAddFile.setOnClickListener(null);
    btnAddFile = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
