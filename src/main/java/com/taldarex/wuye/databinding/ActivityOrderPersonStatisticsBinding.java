/*
 * Binds the views of the activity_order_person_statistics layout to typed fields under a
 * ConstraintLayout root. Both inflate methods end in bind, which finds five required children in
 * order and stops at the first missing one, naming it in a NullPointerException. One child,
 * table_title_layout, is not stored as a view. It is handed to
 * HeadOrderChildStatisticsLayoutBinding.bind, and its children are reached through that nested
 * binding.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityOrderPersonStatisticsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the supplied view to ConstraintLayout, so a root
   * of another type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * Holds a nested binding built from the table_title_layout view, not the view itself; callers go
   * through it to reach the included views.
   */
  @NonNull
  public final HeadOrderChildStatisticsLayoutBinding tableTitleLayout;

  private ActivityOrderPersonStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull CustomTitle mTitleLayout,
      @NonNull HeadOrderChildStatisticsLayoutBinding tableTitleLayout) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mTitleLayout = mTitleLayout;
    this.tableTitleLayout = tableTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPersonStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPersonStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below. attachToParent
    // true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_person_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPersonStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so a break leaves the id that was not found for the
    // message after the block.
    missingId: {
      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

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

      id = com.taldarex.saas.R.id.table_title_layout;
      // Fetched as a plain View because it is only passed on to the nested bind.
      View tableTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. It also runs
      // before this binding is constructed.
      HeadOrderChildStatisticsLayoutBinding binding_tableTitleLayout = HeadOrderChildStatisticsLayoutBinding.bind(tableTitleLayout);

      return new ActivityOrderPersonStatisticsBinding((ConstraintLayout) rootView, headLayout,
          mRecyclerView, mSwipeRefreshLayout, mTitleLayout, binding_tableTitleLayout);
    }
    // Example: if mSwipeRefreshLayout is absent, id keeps its value and resolves to its
    // package:id/mSwipeRefreshLayout name through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
