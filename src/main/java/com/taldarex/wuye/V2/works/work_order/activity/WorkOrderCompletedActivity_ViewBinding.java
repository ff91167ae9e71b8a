/*
 * Fills WorkOrderCompletedActivity's view fields from the views with matching ids under a source
 * view, and routes taps on seven views to the activity. The constructor sets every field and
 * listener at once, and unbind reverses it. Until unbind runs, this object holds the activity and
 * every click view. unbind works once, and a second call throws.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.taldarex.wuye.widget.TextDeleteView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

/**
 * 映射布局与实际编写代码的activity（WorkOrderCompletedActivity 的 @BindView 与 @OnClick）
 */
public class WorkOrderCompletedActivity_ViewBinding implements Unbinder {
  private WorkOrderCompletedActivity target;

  private View[] clickViews;

  public WorkOrderCompletedActivity_ViewBinding(WorkOrderCompletedActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderCompletedActivity_ViewBinding(final WorkOrderCompletedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.accept_or_not_layout = Utils.findRequiredViewAsType(source, R.id.accept_or_not_layout, "field 'accept_or_not_layout'", LinearLayout.class);
    target.completeInfo_tv = Utils.findRequiredViewAsType(source, R.id.completeInfo_tv, "field 'completeInfo_tv'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextDeleteView.class);
    target.evaluate_sign_layout = Utils.findRequiredViewAsType(source, R.id.evaluate_sign_layout, "field 'evaluate_sign_layout'", LinearLayout.class);
    target.service_rating = Utils.findRequiredViewAsType(source, R.id.service_rating, "field 'service_rating'", RatingBar.class);
    target.timeliness_rating = Utils.findRequiredViewAsType(source, R.id.timeliness_rating, "field 'timeliness_rating'", RatingBar.class);
    target.professional_rating = Utils.findRequiredViewAsType(source, R.id.professional_rating, "field 'professional_rating'", RatingBar.class);
    target.attitude_rating = Utils.findRequiredViewAsType(source, R.id.attitude_rating, "field 'attitude_rating'", RatingBar.class);
    target.sign_image = Utils.findRequiredViewAsType(source, R.id.sign_image, "field 'sign_image'", ImageView.class);
    target.add_cost_layout = Utils.findRequiredViewAsType(source, R.id.add_cost_layout, "field 'add_cost_layout'", LinearLayout.class);
    target.btn_add_cost = Utils.findRequiredViewAsType(source, R.id.btn_add_cost, "field 'btn_add_cost'", LinearLayout.class);
    target.btn_update_cost = Utils.findRequiredViewAsType(source, R.id.btn_update_cost, "field 'btn_update_cost'", TextView.class);
    target.cost_tv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'cost_tv'", TextView.class);
    target.delete_cost_btn = Utils.findRequiredViewAsType(source, R.id.delete_cost_btn, "field 'delete_cost_btn'", ImageView.class);
    target.begin_time_layout = Utils.findRequiredViewAsType(source, R.id.begin_time_layout, "field 'begin_time_layout'", LinearLayout.class);
    target.begin_time_tv = Utils.findRequiredViewAsType(source, R.id.begin_time_tv, "field 'begin_time_tv'", TextDeleteView.class);
    // Each of these seven ids, including four also bound as fields above, calls the same handler,
    // btn_update_cost. That handler receives the tapped view, so it can tell the views apart.
    int[] ids = {R.id.btn_cancel, R.id.btn_save, R.id.sign_image, R.id.sound_recording_complete, R.id.btn_add_cost, R.id.btn_update_cost, R.id.delete_cost_btn};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The same handler name appears in the error message whichever id is missing.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'btn_update_cost'");
      // The debouncing listener drops a quick repeat tap instead of calling the handler twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btn_update_cost(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // target is copied and then cleared first, so a second unbind finds null and throws instead of
    // clearing twice.
    WorkOrderCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accept_or_not_layout = null;
    target.completeInfo_tv = null;
    target.mRecyclerView = null;
    target.radioGroup = null;
    target.reason_tv = null;
    target.evaluate_sign_layout = null;
    target.service_rating = null;
    target.timeliness_rating = null;
    target.professional_rating = null;
    target.attitude_rating = null;
    target.sign_image = null;
    target.add_cost_layout = null;
    target.btn_add_cost = null;
    target.btn_update_cost = null;
    target.cost_tv = null;
    target.delete_cost_btn = null;
    target.begin_time_layout = null;
    target.begin_time_tv = null;
    // The listeners capture target, so they are detached here, which lets the activity be released
    // after unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
