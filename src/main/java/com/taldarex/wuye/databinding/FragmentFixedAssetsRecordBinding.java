/*
 * Wraps the fragment_fixed_assets_record view tree: its RecyclerView as mRecyclerView and its
 * SwipeRefreshLayout. inflate takes a parent and an attach flag, inflates the layout, attaches it
 * only when asked, and calls bind. bind finds both children in turn and stores them, or throws a
 * NullPointerException naming the first missing id.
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

/**
 * Binding of layout/fragment_fixed_assets_record.xml: a pull-to-refresh list.
 */
public final class FragmentFixedAssetsRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView mRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFixedAssetsRecordBinding(LinearLayout rootView, RecyclerView mRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFixedAssetsRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; the addView below attaches
    // when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_fixed_assets_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFixedAssetsRecordBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still set to the searched id; e.g. a missing mRecyclerView
    // breaks at the first check, so swipeRefreshLayout is never searched.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even with both
      // children found.
      return new FragmentFixedAssetsRecordBinding((LinearLayout) rootView, mRecyclerView,
          swipeRefreshLayout);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
