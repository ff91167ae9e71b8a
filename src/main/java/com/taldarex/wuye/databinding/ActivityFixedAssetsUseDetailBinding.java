/*
 * Binds the activity_fixed_assets_use_detail layout into a single object with one final field per
 * view; apart from the title, those views are all TextViews. inflate produces the view tree and
 * forwards its root to bind. bind looks up the eight views in a fixed order and returns the
 * binding only when all are present; otherwise it throws for the first absent id.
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

public final class ActivityFixedAssetsUseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetReturnTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView receiveDateTv;

  /**
   * Declared as a TextView here, not as an EditText as in the activity_fixed_assets_use binding,
   * so this field offers no EditText-specific methods.
   */
  @NonNull
  public final TextView receiveExplainTv;

  @NonNull
  public final TextView recipientNameTv;

  @NonNull
  public final TextView returnDateTv;

  @NonNull
  public final TextView returnExplainTv;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private ActivityFixedAssetsUseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assetReturnTv, @NonNull TextView codeTv,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView receiveDateTv,
      @NonNull TextView receiveExplainTv, @NonNull TextView recipientNameTv,
      @NonNull TextView returnDateTv, @NonNull TextView returnExplainTv) {
    this.rootView = rootView;
    this.assetReturnTv = assetReturnTv;
    this.codeTv = codeTv;
    this.mTitleLayout = mTitleLayout;
    this.receiveDateTv = receiveDateTv;
    this.receiveExplainTv = receiveExplainTv;
    this.recipientNameTv = recipientNameTv;
    this.returnDateTv = returnDateTv;
    this.returnExplainTv = returnExplainTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedAssetsUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedAssetsUseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false for attaching lets the parent's layout params apply to the
    // root without adding the root yet.
    View root = inflater.inflate(R.layout.activity_fixed_assets_use_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedAssetsUseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block stands in for eight nested ifs: every null result jumps past the return
    // straight to the throw.
    missingId: {
      id = R.id.assetReturn_tv;
      TextView assetReturnTv = ViewBindings.findChildViewById(rootView, id);
      if (assetReturnTv == null) {
        break missingId;
      }

      // This one id comes from com.taldarex.saas.R; the others come from com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.receiveDate_tv;
      TextView receiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveDateTv == null) {
        break missingId;
      }

      id = R.id.receiveExplain_tv;
      TextView receiveExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveExplainTv == null) {
        break missingId;
      }

      id = R.id.recipientName_tv;
      TextView recipientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTv == null) {
        break missingId;
      }

      id = R.id.returnDate_tv;
      TextView returnDateTv = ViewBindings.findChildViewById(rootView, id);
      if (returnDateTv == null) {
        break missingId;
      }

      id = R.id.returnExplain_tv;
      TextView returnExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (returnExplainTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with a ClassCastException if the inflated root is
      // some other ViewGroup.
      return new ActivityFixedAssetsUseDetailBinding((LinearLayout) rootView, assetReturnTv, codeTv,
          mTitleLayout, receiveDateTv, receiveExplainTv, recipientNameTv, returnDateTv,
          returnExplainTv);
    }
    // Example: if returnDate_tv is missing, id was last set to its value before the break, so
    // getResourceName yields its name and not the name of returnExplain_tv, which was never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
