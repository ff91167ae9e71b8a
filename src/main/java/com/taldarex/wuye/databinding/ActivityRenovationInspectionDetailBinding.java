/*
 * Binds a layout to typed references for a title bar, a list, two nested LinearLayouts and six
 * text views. Either inflate overload creates the view tree and passes it to bind. bind runs ten
 * lookups in declaration order and stops at the first that returns null, reporting that view's
 * resource name in a NullPointerException. The constructor is private, so a binding exists only
 * when every field is non-null and the root is a LinearLayout.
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

public final class ActivityRenovationInspectionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by ID, not the root itself, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llExecutorLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final TextView personNameTv;

  @NonNull
  public final TextView pointNumberTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView regionNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvNormalInspectionDetailExecutor;

  private ActivityRenovationInspectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExecutorLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout, @NonNull LinearLayout personLayout,
      @NonNull TextView personNameTv, @NonNull TextView pointNumberTv,
      @NonNull TextView projectNameTv, @NonNull TextView regionNameTv, @NonNull TextView timeTv,
      @NonNull TextView tvNormalInspectionDetailExecutor) {
    this.rootView = rootView;
    this.llExecutorLayout = llExecutorLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.personLayout = personLayout;
    this.personNameTv = personNameTv;
    this.pointNumberTv = pointNumberTv;
    this.projectNameTv = projectNameTv;
    this.regionNameTv = regionNameTv;
    this.timeTv = timeTv;
    this.tvNormalInspectionDetailExecutor = tvNormalInspectionDetailExecutor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationInspectionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationInspectionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attachment here; the parent, when given, still
    // supplies layout params, and addView then attaches the root.
    View root = inflater.inflate(R.layout.activity_renovation_inspection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationInspectionDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block sends every missing view to a single throw path below instead of ten
    // separate throws.
    missingId: {
      // Assigning id before the search matters: after a break, the throw reads whichever ID was
      // current.
      id = R.id.ll_executor_layout;
      LinearLayout llExecutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExecutorLayout == null) {
        break missingId;
      }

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

      // Example: if ll_executor_layout, mRecyclerView and mTitle_layout are found but
      // person_layout is not, id holds person_layout's ID and the five later lookups are skipped.
      id = com.taldarex.saas.R.id.person_layout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.person_name_tv;
      TextView personNameTv = ViewBindings.findChildViewById(rootView, id);
      if (personNameTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.point_number_tv;
      TextView pointNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (pointNumberTv == null) {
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

      id = com.taldarex.saas.R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // This ID, like ll_executor_layout and mTitle_layout, comes from the imported
      // com.taldarex.wuye.R; the others use com.taldarex.saas.R.
      id = R.id.tv_normal_inspection_detail_executor;
      TextView tvNormalInspectionDetailExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalInspectionDetailExecutor == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; otherwise it throws ClassCastException,
      // not the missing-view error.
      return new ActivityRenovationInspectionDetailBinding((LinearLayout) rootView, llExecutorLayout,
          mRecyclerView, mTitleLayout, personLayout, personNameTv, pointNumberTv, projectNameTv,
          regionNameTv, timeTv, tvNormalInspectionDetailExecutor);
    }
    // getResourceName gives the full package:type/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
