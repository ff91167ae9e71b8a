/*
 * Binds the views of the activity_mine_attention layout to typed fields, so callers can reach the
 * title bar, the list and the pull-to-refresh wrapper without looking them up. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child, and a
 * binding exists only when all three were found.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityMineAttentionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTitle mTitleLayout;

  public final RecyclerView rlvLecturer;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMineAttentionBinding(LinearLayout rootView, CustomTitle mTitleLayout,
      RecyclerView rlvLecturer, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.rlvLecturer = rlvLecturer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMineAttentionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMineAttentionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout parameters.
    // Attaching happens by hand on the next lines, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMineAttentionBinding bind(View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlvLecturer;
      // Lookups run in a fixed order. If mTitle_layout is found but rlvLecturer is not, the block
      // is left here and swipeRefreshLayout is never searched.
      RecyclerView rlvLecturer = ViewBindings.findChildViewById(rootView, id);
      if (rlvLecturer == null) {
        break missingId;
      }

      // This ID comes from com.taldarex.saas.R rather than this package's R, unlike the two IDs
      // before it.
      id = com.taldarex.saas.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ActivityMineAttentionBinding((LinearLayout) rootView, mTitleLayout, rlvLecturer,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
