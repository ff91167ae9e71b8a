/*
 * Binds the activity_plan_performance_home layout, whose root is a LinearLayout, to thirteen typed
 * views. These are a back ImageView, four LinearLayout buttons, an evaluation LinearLayout, a
 * FrameLayout title bar and six TextViews for titles and task counts. The inflate overloads
 * inflate the layout and delegate to bind. Bind resolves every child in a fixed order and passes
 * them all to the private constructor. Every view is required, so a layout lacking any of these
 * ids cannot be bound at all.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

public final class ActivityPlanPerformanceHomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final LinearLayout btnEvaluation;

  public final LinearLayout btnMonthPlanList;

  public final LinearLayout btnMyEvaluation;

  public final LinearLayout btnYearPlanList;

  public final LinearLayout evaluationLayout;

  public final TextView monthTaskCount;

  public final TextView monthTaskTotalCount;

  public final TextView rightTitle;

  public final FrameLayout titleLinearLayout;

  public final TextView titleTv;

  public final TextView yearTaskCount;

  public final TextView yearTaskTotalCount;

  /**
   * The constructor only stores references; the parameter order must match the argument order used
   * in bind, since several parameters share a type and a swap would still compile.
   */
  private ActivityPlanPerformanceHomeBinding(LinearLayout rootView, ImageView btnBack,
      LinearLayout btnEvaluation, LinearLayout btnMonthPlanList, LinearLayout btnMyEvaluation,
      LinearLayout btnYearPlanList, LinearLayout evaluationLayout, TextView monthTaskCount,
      TextView monthTaskTotalCount, TextView rightTitle, FrameLayout titleLinearLayout,
      TextView titleTv, TextView yearTaskCount, TextView yearTaskTotalCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEvaluation = btnEvaluation;
    this.btnMonthPlanList = btnMonthPlanList;
    this.btnMyEvaluation = btnMyEvaluation;
    this.btnYearPlanList = btnYearPlanList;
    this.evaluationLayout = evaluationLayout;
    this.monthTaskCount = monthTaskCount;
    this.monthTaskTotalCount = monthTaskTotalCount;
    this.rightTitle = rightTitle;
    this.titleLinearLayout = titleLinearLayout;
    this.titleTv = titleTv;
    this.yearTaskCount = yearTaskCount;
    this.yearTaskTotalCount = yearTaskTotalCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPlanPerformanceHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the parent provide layout parameters without adding
   * the view. The addView call then attaches it only when asked, and it needs a non-null parent in
   * that case.
   */
  public static ActivityPlanPerformanceHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plan_performance_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlanPerformanceHomeBinding bind(View rootView) {
    int id;
    // Thirteen lookups share one id variable, each overwritten just before its search. The first
    // failed lookup breaks out with id still naming that view, and everything after it is skipped.
    // If month_task_total_count is absent, the seven lookups before it succeed and right_title
    // through year_task_total_count are never searched.
    missingId: {
      id = com.taldarex.saas.R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_evaluation;
      LinearLayout btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_month_plan_list;
      LinearLayout btnMonthPlanList = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthPlanList == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_my_evaluation;
      LinearLayout btnMyEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyEvaluation == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_year_plan_list;
      LinearLayout btnYearPlanList = ViewBindings.findChildViewById(rootView, id);
      if (btnYearPlanList == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.evaluation_layout;
      LinearLayout evaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.month_task_count;
      TextView monthTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (monthTaskCount == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.month_task_total_count;
      TextView monthTaskTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (monthTaskTotalCount == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // The view with this id is typed as FrameLayout. Because findChildViewById returns a generic
      // type, a view of another class here throws ClassCastException at this assignment instead of
      // being reported as missing.
      id = R.id.title_linear_layout;
      FrameLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.year_task_count;
      TextView yearTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (yearTaskCount == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.year_task_total_count;
      TextView yearTaskTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (yearTaskTotalCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root must be a
      // LinearLayout or the cast throws.
      return new ActivityPlanPerformanceHomeBinding((LinearLayout) rootView, btnBack, btnEvaluation,
          btnMonthPlanList, btnMyEvaluation, btnYearPlanList, evaluationLayout, monthTaskCount,
          monthTaskTotalCount, rightTitle, titleLinearLayout, titleTv, yearTaskCount,
          yearTaskTotalCount);
    }
    // Only the first missing id is reported, in package:type/entry form, so fixing one missing
    // view may expose the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
