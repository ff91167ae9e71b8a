/*
 * Binds a layout with a ConstraintLayout root to typed references for two cards, a title bar, a
 * MagicIndicator, a ViewPager, two FrameLayouts and two text views. inflate creates the tree and
 * passes it to bind. bind checks the nine children in a fixed order and throws
 * NullPointerException naming the first absent one; only then does the private constructor store
 * them.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRenovationInspectionHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewScan;

  @NonNull
  public final CardView cardViewWaitingList;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * From the net.lucode.hackware.magicindicator library; a separate field from
   * magicIndicatorLayout, the FrameLayout looked up under its own ID.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout magicIndicatorLayout;

  @NonNull
  public final TextView tvScanFlag;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView yellowSuspensionHint;

  /**
   * Parameter order matches bind's lookup order.
   */
  private ActivityRenovationInspectionHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewScan, @NonNull CardView cardViewWaitingList,
      @NonNull FrameLayout frameLayout, @NonNull CustomTitle mTitleLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull FrameLayout magicIndicatorLayout,
      @NonNull TextView tvScanFlag, @NonNull ViewPager viewPager,
      @NonNull TextView yellowSuspensionHint) {
    this.rootView = rootView;
    this.cardViewScan = cardViewScan;
    this.cardViewWaitingList = cardViewWaitingList;
    this.frameLayout = frameLayout;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorLayout = magicIndicatorLayout;
    this.tvScanFlag = tvScanFlag;
    this.viewPager = viewPager;
    this.yellowSuspensionHint = yellowSuspensionHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityRenovationInspectionHomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationInspectionHomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation and addView runs afterwards; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_renovation_inspection_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationInspectionHomeLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each search; a break leaves it on the ID that was not found, which the
      // throw below reports.
      id = com.taldarex.saas.R.id.card_view_scan;
      CardView cardViewScan = ViewBindings.findChildViewById(rootView, id);
      if (cardViewScan == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.card_view_waiting_list;
      CardView cardViewWaitingList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWaitingList == null) {
        break missingId;
      }

      // frameLayout, mTitle_layout, magic_indicator_layout and tv_scan_flag use com.taldarex.wuye.R;
      // the other five IDs use com.taldarex.saas.R.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.magic_indicator_layout;
      FrameLayout magicIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_scan_flag;
      TextView tvScanFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFlag == null) {
        break missingId;
      }

      // Example: with all earlier views present but view_pager absent, id holds view_pager's ID,
      // yellow_suspension_hint is never searched, and the message names view_pager.
      id = com.taldarex.saas.R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.yellow_suspension_hint;
      TextView yellowSuspensionHint = ViewBindings.findChildViewById(rootView, id);
      if (yellowSuspensionHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after all nine
      // views were found.
      return new ActivityRenovationInspectionHomeLayoutBinding((ConstraintLayout) rootView,
          cardViewScan, cardViewWaitingList, frameLayout, mTitleLayout, magicIndicator,
          magicIndicatorLayout, tvScanFlag, viewPager, yellowSuspensionHint);
    }
    // Only the break path reaches this; the message ends with the resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
