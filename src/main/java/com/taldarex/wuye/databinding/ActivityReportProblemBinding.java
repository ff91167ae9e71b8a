/*
 * Inflates a layout and binds five required descendants into public final fields: a TextView, a
 * CardView, a RecyclerView, a CustomTitle and a FrameLayout, alongside the LinearLayout root. The
 * one-argument inflate delegates to the three-argument one, which calls bind. bind is the sole
 * caller of the private constructor, so an instance exists only when all five views were found.
 * The class holds no other state and adds no behaviour beyond lookup.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityReportProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView btnSaveLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final FrameLayout titleLinearLayout;

  private ActivityReportProblemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CardView btnSaveLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout, @NonNull FrameLayout titleLinearLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveLayout = btnSaveLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent provide layout params; when
    // attachToParent is true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_report_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportProblemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five ids are checked in declaration order: three resolve from com.taldarex.saas.R, then
    // mTitle_layout and title_linear_layout from com.taldarex.wuye.R. A null at any step exits with
    // id set to that step. For example, if btn_save and btn_save_layout exist but mRecyclerView
    // does not, the error names mRecyclerView and the last two ids are never searched.
    missingId: {
      id = com.taldarex.saas.R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_save_layout;
      CardView btnSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLayout == null) {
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

      id = R.id.title_linear_layout;
      FrameLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new ActivityReportProblemBinding((LinearLayout) rootView, btnSave, btnSaveLayout,
          mRecyclerView, mTitleLayout, titleLinearLayout);
    }
    // The failing integer id is turned into its package-qualified resource name so the message is
    // readable. The exception reaches whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
