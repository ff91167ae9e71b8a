/*
 * Binds the activity_certificate_photo_detail layout, whose root is a LinearLayout, to twenty-five
 * typed view fields. These include text views, three nested LinearLayouts, two RecyclerViews and a
 * CustomTitle. The inflate overloads create the view tree and delegate to bind. bind finds each
 * child by id in field order, then passes all of them positionally to the private constructor. If
 * any lookup returns null, bind stops and throws a NullPointerException naming that id, so a
 * caller either gets every field filled or no object at all.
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

public final class ActivityCertificatePhotoDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. Its type follows the LinearLayout cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout annualReviewDateLayout;

  @NonNull
  public final TextView annualReviewDateTv;

  @NonNull
  public final TextView annualReviewTv;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  /**
   * btnCancel and btnEdit are declared as TextView, not Button. bind assigns whatever view carries
   * btn_cancel or btn_edit to that type.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView cancelDateTv;

  @NonNull
  public final TextView cancelExplainTv;

  @NonNull
  public final LinearLayout cancelInfoLayout;

  @NonNull
  public final TextView cancelPersonTv;

  @NonNull
  public final TextView issuAuthorityTv;

  @NonNull
  public final TextView issuDateTv;

  @NonNull
  public final TextView licenseCodeTv;

  @NonNull
  public final TextView licenseNameTv;

  @NonNull
  public final TextView licenseTypeNameTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * otherInfoList and photoRecyclerView are only located by bind. A RecyclerView shows nothing
   * until a layout manager and an adapter are set on it, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView otherInfoList;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView responsibleTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView storageLocationTv;

  @NonNull
  public final TextView validityPeriodTv;

  /**
   * The parameters follow the field order, and bind passes its locals positionally. Reordering
   * them without updating that call would silently swap views of the same type, such as any two of
   * the many TextViews, with no compile error.
   */
  private ActivityCertificatePhotoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annualReviewDateLayout, @NonNull TextView annualReviewDateTv,
      @NonNull TextView annualReviewTv, @NonNull LinearLayout bottomBtnLayout,
      @NonNull TextView btnCancel, @NonNull TextView btnEdit, @NonNull TextView cancelDateTv,
      @NonNull TextView cancelExplainTv, @NonNull LinearLayout cancelInfoLayout,
      @NonNull TextView cancelPersonTv, @NonNull TextView issuAuthorityTv,
      @NonNull TextView issuDateTv, @NonNull TextView licenseCodeTv,
      @NonNull TextView licenseNameTv, @NonNull TextView licenseTypeNameTv,
      @NonNull LinearLayout linearLayout, @NonNull CustomTitle mTitleLayout,
      @NonNull RecyclerView otherInfoList, @NonNull RecyclerView photoRecyclerView,
      @NonNull TextView projectNameTv, @NonNull TextView remarkTv, @NonNull TextView responsibleTv,
      @NonNull TextView stateTv, @NonNull TextView storageLocationTv,
      @NonNull TextView validityPeriodTv) {
    this.rootView = rootView;
    this.annualReviewDateLayout = annualReviewDateLayout;
    this.annualReviewDateTv = annualReviewDateTv;
    this.annualReviewTv = annualReviewTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.cancelDateTv = cancelDateTv;
    this.cancelExplainTv = cancelExplainTv;
    this.cancelInfoLayout = cancelInfoLayout;
    this.cancelPersonTv = cancelPersonTv;
    this.issuAuthorityTv = issuAuthorityTv;
    this.issuDateTv = issuDateTv;
    this.licenseCodeTv = licenseCodeTv;
    this.licenseNameTv = licenseNameTv;
    this.licenseTypeNameTv = licenseTypeNameTv;
    this.linearLayout = linearLayout;
    this.mTitleLayout = mTitleLayout;
    this.otherInfoList = otherInfoList;
    this.photoRecyclerView = photoRecyclerView;
    this.projectNameTv = projectNameTv;
    this.remarkTv = remarkTv;
    this.responsibleTv = responsibleTv;
    this.stateTv = stateTv;
    this.storageLocationTv = storageLocationTv;
    this.validityPeriodTv = validityPeriodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificatePhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatePhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView does it
    // below, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_certificate_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificatePhotoDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Because the first null ends the block, when several views are absent only the earliest one
      // in this sequence is reported. Fixing it can reveal the next missing one on the following
      // run.
      id = R.id.annualReviewDate_layout;
      LinearLayout annualReviewDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (annualReviewDateLayout == null) {
        break missingId;
      }

      id = R.id.annualReviewDate_tv;
      TextView annualReviewDateTv = ViewBindings.findChildViewById(rootView, id);
      if (annualReviewDateTv == null) {
        break missingId;
      }

      id = R.id.annualReview_tv;
      TextView annualReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (annualReviewTv == null) {
        break missingId;
      }

      // bottom_btn_layout is the only id in this method taken from com.taldarex.saas.R. Renaming or
      // removing it there breaks this lookup, while edits to this module's R do not affect it.
      id = com.taldarex.saas.R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      // The generic lookup result is cast to TextView here. A view of an unrelated class under
      // btn_cancel throws ClassCastException rather than the missing-view error.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cancelDate_tv;
      TextView cancelDateTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelDateTv == null) {
        break missingId;
      }

      id = R.id.cancelExplain_tv;
      TextView cancelExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelExplainTv == null) {
        break missingId;
      }

      id = R.id.cancel_info_layout;
      LinearLayout cancelInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoLayout == null) {
        break missingId;
      }

      id = R.id.cancelPerson_tv;
      TextView cancelPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelPersonTv == null) {
        break missingId;
      }

      id = R.id.issuAuthority_tv;
      TextView issuAuthorityTv = ViewBindings.findChildViewById(rootView, id);
      if (issuAuthorityTv == null) {
        break missingId;
      }

      id = R.id.issuDate_tv;
      TextView issuDateTv = ViewBindings.findChildViewById(rootView, id);
      if (issuDateTv == null) {
        break missingId;
      }

      id = R.id.licenseCode_tv;
      TextView licenseCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseCodeTv == null) {
        break missingId;
      }

      id = R.id.licenseName_tv;
      TextView licenseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseNameTv == null) {
        break missingId;
      }

      id = R.id.licenseTypeName_tv;
      TextView licenseTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseTypeNameTv == null) {
        break missingId;
      }

      // linearLayout and mTitle_layout are the same R.id constants that
      // ActivityCertificatePhotoBinding looks up. Both layouts therefore reuse those id values,
      // and renaming either one affects both bindings.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.other_info_list;
      RecyclerView otherInfoList = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoList == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      // This lookup uses projectName_tv from this module's R.
      // ActivityCertificatePhotoBinding.projectNameTv uses project_name_tv from
      // com.taldarex.saas.R, so the two same-named fields rely on different ids.
      id = R.id.projectName_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.responsible_tv;
      TextView responsibleTv = ViewBindings.findChildViewById(rootView, id);
      if (responsibleTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.storageLocation_tv;
      TextView storageLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (storageLocationTv == null) {
        break missingId;
      }

      id = R.id.validityPeriod_tv;
      TextView validityPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriodTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The argument
      // order must match the constructor's parameter list exactly.
      return new ActivityCertificatePhotoDetailBinding((LinearLayout) rootView,
          annualReviewDateLayout, annualReviewDateTv, annualReviewTv, bottomBtnLayout, btnCancel,
          btnEdit, cancelDateTv, cancelExplainTv, cancelInfoLayout, cancelPersonTv, issuAuthorityTv,
          issuDateTv, licenseCodeTv, licenseNameTv, licenseTypeNameTv, linearLayout, mTitleLayout,
          otherInfoList, photoRecyclerView, projectNameTv, remarkTv, responsibleTv, stateTv,
          storageLocationTv, validityPeriodTv);
    }
    // id is left at the failed lookup. For example, a missing state_tv gives a message ending in
    // its resource name, of the form package:id/state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
