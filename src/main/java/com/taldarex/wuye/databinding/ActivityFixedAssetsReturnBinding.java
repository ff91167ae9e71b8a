/*
 * Gives typed, non-null access to the six views of the activity_fixed_assets_return layout below
 * its LinearLayout root. Both inflate methods inflate that layout and hand the root to bind. bind
 * resolves the views by id in declaration order and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityFixedAssetsReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView receiveDateTv;

  /**
   * This is an EditText, so it takes user input; the other text fields in this binding are plain
   * TextViews.
   */
  @NonNull
  public final EditText receiveExplainTv;

  /**
   * Reachable only through bind, after every view has been checked, so no field of an instance is
   * ever null.
   */
  private ActivityFixedAssetsReturnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull LinearLayout btnDate,
      @NonNull TextView btnSubmit, @NonNull CustomTitle mTitleLayout,
      @NonNull TextView receiveDateTv, @NonNull EditText receiveExplainTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnDate = btnDate;
    this.btnSubmit = btnSubmit;
    this.mTitleLayout = mTitleLayout;
    this.receiveDateTv = receiveDateTv;
    this.receiveExplainTv = receiveExplainTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedAssetsReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedAssetsReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fixed_assets_return, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedAssetsReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Two of the ids are read from com.taldarex.saas.R rather than com.taldarex.wuye.R; each one
      // still has to exist in the inflated layout for its lookup to succeed.
      id = com.taldarex.saas.R.id.bottom_btn_layout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_date;
      LinearLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.receiveDate_tv;
      TextView receiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveDateTv == null) {
        break missingId;
      }

      id = R.id.receiveExplain_tv;
      EditText receiveExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveExplainTv == null) {
        break missingId;
      }

      return new ActivityFixedAssetsReturnBinding((LinearLayout) rootView, bottomBtnLayout, btnDate,
          btnSubmit, mTitleLayout, receiveDateTv, receiveExplainTv);
    }
    // Example: with bottom_btn_layout, btn_date and btn_submit present but mTitle_layout absent,
    // the fourth break leaves id at mTitle_layout's id, and the full resource name of that id is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
