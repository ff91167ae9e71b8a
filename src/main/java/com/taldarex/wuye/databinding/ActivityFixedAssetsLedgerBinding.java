/*
 * Binds the activity_fixed_assets_ledger layout. Its LinearLayout root holds scan and search
 * icons, a ShadowLayout search frame, a search row with a ClearEditText, a total TextView, a
 * RecyclerView, a SwipeRefreshLayout and the title. inflate creates the tree and always finishes
 * in bind, which resolves the nine children in declaration order. Either all nine are found and
 * wrapped in a new instance, or a NullPointerException names the first one that is not.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.ClearEditText;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Generated class from folder: layout/activity_fixed_assets_ledger.xml
 */
public final class ActivityFixedAssetsLedgerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnScan;

  public final ImageView btnSearch;

  public final RecyclerView mRecyclerView;

  public final CustomTitle mTitleLayout;

  /**
   * ShadowLayout comes from the com.dd package, outside this app's widget package.
   */
  public final ShadowLayout searchFrameLayout;

  public final LinearLayout searchLayout;

  public final ClearEditText searchTv;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView totalTv;

  /**
   * All nine views and the root are fixed at construction; none is reassigned afterwards.
   */
  private ActivityFixedAssetsLedgerBinding(LinearLayout rootView, ImageView btnScan,
      ImageView btnSearch, RecyclerView mRecyclerView, CustomTitle mTitleLayout,
      ShadowLayout searchFrameLayout, LinearLayout searchLayout, ClearEditText searchTv,
      SwipeRefreshLayout swipeRefreshLayout, TextView totalTv) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.searchFrameLayout = searchFrameLayout;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalTv = totalTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFixedAssetsLedgerBinding inflate(LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  public static ActivityFixedAssetsLedgerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, so only the addView below attaches it; a true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_fixed_assets_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFixedAssetsLedgerBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // On a break, id still holds the id whose lookup returned null, and the code after the block
    // turns it into a name.
    missingId: {
      // Most ids here come from com.taldarex.saas.R; only mTitle_layout and total_tv come from
      // com.taldarex.wuye.R, and the lookup uses the int value either way.
      id = com.taldarex.saas.R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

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

      id = com.taldarex.saas.R.id.search_frame_layout;
      ShadowLayout searchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFrameLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.search_tv;
      ClearEditText searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // total_tv is checked last, so it is reported only if every earlier view was found.
      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; otherwise the cast throws ClassCastException.
      return new ActivityFixedAssetsLedgerBinding((LinearLayout) rootView, btnScan, btnSearch,
          mRecyclerView, mTitleLayout, searchFrameLayout, searchLayout, searchTv,
          swipeRefreshLayout, totalTv);
    }
    // Resources.getResourceName throws Resources.NotFoundException if these resources do not know
    // the id, and that exception then replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
