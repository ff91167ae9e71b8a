/*
 * Binds the activity_headquarters_check_package_layout layout, exposing a Button, a FrameLayout,
 * the CustomTitle, a SwipeRefreshLayout and a RecyclerView as typed fields. Callers either go
 * through inflate, which inflates the layout and passes its root on, or call bind with a root that
 * is already inflated. bind collects the five views in order and constructs the binding only once
 * every one of them is found.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityHeadquartersCheckPackageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkBtnFinish;

  /**
   * This field is typed FrameLayout; the id linearLayout must name a FrameLayout in the layout, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final SwipeRefreshLayout qualityCheckSwipeRefreshDetail;

  @NonNull
  public final RecyclerView recyclerProjectCheckDetail;

  private ActivityHeadquartersCheckPackageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkBtnFinish, @NonNull FrameLayout linearLayout,
      @NonNull CustomTitle mTitleLayout,
      @NonNull SwipeRefreshLayout qualityCheckSwipeRefreshDetail,
      @NonNull RecyclerView recyclerProjectCheckDetail) {
    this.rootView = rootView;
    this.checkBtnFinish = checkBtnFinish;
    this.linearLayout = linearLayout;
    this.mTitleLayout = mTitleLayout;
    this.qualityCheckSwipeRefreshDetail = qualityCheckSwipeRefreshDetail;
    this.recyclerProjectCheckDetail = recyclerProjectCheckDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadquartersCheckPackageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadquartersCheckPackageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; addView below does that, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_headquarters_check_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadquartersCheckPackageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so at any break id names exactly the view that
    // was not found.
    missingId: {
      id = com.taldarex.saas.R.id.check_btn_finish;
      Button checkBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (checkBtnFinish == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // Three of the five ids, this one included, come from com.taldarex.saas.R.
      id = com.taldarex.saas.R.id.quality_check_swipe_refresh_detail;
      SwipeRefreshLayout qualityCheckSwipeRefreshDetail = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheckSwipeRefreshDetail == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.recycler_project_check_detail;
      RecyclerView recyclerProjectCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProjectCheckDetail == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root itself must be a
      // LinearLayout for the cast to succeed.
      return new ActivityHeadquartersCheckPackageLayoutBinding((LinearLayout) rootView, checkBtnFinish,
          linearLayout, mTitleLayout, qualityCheckSwipeRefreshDetail, recyclerProjectCheckDetail);
    }
    // Example: if check_btn_finish is absent, the first break fires and the message names
    // check_btn_finish; none of the other four ids is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
