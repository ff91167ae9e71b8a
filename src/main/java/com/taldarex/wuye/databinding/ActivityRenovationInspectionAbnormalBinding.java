/*
 * Binds a layout to typed references for its title bar, list and six text views, and exposes the
 * root twice, as rootView and as activityNewInspectionAbnormal. Callers inflate through either
 * inflate overload or pass an existing tree to bind. bind resolves the eight children in
 * declaration order and throws NullPointerException naming the first absent one. Every public
 * field is final and set once in the private constructor, so the references stay fixed for the
 * binding's life.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityRenovationInspectionAbnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is the layout root itself, not a descendant.
   */
  @NonNull
  public final LinearLayout activityNewInspectionAbnormal;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView newInspectionAbnormalType;

  @NonNull
  public final TextView planendtimeTv;

  @NonNull
  public final TextView planstarttimeTv;

  @NonNull
  public final TextView pointPositionTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView regionNameTv;

  /**
   * Arguments arrive in the same order bind looks them up, and the root is passed twice.
   */
  private ActivityRenovationInspectionAbnormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewInspectionAbnormal, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView newInspectionAbnormalType,
      @NonNull TextView planendtimeTv, @NonNull TextView planstarttimeTv,
      @NonNull TextView pointPositionTv, @NonNull TextView projectNameTv,
      @NonNull TextView regionNameTv) {
    this.rootView = rootView;
    this.activityNewInspectionAbnormal = activityNewInspectionAbnormal;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.newInspectionAbnormalType = newInspectionAbnormalType;
    this.planendtimeTv = planendtimeTv;
    this.planstarttimeTv = planstarttimeTv;
    this.pointPositionTv = pointPositionTv;
    this.projectNameTv = projectNameTv;
    this.regionNameTv = regionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationInspectionAbnormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationInspectionAbnormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_renovation_inspection_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationInspectionAbnormalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken by cast rather than lookup because ViewBindings.findChildViewById searches only the
      // root's children and their descendants, so it would not match the root's own ID; this step
      // never breaks out.
      LinearLayout activityNewInspectionAbnormal = (LinearLayout) rootView;

      // id is assigned before every search so that after a break it still holds the ID that
      // failed.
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

      // IDs here mix two R classes: this one and the title's come from the imported
      // com.taldarex.wuye.R, the rest from com.taldarex.saas.R.
      id = R.id.new_inspection_abnormal_type;
      TextView newInspectionAbnormalType = ViewBindings.findChildViewById(rootView, id);
      if (newInspectionAbnormalType == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.planendtime_tv;
      TextView planendtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (planendtimeTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.planstarttime_tv;
      TextView planstarttimeTv = ViewBindings.findChildViewById(rootView, id);
      if (planstarttimeTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.point_position_tv;
      TextView pointPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (pointPositionTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.region_name_tv;
      TextView regionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (regionNameTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityRenovationInspectionAbnormalBinding((LinearLayout) rootView,
          activityNewInspectionAbnormal, mRecyclerView, mTitleLayout, newInspectionAbnormalType,
          planendtimeTv, planstarttimeTv, pointPositionTv, projectNameTv, regionNameTv);
    }
    // Reached only by a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
