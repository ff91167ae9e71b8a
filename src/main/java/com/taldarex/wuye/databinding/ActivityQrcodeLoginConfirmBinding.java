/*
 * Binds the two buttons of the activity_qrcode_login_confirm layout, btn_login and btn_cancel,
 * into final fields. inflate inflates the layout, optionally attaches it to a parent, and calls
 * bind. bind looks up btn_login first and then btn_cancel. A missing view stops the search and
 * raises a NullPointerException carrying that view's resource name.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

/**
 * Typed handle to the views of the activity_qrcode_login_confirm layout; only bind creates it.
 */
public final class ActivityQrcodeLoginConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnCancel;

  private ActivityQrcodeLoginConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin,
      @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_qrcode_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeLoginConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both buttons are absent, only btn_login is reported, because
    // the break happens before btn_cancel is searched.
    missingId: {
      id = R.id.btn_login;
      // The result is cast to Button on assignment, so a view of another class under btn_login
      // throws ClassCastException.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new ActivityQrcodeLoginConfirmBinding((LinearLayout) rootView, btnLogin, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
