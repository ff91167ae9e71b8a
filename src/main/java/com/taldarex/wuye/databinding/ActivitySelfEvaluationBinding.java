/*
 * Wraps the inflated activity_self_evaluation layout in an object whose public final fields point
 * at eight of its child views, so callers can use them without their own findViewById calls. Both
 * inflate overloads end in bind. bind looks each id up under the root in a fixed order and builds
 * the instance only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first id it could not find. The fields are set once in the private constructor, so every
 * instance comes from bind and refers to a single view tree.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivitySelfEvaluationBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout there and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGetDeduction;

  @NonNull
  public final LinearLayout leadEvaluateLayout;

  @NonNull
  public final EditText leadEvaluateTv;

  @NonNull
  public final TextView leadGradeTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final EditText selfEvaluateTv;

  @NonNull
  public final TextView selfGradeTv;

  /**
   * Receives only views that bind has already checked for null. The argument order must match the
   * call in bind: leadEvaluateTv and selfEvaluateTv share a type, as do leadGradeTv and
   * selfGradeTv, so swapping either pair would still compile but bind the wrong view.
   */
  private ActivitySelfEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGetDeduction, @NonNull LinearLayout leadEvaluateLayout,
      @NonNull EditText leadEvaluateTv, @NonNull TextView leadGradeTv,
      @NonNull RecyclerView mRecyclerView, @NonNull CustomTitle mTitleLayout,
      @NonNull EditText selfEvaluateTv, @NonNull TextView selfGradeTv) {
    this.rootView = rootView;
    this.btnGetDeduction = btnGetDeduction;
    this.leadEvaluateLayout = leadEvaluateLayout;
    this.leadEvaluateTv = leadEvaluateTv;
    this.leadGradeTv = leadGradeTv;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.selfEvaluateTv = selfEvaluateTv;
    this.selfGradeTv = selfGradeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built for it. Attaching is always
    // false here and is done by addView below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_self_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfEvaluationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_get_deduction;
      // The result is cast to the declared local type, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      LinearLayout btnGetDeduction = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDeduction == null) {
        break missingId;
      }

      id = R.id.lead_evaluate_layout;
      LinearLayout leadEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.lead_evaluate_tv;
      EditText leadEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (leadEvaluateTv == null) {
        break missingId;
      }

      id = R.id.lead_grade_tv;
      TextView leadGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (leadGradeTv == null) {
        break missingId;
      }

      // This id is read from com.taldarex.saas.R rather than com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.self_evaluate_tv;
      EditText selfEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (selfEvaluateTv == null) {
        break missingId;
      }

      id = R.id.self_grade_tv;
      TextView selfGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (selfGradeTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivitySelfEvaluationBinding((LinearLayout) rootView, btnGetDeduction,
          leadEvaluateLayout, leadEvaluateTv, leadGradeTv, mRecyclerView, mTitleLayout,
          selfEvaluateTv, selfGradeTv);
    }
    // Turns the numeric id into its full package:type/entry name, so a missing self_grade_tv
    // yields a name ending in id/self_grade_tv. Because the block is left at the first null, only
    // the earliest missing id in lookup order is reported; for example, if lead_grade_tv and
    // self_grade_tv are both absent, the message names lead_grade_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
