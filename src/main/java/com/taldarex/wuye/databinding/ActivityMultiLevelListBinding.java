/*
 * Binds the activity_multi_level_list layout to a FrameLayout container and a title bar. inflate
 * produces the view tree and delegates to bind, which needs both children present. A missing child
 * raises NullPointerException naming that child's resource.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityMultiLevelListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout mFrameLayout;

  public final CustomTitle mTitleLayout;

  private ActivityMultiLevelListBinding(LinearLayout rootView, FrameLayout mFrameLayout,
      CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMultiLevelListBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets default layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityMultiLevelListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is done explicitly after
    // inflation.
    View root = inflater.inflate(R.layout.activity_multi_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMultiLevelListBinding bind(View rootView) {
    int id;
    missingId: {
      // mFrame_layout is checked first. If it and mTitle_layout are both missing, the error names
      // mFrame_layout.
      id = R.id.mFrame_layout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMultiLevelListBinding((LinearLayout) rootView, mFrameLayout, mTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
