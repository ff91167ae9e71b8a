/*
 * Connects ChangeAccountActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon and the verify button to its onClickView. The single-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and both
 * listeners. A second unbind call throws, because target is already null by then.
 */
package com.taldarex.wuye.V2.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  private ChangeAccountActivity target;

  /**
   * These two views are kept so unbind can detach the click listeners from the back icon and the
   * verify button.
   */
  private View view7f090645;

  private View view7f09016b;

  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAccountActivity_ViewBinding(final ChangeAccountActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error if the layout has no view with this id. The description
    // string names the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f090645 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mUserCodeEdit = Utils.findRequiredViewAsType(source, R.id.user_code_edit, "field 'mUserCodeEdit'", EditText.class);
    target.mEtOlderUserName = Utils.findRequiredViewAsType(source, R.id.et_older_user_name, "field 'mEtOlderUserName'", EditText.class);
    target.mEtInputOlderPassword = Utils.findRequiredViewAsType(source, R.id.et_input_older_password, "field 'mEtInputOlderPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_account_verify, "field 'mBtnChangeAccountVerify' and method 'onClickView'");
    target.mBtnChangeAccountVerify = Utils.castView(view, R.id.btn_change_account_verify, "field 'mBtnChangeAccountVerify'", Button.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the null check above.
    this.target = null;

    target.mIvBack = null;
    target.mTvName = null;
    target.mUserCodeEdit = null;
    target.mEtOlderUserName = null;
    target.mEtInputOlderPassword = null;
    target.mBtnChangeAccountVerify = null;

    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
