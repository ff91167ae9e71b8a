/*
 * Gives typed access to the views of the activity_energy_meter_detail layout. The inflate
 * overloads build the tree and pass its root to bind, which resolves the required descendants by
 * ID in a fixed order and passes them to the private constructor. The root LinearLayout is handed
 * over twice: as rootView for getRoot and as the public activityEnertgyMeterContent field. All
 * references are final and set once. A missing view or a root of another type makes bind throw
 * instead of returning a partial binding.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityEnergyMeterDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityEnertgyMeterContent, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a descendant but the root itself: bind assigns it by casting rootView and never looks it
   * up, so it can never be the missing view reported.
   */
  @NonNull
  public final LinearLayout activityEnertgyMeterContent;

  /**
   * Typed here as FrameLayout, whereas the binding for activity_energy_meter types its
   * bottom_btn_layout as LinearLayout; each binding's type follows its own layout.
   */
  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ImageView btnDeleteMeterFile;

  @NonNull
  public final ImageView btnDeleteSignFile;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout btnSignPictureImg;

  /**
   * The only EditText among the bound views; every other text view here is a plain TextView.
   */
  @NonNull
  public final EditText currReadNumTv;

  @NonNull
  public final TextView currUseNumTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView meterCategoryTv;

  @NonNull
  public final TextView meterCodeTv;

  @NonNull
  public final TextView meterLocationTv;

  @NonNull
  public final TextView meterNameTv;

  @NonNull
  public final ImageView meterPictureImg;

  @NonNull
  public final TextView meterReadDateTv;

  @NonNull
  public final TextView meterTypeTv;

  @NonNull
  public final TextView preReadNumTv;

  @NonNull
  public final ImageView signPictureImg;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null and the first
   * two are the same view.
   */
  private ActivityEnergyMeterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEnertgyMeterContent, @NonNull FrameLayout bottomBtnLayout,
      @NonNull ImageView btnDeleteMeterFile, @NonNull ImageView btnDeleteSignFile,
      @NonNull TextView btnSave, @NonNull FrameLayout btnSignPictureImg,
      @NonNull EditText currReadNumTv, @NonNull TextView currUseNumTv,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView meterCategoryTv,
      @NonNull TextView meterCodeTv, @NonNull TextView meterLocationTv,
      @NonNull TextView meterNameTv, @NonNull ImageView meterPictureImg,
      @NonNull TextView meterReadDateTv, @NonNull TextView meterTypeTv,
      @NonNull TextView preReadNumTv, @NonNull ImageView signPictureImg) {
    this.rootView = rootView;
    this.activityEnertgyMeterContent = activityEnertgyMeterContent;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnDeleteMeterFile = btnDeleteMeterFile;
    this.btnDeleteSignFile = btnDeleteSignFile;
    this.btnSave = btnSave;
    this.btnSignPictureImg = btnSignPictureImg;
    this.currReadNumTv = currReadNumTv;
    this.currUseNumTv = currUseNumTv;
    this.mTitleLayout = mTitleLayout;
    this.meterCategoryTv = meterCategoryTv;
    this.meterCodeTv = meterCodeTv;
    this.meterLocationTv = meterLocationTv;
    this.meterNameTv = meterNameTv;
    this.meterPictureImg = meterPictureImg;
    this.meterReadDateTv = meterReadDateTv;
    this.meterTypeTv = meterTypeTv;
    this.preReadNumTv = preReadNumTv;
    this.signPictureImg = signPictureImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is added to nothing and gets no layout
   * parameters derived from a container.
   */
  @NonNull
  public static ActivityEnergyMeterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyMeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters for the root; attachment
    // is done separately so that bind receives the layout root and not the parent. parent must be
    // non-null when attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_energy_meter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; a partly bound result is never produced.
   */
  @NonNull
  public static ActivityEnergyMeterDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    // id sits outside the labeled block so that after a break it still holds the failed ID. For
    // example, if curr_read_num_tv is missing, the five lookups before it pass, id keeps its
    // value, and that name appears in the message.
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing-view check.
      LinearLayout activityEnertgyMeterContent = (LinearLayout) rootView;

      // Some IDs, including this one, are read from com.taldarex.saas.R and others from the
      // imported R; an edited lookup has to keep the R class it uses now.
      id = com.taldarex.saas.R.id.bottom_btn_layout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete_meter_file;
      ImageView btnDeleteMeterFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMeterFile == null) {
        break missingId;
      }

      id = R.id.btn_delete_sign_file;
      ImageView btnDeleteSignFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSignFile == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sign_picture_img;
      FrameLayout btnSignPictureImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSignPictureImg == null) {
        break missingId;
      }

      id = R.id.curr_read_num_tv;
      EditText currReadNumTv = ViewBindings.findChildViewById(rootView, id);
      if (currReadNumTv == null) {
        break missingId;
      }

      id = R.id.curr_use_num_tv;
      TextView currUseNumTv = ViewBindings.findChildViewById(rootView, id);
      if (currUseNumTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.meter_category_tv;
      TextView meterCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (meterCategoryTv == null) {
        break missingId;
      }

      id = R.id.meter_code_tv;
      TextView meterCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (meterCodeTv == null) {
        break missingId;
      }

      id = R.id.meter_location_tv;
      TextView meterLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (meterLocationTv == null) {
        break missingId;
      }

      id = R.id.meter_name_tv;
      TextView meterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (meterNameTv == null) {
        break missingId;
      }

      id = R.id.meter_picture_img;
      ImageView meterPictureImg = ViewBindings.findChildViewById(rootView, id);
      if (meterPictureImg == null) {
        break missingId;
      }

      id = R.id.meter_read_date_tv;
      TextView meterReadDateTv = ViewBindings.findChildViewById(rootView, id);
      if (meterReadDateTv == null) {
        break missingId;
      }

      id = R.id.meter_type_tv;
      TextView meterTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (meterTypeTv == null) {
        break missingId;
      }

      id = R.id.pre_read_num_tv;
      TextView preReadNumTv = ViewBindings.findChildViewById(rootView, id);
      if (preReadNumTv == null) {
        break missingId;
      }

      id = R.id.sign_picture_img;
      ImageView signPictureImg = ViewBindings.findChildViewById(rootView, id);
      if (signPictureImg == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast again here and passed
      // alongside its alias from the start of the block.
      return new ActivityEnergyMeterDetailBinding((LinearLayout) rootView,
          activityEnertgyMeterContent, bottomBtnLayout, btnDeleteMeterFile, btnDeleteSignFile,
          btnSave, btnSignPictureImg, currReadNumTv, currUseNumTv, mTitleLayout, meterCategoryTv,
          meterCodeTv, meterLocationTv, meterNameTv, meterPictureImg, meterReadDateTv, meterTypeTv,
          preReadNumTv, signPictureImg);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, so the message
    // names the resource instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
