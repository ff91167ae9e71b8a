/*
 * Binds the activity_fixed_assets_inventory layout so its root LinearLayout and five child views
 * are reachable as final fields. inflate builds the view tree and passes it to bind. bind resolves
 * the five ids in order and either constructs the binding or throws a NullPointerException naming
 * the first id not found. The fields are never reassigned after construction.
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

/**
 * Generated class from folder: layout/activity_fixed_assets_inventory.xml
 */
public final class ActivityFixedAssetsInventoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnCompany;

  public final TextView companyTv;

  public final RecyclerView mRecyclerView;

  public final CustomTitle mTitleLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityFixedAssetsInventoryBinding(LinearLayout rootView, LinearLayout btnCompany,
      TextView companyTv, RecyclerView mRecyclerView, CustomTitle mTitleLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnCompany = btnCompany;
    this.companyTv = companyTv;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFixedAssetsInventoryBinding inflate(LayoutInflater inflater) {
    // This convenience overload has no parent, so the root's XML layout params are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityFixedAssetsInventoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that layout params come from it, but attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_fixed_assets_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFixedAssetsInventoryBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // id is shared across the block. Each step overwrites it before its lookup, so at any break it
    // names the view that failed.
    missingId: {
      id = R.id.btn_company;
      LinearLayout btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      // The mRecyclerView and swipeRefreshLayout ids come from com.taldarex.saas.R, while the others
      // come from com.taldarex.wuye.R; the lookup only uses the int values.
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

      // The root is cast, not looked up, so bind must receive the layout's LinearLayout root
      // itself and not one of its children.
      return new ActivityFixedAssetsInventoryBinding((LinearLayout) rootView, btnCompany, companyTv,
          mRecyclerView, mTitleLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
