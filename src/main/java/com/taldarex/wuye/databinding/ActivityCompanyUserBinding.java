/*
 * Holds typed references to the company-user verification layout under a ConstraintLayout root:
 * three LineEditText inputs, a verify Button, a back ImageView and two TextViews. inflate builds
 * the tree, optionally attaches it, and passes it to bind. bind checks all seven ids in
 * declaration order and constructs the binding only when every one resolves. Because each field is
 * final and set from a successful lookup, callers can use any of them without null checks.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.LineEditText;

public final class ActivityCompanyUserBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the neighbouring bindings, this root is a ConstraintLayout,
   * and getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final LineEditText etCompanyPassword;

  @NonNull
  public final LineEditText etCompanyUserName;

  @NonNull
  public final LineEditText etUserCode;

  @NonNull
  public final ImageView ivRegisterBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVisionHint;

  private ActivityCompanyUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVerify,
      @NonNull LineEditText etCompanyPassword, @NonNull LineEditText etCompanyUserName,
      @NonNull LineEditText etUserCode, @NonNull ImageView ivRegisterBack,
      @NonNull TextView tvName, @NonNull TextView tvVisionHint) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etCompanyPassword = etCompanyPassword;
    this.etCompanyUserName = etCompanyUserName;
    this.etUserCode = etUserCode;
    this.ivRegisterBack = ivRegisterBack;
    this.tvName = tvName;
    this.tvVisionHint = tvVisionHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens once, through addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every id here comes from this package's R. The lookups run in a fixed order, and the first
      // one that finds nothing stops the block with id still holding that value.
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_company_password;
      LineEditText etCompanyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPassword == null) {
        break missingId;
      }

      id = R.id.et_company_user_name;
      LineEditText etCompanyUserName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyUserName == null) {
        break missingId;
      }

      // For example, if et_user_code and tv_name are both absent, the block stops here with
      // et_user_code, and tv_name is never looked up.
      id = R.id.et_user_code;
      LineEditText etUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserCode == null) {
        break missingId;
      }

      id = R.id.iv_register_back;
      ImageView ivRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vision_hint;
      TextView tvVisionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVisionHint == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Any other root type throws ClassCastException
      // here, after all seven lookups have passed.
      return new ActivityCompanyUserBinding((ConstraintLayout) rootView, btnVerify,
          etCompanyPassword, etCompanyUserName, etUserCode, ivRegisterBack, tvName, tvVisionHint);
    }
    // The resource name gives the message a readable id, which the loop-free block recorded as the
    // last value assigned to id before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
