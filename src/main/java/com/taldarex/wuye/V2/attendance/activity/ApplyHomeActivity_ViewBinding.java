/*
 * Wires ApplyHomeActivity to its layout with ButterKnife: the five application buttons send their
 * clicks to onClick, which tells them apart by view id. unbind clears every listener.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

/**
 * Holds the target and each bound button so that unbind can detach them later.
 */
public class ApplyHomeActivity_ViewBinding implements Unbinder {
  private ApplyHomeActivity target;

  private View btnLeave;

  private View btnOverTime;

  private View btnGoOutApply;

  private View btnApplyDeplay;

  private View btnPatchCard;

  public ApplyHomeActivity_ViewBinding(ApplyHomeActivity target) {
    // Searches the activity's decor view, so the buttons are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyHomeActivity_ViewBinding(final ApplyHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source and names the description string
    // in its message, so a layout missing any of the five buttons fails during binding.
    view = Utils.findRequiredView(source, R.id.btn_leave, "method 'onClick'");
    btnLeave = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass. That state is shared, so a quick double tap across these buttons calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_over_time, "method 'onClick'");
    btnOverTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_out_apply, "method 'onClick'");
    btnGoOutApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_deplay, "method 'onClick'");
    btnApplyDeplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_patch_card, "method 'onClick'");
    btnPatchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind throws above instead of running twice.
    target = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer keep the activity reachable.
    btnLeave.setOnClickListener(null);
    btnLeave = null;
    btnOverTime.setOnClickListener(null);
    btnOverTime = null;
    btnGoOutApply.setOnClickListener(null);
    btnGoOutApply = null;
    btnApplyDeplay.setOnClickListener(null);
    btnApplyDeplay = null;
    btnPatchCard.setOnClickListener(null);
    btnPatchCard = null;
  }
}
