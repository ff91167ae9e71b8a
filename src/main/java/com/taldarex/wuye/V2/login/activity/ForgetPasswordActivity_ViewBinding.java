/*
 * Binds ForgetPasswordActivity to its layout. The constructor looks up each of the eleven
 * annotated views, type-checks them and stores them in the activity's fields. It routes clicks on
 * the back arrow, the get-code text and the verify button to onClickView. Those three clickable
 * views are held in private fields so unbind can remove their listeners. unbind clears every view
 * reference in the activity and may be called only once.
 */
package com.taldarex.wuye.V2.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private ForgetPasswordActivity target;

  private View view7f09066f;

  private View view7f0901f8;

  private View view7f090535;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string appears
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_register_back, "field 'mIvRegisterBack' and method 'onClickView'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout fails at bind time rather than later at use.
    target.mIvRegisterBack = Utils.castView(view, R.id.iv_register_back, "field 'mIvRegisterBack'", ImageView.class);
    view7f09066f = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mPhone'", EditText.class);
    target.mValidateCodeEdit = Utils.findRequiredViewAsType(source, R.id.validate_code_edit, "field 'mValidateCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_validate_code, "field 'mGetValidateCode' and method 'onClickView'");
    target.mGetValidateCode = Utils.castView(view, R.id.get_validate_code, "field 'mGetValidateCode'", TextView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    target.mEtInitPassword = Utils.findRequiredViewAsType(source, R.id.et_init_password, "field 'mEtInitPassword'", EditText.class);
    target.mEtInputOlderPassword = Utils.findRequiredViewAsType(source, R.id.et_input_older_password, "field 'mEtInputOlderPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClickView'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The protocol views are bound even though they have no click handler; the activity hides them
    // after binding.
    target.protocol_checkBox = Utils.findRequiredViewAsType(source, R.id.protocol_checkBox, "field 'protocol_checkBox'", CheckBox.class);
    target.mTvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'mTvProtocolContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRegisterBack = null;
    target.mTvName = null;
    target.mPhone = null;
    target.mValidateCodeEdit = null;
    target.mGetValidateCode = null;
    target.mRlCode = null;
    target.mEtInitPassword = null;
    target.mEtInputOlderPassword = null;
    target.mBtnVerify = null;
    target.protocol_checkBox = null;
    target.mTvProtocolContent = null;

    // Removing the listeners before dropping the references means the views no longer hold the
    // anonymous listeners, which capture the activity.
    view7f09066f.setOnClickListener(null);
    view7f09066f = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
