/*
 * Binds the activity_my_evaluation_detail_layout layout. Its seven required children are a bottom
 * bar with cache and submit buttons, a RecyclerView, a title bar, a FrameLayout titled area and a
 * total-score text. inflate builds the tree and passes it to bind. bind looks up every child in
 * field order and throws on the first one not found. Five IDs come from com.taldarex.saas.R;
 * mTitle_layout and title_linear_layout come from this package's R.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityMyEvaluationDetailLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout bottomLayout;

  public final TextView btnCache;

  public final TextView btnSubmit;

  public final RecyclerView mRecyclerView;

  public final CustomTitle mTitleLayout;

  public final FrameLayout titleLinearLayout;

  public final TextView totalScoreTv;

  private ActivityMyEvaluationDetailLayoutBinding(LinearLayout rootView,
      LinearLayout bottomLayout, TextView btnCache, TextView btnSubmit, RecyclerView mRecyclerView,
      CustomTitle mTitleLayout, FrameLayout titleLinearLayout, TextView totalScoreTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCache = btnCache;
    this.btnSubmit = btnSubmit;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.titleLinearLayout = titleLinearLayout;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyEvaluationDetailLayoutBinding inflate(LayoutInflater inflater) {
    // No parent is used, so the root stays detached with default layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityMyEvaluationDetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attachment is done once,
    // explicitly, below.
    View root = inflater.inflate(R.layout.activity_my_evaluation_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyEvaluationDetailLayoutBinding bind(View rootView) {
    int id;
    // Each lookup sets id first and breaks on null. For example, with bottom_layout, btn_cache and
    // btn_submit found but mRecyclerView absent, id holds the mRecyclerView ID at the break. The
    // exception then names it, and the last three views are never searched.
    missingId: {
      id = com.taldarex.saas.R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_cache;
      TextView btnCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCache == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // This ID and mTitle_layout use this package's R. The other five use com.taldarex.saas.R.
      id = R.id.title_linear_layout;
      FrameLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // Reached only when all seven children were found, so every public field is non-null. The
      // root must also be a LinearLayout for the cast.
      return new ActivityMyEvaluationDetailLayoutBinding((LinearLayout) rootView, bottomLayout,
          btnCache, btnSubmit, mRecyclerView, mTitleLayout, titleLinearLayout, totalScoreTv);
    }
    // Reached only through a break. The name is resolved from the root view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
