/*
 * Gives typed access to the views of the activity_energy_meter_list layout: a title, a
 * swipe-refresh container and a RecyclerView. inflate builds the tree and hands the root to bind.
 * bind casts the root to LinearLayout, exposes it both through getRoot and as
 * activityEnertgyMeterDetail, and resolves three descendants by ID. If any of them is missing,
 * bind throws a NullPointerException naming that ID.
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
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityEnergyMeterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, taken by casting rootView in bind and never looked up, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout activityEnertgyMeterDetail;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityEnergyMeterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEnertgyMeterDetail, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.activityEnertgyMeterDetail = activityEnertgyMeterDetail;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnergyMeterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyMeterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching it here would make inflate return
    // the parent instead of the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_energy_meter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnergyMeterListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    // id stays outside the block so the ID of the failed lookup survives the break; for example,
    // if swipeRefreshLayout is missing, its ID is the one named in the message.
    missingId: {
      LinearLayout activityEnertgyMeterDetail = (LinearLayout) rootView;

      // mRecyclerView and swipeRefreshLayout are read from com.taldarex.saas.R, while
      // mTitle_layout comes from the imported R.
      id = com.taldarex.saas.R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ActivityEnergyMeterListBinding((LinearLayout) rootView,
          activityEnertgyMeterDetail, mRecyclerView, mTitleLayout, swipeRefreshLayout);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
