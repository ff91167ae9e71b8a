/*
 * Binds the activity_personnel_list layout, whose root is a LinearLayout, to a RecyclerView and a
 * CustomTitle header. Both inflate paths and direct callers end in bind. Bind requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityPersonnelListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView mRecyclerView;

  public final CustomTitle mTitleLayout;

  private ActivityPersonnelListBinding(LinearLayout rootView, RecyclerView mRecyclerView,
      CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonnelListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to the parent only on request, so attachToParent
   * true needs a non-null parent.
   */
  public static ActivityPersonnelListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personnel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonnelListBinding bind(View rootView) {
    int id;
    // mRecyclerView is checked before mTitle_layout. If both are absent, only mRecyclerView is
    // reported, because the break happens before the second id is stored.
    missingId: {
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

      return new ActivityPersonnelListBinding((LinearLayout) rootView, mRecyclerView,
          mTitleLayout);
    }
    // The shared id still holds the id whose lookup returned null, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
