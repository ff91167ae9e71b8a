/*
 * Binds ApplyDetailActivity's nine annotated views with ButterKnife and routes the submit button
 * to its onClick. unbind nulls every field and removes the listener. The views come from two
 * resource classes, each looked up by the id it names.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.RoundImageView;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  private ApplyDetailActivity target;

  private View btnSubmit;

  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    // Uses the activity window's decor view as the root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change that drops one of these views fails when binding.
    target.applicant_tv = Utils.findRequiredViewAsType(source, R.id.applicant_tv, "field 'applicant_tv'", TextView.class);
    target.leave_state_tv = Utils.findRequiredViewAsType(source, R.id.leave_state_tv, "field 'leave_state_tv'", TextView.class);
    target.info_detail_layout = Utils.findRequiredViewAsType(source, R.id.info_detail_layout, "field 'info_detail_layout'", LinearLayout.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", RoundImageView.class);
    target.state_img = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'state_img'", ImageView.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.mTitle_layout, "field 'customTitle'", CustomTitle.class);
    target.file_recyclerview = Utils.findRequiredViewAsType(source, com.taldarex.saas.R.id.file_recyclerview, "field 'file_recyclerview'", RecyclerView.class);
    target.file_layout = Utils.findRequiredViewAsType(source, com.taldarex.saas.R.id.file_layout, "field 'file_layout'", LinearLayout.class);
    target.submit_layout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submit_layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.taldarex.saas.R.id.btn_submit, "method 'onClick'");
    btnSubmit = view;
    // Only the submit button gets a click binding. The debouncing listener ignores taps repeated
    // before it resets, which keeps one submit from being sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyDetailActivity target = this.target;
    // Binding twice without an unbind in between is fine, but a second unbind throws once target
    // has been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.applicant_tv = null;
    target.leave_state_tv = null;
    target.info_detail_layout = null;
    target.user_img = null;
    target.state_img = null;
    target.customTitle = null;
    target.file_recyclerview = null;
    target.file_layout = null;
    target.submit_layout = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener, which keeps a reference to the activity.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
