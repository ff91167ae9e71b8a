/*
 * Connects IntegralActivity's @BindView fields and @OnClick method to the views of its layout
 * using ButterKnife. The constructor looks up each required view, casts it and stores it on the
 * activity. It attaches a debouncing click listener to each of the four buttons, and every
 * listener forwards to IntegralActivity.onClick. unbind reverses all of this and may run only
 * once.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private IntegralActivity target;

  /**
   * Kept only so unbind can detach this button's click listener; the other three view fields exist
   * for the same reason.
   */
  private View view2131297776;

  private View view2131297778;

  private View view2131297779;

  private View view2131300251;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the root, so all bound ids must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type, so layout
    // changes fail at bind time rather than later.
    target.sign_in_mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sign_in_mRecyclerView, "field 'sign_in_mRecyclerView'", RecyclerView.class);
    target.earn_points_mRecyclerView = Utils.findRequiredViewAsType(source, R.id.earn_points_mRecyclerView, "field 'earn_points_mRecyclerView'", RecyclerView.class);
    target.integral_tv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integral_tv'", TextView.class);
    target.earn_points_tv = Utils.findRequiredViewAsType(source, R.id.earn_points_tv, "field 'earn_points_tv'", TextView.class);
    target.sign_in_num = Utils.findRequiredViewAsType(source, R.id.sign_in_num, "field 'sign_in_num'", TextView.class);
    // sign_in_btn is both a field and a click source, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'sign_in_btn' and method 'onClick'");
    target.sign_in_btn = Utils.castView(view, R.id.sign_in_btn, "field 'sign_in_btn'", TextView.class);
    view2131300251 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_detail_btn, "method 'onClick'");
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_shop_btn, "method 'onClick'");
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_transaction_record_btn, "method 'onClick'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind fails instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign_in_mRecyclerView = null;
    target.earn_points_mRecyclerView = null;
    target.integral_tv = null;
    target.earn_points_tv = null;
    target.sign_in_num = null;
    target.sign_in_btn = null;

    // Detaching the listeners drops their references to the activity; each view field is then
    // cleared.
    view2131300251.setOnClickListener(null);
    view2131300251 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
  }
}
