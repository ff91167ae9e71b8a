/*
 * Maps the activity_normal_inspection_point layout, with its LinearLayout root, onto fields for a
 * title bar, the point name, the error type and description texts, and a submit area. Callers
 * reach the views either through inflate, which creates the tree and forwards it to bind, or by
 * calling bind directly on an existing tree. bind checks the eight child ids in declaration order.
 * It either returns a binding with every field set or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityNormalInspectionPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPointError;

  @NonNull
  public final LinearLayout llPointTitle;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView normalInspectionPointName;

  @NonNull
  public final LinearLayout pointSubmitLayout;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvPointCommit;

  /**
   * Called only from bind once every view is known to be non-null, so no field of a returned
   * binding is null.
   */
  private ActivityNormalInspectionPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPointError, @NonNull LinearLayout llPointTitle,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView normalInspectionPointName,
      @NonNull LinearLayout pointSubmitLayout, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorType, @NonNull TextView tvPointCommit) {
    this.rootView = rootView;
    this.llPointError = llPointError;
    this.llPointTitle = llPointTitle;
    this.mTitleLayout = mTitleLayout;
    this.normalInspectionPointName = normalInspectionPointName;
    this.pointSubmitLayout = pointSubmitLayout;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorType = tvErrorType;
    this.tvPointCommit = tvPointCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalInspectionPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalInspectionPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not parent; parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_normal_inspection_point, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalInspectionPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in id for the error
    // message.
    missingId: {
      id = R.id.ll_point_error;
      // findChildViewById looks only under the root, not at the root itself, and returns null when
      // the id is absent; a view of another type fails with ClassCastException here.
      LinearLayout llPointError = ViewBindings.findChildViewById(rootView, id);
      if (llPointError == null) {
        break missingId;
      }

      id = R.id.ll_point_title;
      LinearLayout llPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPointTitle == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.normal_inspection_point_name;
      TextView normalInspectionPointName = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionPointName == null) {
        break missingId;
      }

      // point_submit_layout and tv_point_commit come from com.taldarex.saas.R, while the other ids
      // here come from com.taldarex.wuye.R. Keep each reference pointing at the class that defines
      // it.
      id = com.taldarex.saas.R.id.point_submit_layout;
      LinearLayout pointSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointSubmitLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_type;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.tv_point_commit;
      TextView tvPointCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCommit == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root fails with ClassCastException even
      // after all eight lookups have succeeded.
      return new ActivityNormalInspectionPointBinding((LinearLayout) rootView, llPointError,
          llPointTitle, mTitleLayout, normalInspectionPointName, pointSubmitLayout,
          tvErrorDescription, tvErrorType, tvPointCommit);
    }
    // For example, if ll_point_title is missing, the second check breaks out with id still holding
    // that id, and the message ends in id/ll_point_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
