/*
 * Gives a screen typed access to the swipe-refresh container and recycler view of the inspection
 * statistics list layout. Both inflate overloads inflate the layout resource unattached, add it to
 * the parent only when asked, and pass the root to bind. bind looks up the two children by id, the
 * refresh container first, and throws with the resource name of the first id it cannot find; the
 * root is cast to LinearLayout.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taldarex.wuye.R;

/**
 * Typed handle to the views of the fragment_inspection_statistics_list layout; only bind creates it.
 */
public final class FragmentInspectionStatisticsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentInspectionStatisticsListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_inspection_statistics_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionStatisticsListBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor with id still set to the failed lookup, so if the refresh
    // container is found but the list is not, the message names mRecyclerView.
    missingId: {
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      return new FragmentInspectionStatisticsListBinding((LinearLayout) rootView, mSwipeRefreshLayout, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
