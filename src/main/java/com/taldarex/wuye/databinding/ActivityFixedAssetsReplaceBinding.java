/*
 * Binds the activity_fixed_assets_replace layout into one object that holds its LinearLayout root
 * and eight child views as typed final fields. The inflate methods build the view tree and always
 * finish by calling bind, which can also be called on a root inflated elsewhere. bind resolves
 * every view before it constructs the binding, so a caller either gets all fields set or a
 * NullPointerException naming the first id that was not found.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityFixedAssetsReplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetNameTv;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final LinearLayout btnAssets;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView receiveDateTv;

  /**
   * This is the only EditText among the bound views, so it is the one field whose text the user
   * can change.
   */
  @NonNull
  public final EditText receiveExplainTv;

  private ActivityFixedAssetsReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assetNameTv, @NonNull FrameLayout bottomBtnLayout,
      @NonNull LinearLayout btnAssets, @NonNull LinearLayout btnDate, @NonNull TextView btnSubmit,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView receiveDateTv,
      @NonNull EditText receiveExplainTv) {
    this.rootView = rootView;
    this.assetNameTv = assetNameTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnAssets = btnAssets;
    this.btnDate = btnDate;
    this.btnSubmit = btnSubmit;
    this.mTitleLayout = mTitleLayout;
    this.receiveDateTv = receiveDateTv;
    this.receiveExplainTv = receiveExplainTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedAssetsReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedAssetsReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that attaching happens in one place, the addView
    // below; passing parent anyway lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_fixed_assets_replace, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedAssetsReplaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block past the return, leaving id set to the
    // view that was missing; the lookups after it are skipped.
    missingId: {
      id = R.id.assetName_tv;
      TextView assetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (assetNameTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.bottom_btn_layout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_assets;
      LinearLayout btnAssets = ViewBindings.findChildViewById(rootView, id);
      if (btnAssets == null) {
        break missingId;
      }

      id = R.id.btn_date;
      LinearLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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
      EditText receiveExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveExplainTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new ActivityFixedAssetsReplaceBinding((LinearLayout) rootView, assetNameTv,
          bottomBtnLayout, btnAssets, btnDate, btnSubmit, mTitleLayout, receiveDateTv,
          receiveExplainTv);
    }
    // Example: if assetName_tv is found but bottom_btn_layout is absent, the second break fires,
    // and getResourceName expands bottom_btn_layout's id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
