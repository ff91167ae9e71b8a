/*
 * Binds EXPActivity's list, refresh layout and two text views by id, and routes clicks on the
 * earn-experience button to earn_xp_btn. unbind nulls those fields and removes the listener, and
 * it throws if it is called twice. The ids come from two different R classes, and the layout the
 * activity sets must contain all of them.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class EXPActivity_ViewBinding implements Unbinder {
  private EXPActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View view7f0903c1;

  public EXPActivity_ViewBinding(EXPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EXPActivity_ViewBinding(final EXPActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // exp_tv and earn_xp_btn use ids from com.taldarex.wuye.R while the other views use
    // com.taldarex.saas.R, matching the annotations in EXPActivity.
    target.exp_tv = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.exp_tv, "field 'exp_tv'", TextView.class);
    target.grade_tv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'grade_tv'", TextView.class);
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.earn_xp_btn, "method 'earn_xp_btn'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.earn_xp_btn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EXPActivity target = this.target;
    // Clearing the target first makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.exp_tv = null;
    target.grade_tv = null;

    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
  }
}
