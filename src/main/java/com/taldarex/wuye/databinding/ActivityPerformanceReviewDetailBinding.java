/*
 * Binds the activity_performance_review_detail layout, whose root is a LinearLayout, to typed
 * final fields: two RecyclerViews, a SwipeRefreshLayout, a CustomTitle header and two TextViews.
 * Both inflate overloads end in bind, which finds every required child by id and builds the
 * instance. Callers can also pass an already inflated root straight to bind. The fields are set
 * once in the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityPerformanceReviewDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView mRecyclerView;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final CustomTitle mTitleLayout;

  public final TextView nameTv;

  public final TextView roleNameTv;

  public final RecyclerView titleList;

  private ActivityPerformanceReviewDetailBinding(LinearLayout rootView, RecyclerView mRecyclerView,
      SwipeRefreshLayout mSwipeRefreshLayout, CustomTitle mTitleLayout, TextView nameTv,
      TextView roleNameTv, RecyclerView titleList) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mTitleLayout = mTitleLayout;
    this.nameTv = nameTv;
    this.roleNameTv = roleNameTv;
    this.titleList = titleList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPerformanceReviewDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so the parent only supplies layout
   * parameters and the root is added here by hand. Passing true with a null parent therefore fails
   * at addView with a NullPointerException.
   */
  public static ActivityPerformanceReviewDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_performance_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPerformanceReviewDetailBinding bind(View rootView) {
    int id;
    // Each step stores its id in the shared id variable before searching. A break out of this
    // labeled block therefore leaves id naming the first missing view, and later views are never
    // looked up. If only title_list is absent, the first five lookups succeed and the exception
    // names title_list.
    missingId: {
      id = com.taldarex.saas.R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.roleName_tv;
      TextView roleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roleNameTv == null) {
        break missingId;
      }

      id = R.id.title_list;
      RecyclerView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPerformanceReviewDetailBinding((LinearLayout) rootView, mRecyclerView,
          mSwipeRefreshLayout, mTitleLayout, nameTv, roleNameTv, titleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
