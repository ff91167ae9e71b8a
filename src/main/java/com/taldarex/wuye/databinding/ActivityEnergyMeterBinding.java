/*
 * Gives typed access to the views of the activity_energy_meter layout so callers need no
 * findViewById calls of their own. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves seventeen required descendants by ID in a fixed order and passes them, with
 * the root cast to LinearLayout, to the private constructor. All references are final and set
 * once, so a binding always reflects the tree it was built from. A missing view or a root of
 * another type makes bind throw instead of returning a partial binding.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityEnergyMeterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; because bind casts the view it
   * receives to LinearLayout, the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final LinearLayout btnMeterList;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView taldarexBack;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout meterReadingLayout;

  @NonNull
  public final TextView meterReadingNumTv;

  @NonNull
  public final LinearLayout noMeterReadingLayout;

  @NonNull
  public final TextView noMeterReadingNumTv;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView rightTitle2;

  @NonNull
  public final LinearLayout scanBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout totalNumLayout;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView typeNameTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives as
   * null.
   */
  private ActivityEnergyMeterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull LinearLayout btnMeterList,
      @NonNull TextView btnSubmit, @NonNull ImageView taldarexBack, @NonNull CustomTitle mTitleLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout meterReadingLayout,
      @NonNull TextView meterReadingNumTv, @NonNull LinearLayout noMeterReadingLayout,
      @NonNull TextView noMeterReadingNumTv, @NonNull TextView rightTitle,
      @NonNull TextView rightTitle2, @NonNull LinearLayout scanBtn, @NonNull TextView titleTv,
      @NonNull LinearLayout totalNumLayout, @NonNull TextView totalNumTv,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnMeterList = btnMeterList;
    this.btnSubmit = btnSubmit;
    this.taldarexBack = taldarexBack;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.meterReadingLayout = meterReadingLayout;
    this.meterReadingNumTv = meterReadingNumTv;
    this.noMeterReadingLayout = noMeterReadingLayout;
    this.noMeterReadingNumTv = noMeterReadingNumTv;
    this.rightTitle = rightTitle;
    this.rightTitle2 = rightTitle2;
    this.scanBtn = scanBtn;
    this.titleTv = titleTv;
    this.totalNumLayout = totalNumLayout;
    this.totalNumTv = totalNumTv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is added to nothing and gets no layout
   * parameters derived from a container; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityEnergyMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters for the root. Attachment
    // is held back until the next step because, with attach set to true, inflate would return the
    // parent and bind would receive the wrong view. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_energy_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a tree from inflate or for one inflated elsewhere, as long as it comes from this
   * layout; it either returns a fully populated binding or throws.
   */
  @NonNull
  public static ActivityEnergyMeterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that failed. For example, if btn_submit is absent, the first two lookups pass, id
    // keeps btn_submit's value, and the message below names that resource.
    missingId: {
      // This ID and several later ones are read from com.taldarex.saas.R rather than the imported
      // R, so an edited lookup has to keep the R class it uses now.
      id = com.taldarex.saas.R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_meter_list;
      LinearLayout btnMeterList = ViewBindings.findChildViewById(rootView, id);
      if (btnMeterList == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.taldarex_back;
      ImageView taldarexBack = ViewBindings.findChildViewById(rootView, id);
      if (taldarexBack == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.meter_reading_layout;
      LinearLayout meterReadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingLayout == null) {
        break missingId;
      }

      id = R.id.meter_reading_num_tv;
      TextView meterReadingNumTv = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingNumTv == null) {
        break missingId;
      }

      id = R.id.no_meter_reading_layout;
      LinearLayout noMeterReadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMeterReadingLayout == null) {
        break missingId;
      }

      id = R.id.no_meter_reading_num_tv;
      TextView noMeterReadingNumTv = ViewBindings.findChildViewById(rootView, id);
      if (noMeterReadingNumTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.right_title2;
      TextView rightTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle2 == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      LinearLayout scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_num_layout;
      LinearLayout totalNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalNumLayout == null) {
        break missingId;
      }

      id = R.id.total_num_tv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root of the view passed in is not a LinearLayout.
      return new ActivityEnergyMeterBinding((LinearLayout) rootView, bottomBtnLayout, btnMeterList,
          btnSubmit, taldarexBack, mTitleLayout, magicIndicator, meterReadingLayout,
          meterReadingNumTv, noMeterReadingLayout, noMeterReadingNumTv, rightTitle, rightTitle2,
          scanBtn, titleTv, totalNumLayout, totalNumTv, typeNameTv);
    }
    // getResourceName turns the integer back into its full package:type/entry name, which makes
    // the message readable. Throwing at this point makes a layout that lacks a required view fail
    // at bind time, rather than leaving a null field to be hit later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
