/*
 * Binds a layout's root to typed references for a text view, a title bar and two lists. inflate
 * builds the view tree, optionally adds it to the parent, and delegates to bind. bind resolves the
 * four children in a fixed order and throws on the first one absent, and its root cast accepts
 * only a LinearLayout root.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityRenovationAcceptanceShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RecyclerView picListView;

  private ActivityRenovationAcceptanceShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTv, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout, @NonNull RecyclerView picListView) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.picListView = picListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationAcceptanceShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationAcceptanceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means attachment happens only after inflation,
    // with parent used just for layout params.
    View root = inflater.inflate(R.layout.activity_renovation_acceptance_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationAcceptanceShowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs come from two R classes: these from com.taldarex.saas.R, the title's from the imported
      // com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mRecyclerView;
      // Example: if description_tv is found but this lookup returns null, the break leaves id at
      // mRecyclerView's ID, the message names it, and the two later lookups never run.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.pic_list_view;
      RecyclerView picListView = ViewBindings.findChildViewById(rootView, id);
      if (picListView == null) {
        break missingId;
      }

      return new ActivityRenovationAcceptanceShowBinding((LinearLayout) rootView, descriptionTv,
          mRecyclerView, mTitleLayout, picListView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
