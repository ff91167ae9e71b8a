/*
 * Holds typed, final references to the root and twelve child views of the
 * activity_pending_approval layout, so code using it needs no lookups of its own. Either inflate
 * method builds the tree and calls bind, and bind may also be given a tree inflated elsewhere.
 * bind resolves the twelve ids in a fixed order, then calls the private constructor with the root
 * cast to LinearLayout. A single missing view stops the whole bind with an exception, so no partly
 * filled instance exists.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.RoundImageView;

public final class ActivityPendingApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicantTv;

  @NonNull
  public final LinearLayout approvalLayout;

  /**
   * Typed as EditText even though its name ends in Tv; bind fails with ClassCastException if the
   * view with this id is any other kind of view.
   */
  @NonNull
  public final EditText approveReasonTv;

  @NonNull
  public final TextView approverTv;

  /**
   * btnAgree, btnRefuse and btnRevoke are typed TextView, so the layout may use any TextView
   * subclass for them, Button included.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView btnRevoke;

  @NonNull
  public final LinearLayout infoDetailLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final RoundImageView userImg;

  private ActivityPendingApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicantTv, @NonNull LinearLayout approvalLayout,
      @NonNull EditText approveReasonTv, @NonNull TextView approverTv, @NonNull TextView btnAgree,
      @NonNull TextView btnRefuse, @NonNull TextView btnRevoke,
      @NonNull LinearLayout infoDetailLayout, @NonNull CustomTitle mTitleLayout,
      @NonNull LinearLayout reasonLayout, @NonNull TextView stateTv,
      @NonNull RoundImageView userImg) {
    this.rootView = rootView;
    this.applicantTv = applicantTv;
    this.approvalLayout = approvalLayout;
    this.approveReasonTv = approveReasonTv;
    this.approverTv = approverTv;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.btnRevoke = btnRevoke;
    this.infoDetailLayout = infoDetailLayout;
    this.mTitleLayout = mTitleLayout;
    this.reasonLayout = reasonLayout;
    this.stateTv = stateTv;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout_ attributes on the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; with true the
    // inflater would return parent. Attaching is done by hand afterwards, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_pending_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingApprovalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so on a break id names the first missing view. Across the
    // twelve lookups, a layout lacking both btn_refuse and state_tv reports btn_refuse, the
    // earlier of the two.
    missingId: {
      id = R.id.applicant_tv;
      TextView applicantTv = ViewBindings.findChildViewById(rootView, id);
      if (applicantTv == null) {
        break missingId;
      }

      id = R.id.approval_layout;
      LinearLayout approvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (approvalLayout == null) {
        break missingId;
      }

      id = R.id.approve_reason_tv;
      EditText approveReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (approveReasonTv == null) {
        break missingId;
      }

      id = R.id.approver_tv;
      TextView approverTv = ViewBindings.findChildViewById(rootView, id);
      if (approverTv == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btn_revoke;
      TextView btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.info_detail_layout;
      LinearLayout infoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.user_img;
      RoundImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPendingApprovalBinding((LinearLayout) rootView, applicantTv, approvalLayout,
          approveReasonTv, approverTv, btnAgree, btnRefuse, btnRevoke, infoDetailLayout, mTitleLayout,
          reasonLayout, stateTv, userImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // type thrown is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
