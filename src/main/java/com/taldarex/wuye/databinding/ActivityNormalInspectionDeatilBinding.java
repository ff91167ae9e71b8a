/*
 * Holds direct references to the views of the activity_normal_inspection_deatil layout so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already inflated tree to bind. Both paths end in bind, which
 * resolves sixteen child views by id and passes them with the root to the private constructor.
 * Every field is final and set once, so a binding always reflects the tree it was built from. If
 * any required view is absent, no binding is produced and a NullPointerException naming the
 * missing id is thrown instead.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Instances exist only for trees that passed every lookup, because the constructor is private and
 * only bind calls it.
 */
public final class ActivityNormalInspectionDeatilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView normalInspectionDetailAgree;

  @NonNull
  public final TextView normalInspectionDetailCancel;

  @NonNull
  public final TextView normalInspectionDetailEdit;

  @NonNull
  public final TextView normalInspectionDetailMissedEnd;

  @NonNull
  public final TextView normalInspectionDetailOrderDealWith;

  @NonNull
  public final TextView normalInspectionDetailOrderReceive;

  @NonNull
  public final TextView normalInspectionDetailOrderRefused;

  @NonNull
  public final TextView normalInspectionDetailOrderStart;

  @NonNull
  public final TextView normalInspectionDetailUpload;

  @NonNull
  public final RadioButton rbNotInspectionError;

  @NonNull
  public final RadioButton rbUnFinishInspection;

  @NonNull
  public final RecyclerView recyclerViewLlNormalInspectionDetail;

  @NonNull
  public final RadioGroup rgChoicePoint;

  @NonNull
  public final ShadowLayout shadeLayout;

  /**
   * Only stores the views and does no checks of its own, since bind has already rejected every
   * null before calling it.
   */
  private ActivityNormalInspectionDeatilBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull CustomTitle mTitleLayout,
      @NonNull TextView normalInspectionDetailAgree, @NonNull TextView normalInspectionDetailCancel,
      @NonNull TextView normalInspectionDetailEdit, @NonNull TextView normalInspectionDetailMissedEnd,
      @NonNull TextView normalInspectionDetailOrderDealWith,
      @NonNull TextView normalInspectionDetailOrderReceive,
      @NonNull TextView normalInspectionDetailOrderRefused,
      @NonNull TextView normalInspectionDetailOrderStart,
      @NonNull TextView normalInspectionDetailUpload, @NonNull RadioButton rbNotInspectionError,
      @NonNull RadioButton rbUnFinishInspection,
      @NonNull RecyclerView recyclerViewLlNormalInspectionDetail,
      @NonNull RadioGroup rgChoicePoint, @NonNull ShadowLayout shadeLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.mTitleLayout = mTitleLayout;
    this.normalInspectionDetailAgree = normalInspectionDetailAgree;
    this.normalInspectionDetailCancel = normalInspectionDetailCancel;
    this.normalInspectionDetailEdit = normalInspectionDetailEdit;
    this.normalInspectionDetailMissedEnd = normalInspectionDetailMissedEnd;
    this.normalInspectionDetailOrderDealWith = normalInspectionDetailOrderDealWith;
    this.normalInspectionDetailOrderReceive = normalInspectionDetailOrderReceive;
    this.normalInspectionDetailOrderRefused = normalInspectionDetailOrderRefused;
    this.normalInspectionDetailOrderStart = normalInspectionDetailOrderStart;
    this.normalInspectionDetailUpload = normalInspectionDetailUpload;
    this.rbNotInspectionError = rbNotInspectionError;
    this.rbUnFinishInspection = rbUnFinishInspection;
    this.recyclerViewLlNormalInspectionDetail = recyclerViewLlNormalInspectionDetail;
    this.rgChoicePoint = rgChoicePoint;
    this.shadeLayout = shadeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every public field refers to a view below this root, because bind finds each of them by
    // searching under it.
    return rootView;
  }

  @NonNull
  public static ActivityNormalInspectionDeatilBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalInspectionDeatilBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the inflater still uses
    // parent to build the root's layout params, and the explicit addView below does the attaching.
    // Because of this, bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_normal_inspection_deatil, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent with true makes
      // this line throw NullPointerException.
      parent.addView(root);
    }
    // Inflated trees go through the same checks as trees supplied by callers.
    return bind(root);
  }

  @NonNull
  public static ActivityNormalInspectionDeatilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a check breaks out of this
    // block, id still holds the missing view's id for the message below. Lookups run in field
    // order, so when several views are missing only the first is reported.
    missingId: {
      // This id comes from com.taldarex.saas.R, not the package's own R. Moving or renaming it means
      // updating this reference, not the wuye one.
      id = com.taldarex.saas.R.id.bottom_btn_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when no view carries the id. A view with the id but of another type fails
      // with ClassCastException at this assignment.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_agree;
      TextView normalInspectionDetailAgree = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailAgree == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_cancel;
      TextView normalInspectionDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailCancel == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_edit;
      TextView normalInspectionDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailEdit == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_missed_end;
      TextView normalInspectionDetailMissedEnd = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailMissedEnd == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_order_deal_with;
      TextView normalInspectionDetailOrderDealWith = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailOrderDealWith == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_order_receive;
      TextView normalInspectionDetailOrderReceive = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailOrderReceive == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_order_refused;
      TextView normalInspectionDetailOrderRefused = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailOrderRefused == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_order_start;
      TextView normalInspectionDetailOrderStart = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailOrderStart == null) {
        break missingId;
      }

      id = R.id.normal_inspection_detail_upload;
      TextView normalInspectionDetailUpload = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionDetailUpload == null) {
        break missingId;
      }

      id = R.id.rb_not_inspection_error;
      RadioButton rbNotInspectionError = ViewBindings.findChildViewById(rootView, id);
      if (rbNotInspectionError == null) {
        break missingId;
      }

      id = R.id.rb_un_finish_inspection;
      RadioButton rbUnFinishInspection = ViewBindings.findChildViewById(rootView, id);
      if (rbUnFinishInspection == null) {
        break missingId;
      }

      id = R.id.recycler_view_ll_normal_inspection_detail;
      RecyclerView recyclerViewLlNormalInspectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLlNormalInspectionDetail == null) {
        break missingId;
      }

      id = R.id.rg_choice_point;
      RadioGroup rgChoicePoint = ViewBindings.findChildViewById(rootView, id);
      if (rgChoicePoint == null) {
        break missingId;
      }

      id = R.id.shadeLayout;
      ShadowLayout shadeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadeLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null, so no field of the returned
      // binding is null.
      return new ActivityNormalInspectionDeatilBinding((LinearLayout) rootView, bottomBtnLayout,
          mTitleLayout, normalInspectionDetailAgree, normalInspectionDetailCancel,
          normalInspectionDetailEdit, normalInspectionDetailMissedEnd,
          normalInspectionDetailOrderDealWith, normalInspectionDetailOrderReceive,
          normalInspectionDetailOrderRefused, normalInspectionDetailOrderStart,
          normalInspectionDetailUpload, rbNotInspectionError, rbUnFinishInspection,
          recyclerViewLlNormalInspectionDetail, rgChoicePoint, shadeLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, an
    // absent agree text leaves id at normal_inspection_detail_agree, and the message ends in
    // id/normal_inspection_detail_agree.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind runs rather than later, when a caller would first touch a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
