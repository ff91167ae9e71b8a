/*
 * Binds the three child views of the activity_perfomance_confirm layout, under a LinearLayout
 * root, into final typed fields. The inflate methods build the tree and pass it to bind. bind
 * looks up each view in order and only then calls the private constructor, so any missing view
 * ends in an exception instead of an instance.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityPerfomanceConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  private ActivityPerfomanceConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfomanceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfomanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. Attaching, when asked for,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_perfomance_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfomanceConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_confirm and mRecyclerView are read from com.taldarex.saas.R and mTitle_layout from
      // com.taldarex.wuye.R, so the tree must contain views carrying ids from both classes.
      id = com.taldarex.saas.R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      return new ActivityPerfomanceConfirmBinding((LinearLayout) rootView, btnConfirm, mRecyclerView,
          mTitleLayout);
    }
    // id holds the first missing view in lookup order. For example, with btn_confirm present and
    // mRecyclerView absent, the message names mRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
