/*
 * Binds the apply layout, a title bar above five FrameLayout entries. inflate builds the views and
 * bind checks the six children in a fixed order, then returns an immutable holder. If any child is
 * missing, an exception names it. Every id here is taken from com.taldarex.wuye.R.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnApplyDeplay;

  @NonNull
  public final FrameLayout btnGoOutApply;

  @NonNull
  public final FrameLayout btnLeave;

  @NonNull
  public final FrameLayout btnOverTime;

  @NonNull
  public final FrameLayout btnPatchCard;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * Private and unchecked. Non-null fields rely on bind rejecting any missing view before this
   * constructor is called.
   */
  private ActivityApplyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnApplyDeplay, @NonNull FrameLayout btnGoOutApply,
      @NonNull FrameLayout btnLeave, @NonNull FrameLayout btnOverTime,
      @NonNull FrameLayout btnPatchCard, @NonNull CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.btnApplyDeplay = btnApplyDeplay;
    this.btnGoOutApply = btnGoOutApply;
    this.btnLeave = btnLeave;
    this.btnOverTime = btnOverTime;
    this.btnPatchCard = btnPatchCard;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's layout params come only from its own XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView below attaches when asked, so root stays the
    // layout's LinearLayout.
    View root = inflater.inflate(R.layout.activity_apply, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id. For example,
    // if btn_over_time is absent, btn_patch_card and mTitle_layout are not searched.
    missingId: {
      id = R.id.btn_apply_deplay;
      FrameLayout btnApplyDeplay = ViewBindings.findChildViewById(rootView, R.id.btn_apply_deplay);
      if (btnApplyDeplay == null) {
        break missingId;
      }

      id = R.id.btn_go_out_apply;
      FrameLayout btnGoOutApply = ViewBindings.findChildViewById(rootView, R.id.btn_go_out_apply);
      if (btnGoOutApply == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      FrameLayout btnLeave = ViewBindings.findChildViewById(rootView, R.id.btn_leave);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_over_time;
      FrameLayout btnOverTime = ViewBindings.findChildViewById(rootView, R.id.btn_over_time);
      if (btnOverTime == null) {
        break missingId;
      }

      id = R.id.btn_patch_card;
      FrameLayout btnPatchCard = ViewBindings.findChildViewById(rootView, R.id.btn_patch_card);
      if (btnPatchCard == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityApplyBinding((LinearLayout) rootView, btnApplyDeplay, btnGoOutApply,
          btnLeave, btnOverTime, btnPatchCard, mTitleLayout);
    }
    // Converts the failing id to its resource name for the exception message. An id these
    // resources do not know makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
