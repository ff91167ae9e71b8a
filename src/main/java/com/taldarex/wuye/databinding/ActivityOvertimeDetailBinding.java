/*
 * Gives typed, final references to the views of the activity_overtime_detail layout, whose root
 * must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * looks up eight child views by id in a fixed order and hands them to the private constructor, so
 * an instance exists only once every view has been found.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.RoundImageView;

public final class ActivityOvertimeDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and reachable only through it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicantTv;

  @NonNull
  public final TextView approveReasonTv;

  @NonNull
  public final TextView approverTv;

  @NonNull
  public final LinearLayout infoDetailLayout;

  @NonNull
  public final TextView leaveStateTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final RoundImageView userImg;

  private ActivityOvertimeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicantTv, @NonNull TextView approveReasonTv,
      @NonNull TextView approverTv, @NonNull LinearLayout infoDetailLayout,
      @NonNull TextView leaveStateTv, @NonNull CustomTitle mTitleLayout,
      @NonNull ImageView stateImg, @NonNull RoundImageView userImg) {
    this.rootView = rootView;
    this.applicantTv = applicantTv;
    this.approveReasonTv = approveReasonTv;
    this.approverTv = approverTv;
    this.infoDetailLayout = infoDetailLayout;
    this.leaveStateTv = leaveStateTv;
    this.mTitleLayout = mTitleLayout;
    this.stateImg = stateImg;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvertimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvertimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout params.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_overtime_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvertimeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view that
    // was not found. For example, if applicant_tv is found but approve_reason_tv is not, the
    // message below names approve_reason_tv and no later id is tried.
    missingId: {
      id = R.id.applicant_tv;
      TextView applicantTv = ViewBindings.findChildViewById(rootView, id);
      if (applicantTv == null) {
        break missingId;
      }

      id = R.id.approve_reason_tv;
      TextView approveReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (approveReasonTv == null) {
        break missingId;
      }

      id = R.id.approver_tv;
      TextView approverTv = ViewBindings.findChildViewById(rootView, id);
      if (approverTv == null) {
        break missingId;
      }

      id = R.id.info_detail_layout;
      LinearLayout infoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailLayout == null) {
        break missingId;
      }

      id = R.id.leave_state_tv;
      TextView leaveStateTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveStateTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.user_img;
      RoundImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // eight views were found.
      return new ActivityOvertimeDetailBinding((LinearLayout) rootView, applicantTv,
          approveReasonTv, approverTv, infoDetailLayout, leaveStateTv, mTitleLayout, stateImg,
          userImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
