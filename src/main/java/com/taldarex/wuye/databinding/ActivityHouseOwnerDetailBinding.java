/*
 * Holds direct references to the house owner detail views: a record button, the custom title bar
 * and six text views, all under a LinearLayout root. inflate builds the view tree and hands it to
 * bind. bind resolves each child by id and returns the holder only if all eight exist. Otherwise
 * it throws with the missing view's resource name.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityHouseOwnerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView natureTv;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Only bind calls this, and only after checking each view, so the public fields are never null.
   */
  private ActivityHouseOwnerDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecord,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView nameTv, @NonNull TextView natureTv,
      @NonNull TextView phoneNumTv, @NonNull TextView positionTv, @NonNull TextView sexTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.mTitleLayout = mTitleLayout;
    this.nameTv = nameTv;
    this.natureTv = natureTv;
    this.phoneNumTv = phoneNumTv;
    this.positionTv = positionTv;
    this.sexTv = sexTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseOwnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the inflated layout
    // itself and not the parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_house_owner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseOwnerDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so the thrown message reports the view that failed, not the last one
    // that succeeded.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If btn_record and sex_tv are
      // both absent, only btn_record is reported.
      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, R.id.btn_record);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nature_tv;
      TextView natureTv = ViewBindings.findChildViewById(rootView, R.id.nature_tv);
      if (natureTv == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = ViewBindings.findChildViewById(rootView, R.id.phone_num_tv);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, R.id.position_tv);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, R.id.sex_tv);
      if (sexTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.type_tv);
      if (typeTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new ActivityHouseOwnerDetailBinding((LinearLayout) rootView, btnRecord, mTitleLayout,
          nameTv, natureTv, phoneNumTv, positionTv, sexTv, typeTv);
    }
    // Reached only through a break; turns the stored integer id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
