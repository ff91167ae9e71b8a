/*
 * Binds the activity_change_account layout, whose root is a ConstraintLayout, to nine typed views:
 * three text inputs, a button, a back image, a label and three plain divider-style Views. inflate
 * creates the tree and passes it to bind. bind looks up each view and either builds the holder
 * through the private constructor or throws, naming the first missing id. The fields are public
 * and final, so callers read them directly and cannot replace them after binding.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

public final class ActivityChangeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed Button, so a view of another class carrying btn_change_account_verify throws
   * ClassCastException during bind.
   */
  @NonNull
  public final Button btnChangeAccountVerify;

  @NonNull
  public final EditText etInputOlderPassword;

  @NonNull
  public final EditText etOlderUserName;

  @NonNull
  public final ImageView ivBack;

  /**
   * linePassword, lineUserName and userCodeLine are plain Views. bind requires them to exist but
   * imposes no widget class on them.
   */
  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineUserName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText userCodeEdit;

  @NonNull
  public final View userCodeLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameter order must match the positional call in bind.
   */
  private ActivityChangeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeAccountVerify, @NonNull EditText etInputOlderPassword,
      @NonNull EditText etOlderUserName, @NonNull ImageView ivBack, @NonNull View linePassword,
      @NonNull View lineUserName, @NonNull TextView tvName, @NonNull EditText userCodeEdit,
      @NonNull View userCodeLine) {
    this.rootView = rootView;
    this.btnChangeAccountVerify = btnChangeAccountVerify;
    this.etInputOlderPassword = etInputOlderPassword;
    this.etOlderUserName = etOlderUserName;
    this.ivBack = ivBack;
    this.linePassword = linePassword;
    this.lineUserName = lineUserName;
    this.tvName = tvName;
    this.userCodeEdit = userCodeEdit;
    this.userCodeLine = userCodeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every id here resolves through com.taldarex.wuye.R. Lookups run in field order and stop at the
    // first absent view, whose id is then reported.
    missingId: {
      // As an example, if both iv_back and tv_name are missing, the block breaks at iv_back. The
      // error then names iv_back, and tv_name is never checked.
      id = R.id.btn_change_account_verify;
      Button btnChangeAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAccountVerify == null) {
        break missingId;
      }

      id = R.id.et_input_older_password;
      EditText etInputOlderPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputOlderPassword == null) {
        break missingId;
      }

      id = R.id.et_older_user_name;
      EditText etOlderUserName = ViewBindings.findChildViewById(rootView, id);
      if (etOlderUserName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.line_user_name;
      View lineUserName = ViewBindings.findChildViewById(rootView, id);
      if (lineUserName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_code_edit;
      EditText userCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (userCodeEdit == null) {
        break missingId;
      }

      id = R.id.user_code_line;
      View userCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (userCodeLine == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root class throws
      // ClassCastException here, even though every child was found.
      return new ActivityChangeAccountBinding((ConstraintLayout) rootView, btnChangeAccountVerify,
          etInputOlderPassword, etOlderUserName, ivBack, linePassword, lineUserName, tvName,
          userCodeEdit, userCodeLine);
    }
    // Runs only after a break, so id always refers to a lookup that returned null, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
