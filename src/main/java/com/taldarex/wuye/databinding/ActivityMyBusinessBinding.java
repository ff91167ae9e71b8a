/*
 * Binds the activity_my_business layout to a RecyclerView and a title bar. inflate creates the
 * tree, attaches it only on request, and hands it to bind. bind requires both children to exist
 * before it builds the binding. getRoot exposes the LinearLayout root.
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

public final class ActivityMyBusinessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView mRecyclerView;

  public final CustomTitle mTitleLayout;

  private ActivityMyBusinessBinding(LinearLayout rootView, RecyclerView mRecyclerView,
      CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyBusinessBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false, so the inflated view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityMyBusinessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the inflater from attaching. The explicit addView on the following lines
    // does it instead.
    View root = inflater.inflate(R.layout.activity_my_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyBusinessBinding bind(View rootView) {
    int id;
    missingId: {
      // mRecyclerView is resolved through com.taldarex.saas.R, while mTitle_layout below uses this
      // package's R.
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

      // Both lookups succeeded to reach this line, so neither field is null.
      return new ActivityMyBusinessBinding((LinearLayout) rootView, mRecyclerView, mTitleLayout);
    }
    // Turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
