/*
 * Connects NewRegisterActivity's annotated fields to the views of its layout and sends clicks on
 * four views to its onClickView; unbind reverses this. Views are found under the given root and
 * cast to each field's type. The clickable ones are also held here, so their listeners can be
 * removed after the activity's fields are nulled. The single-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.taldarex.wuye.V2.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

public class NewRegisterActivity_ViewBinding implements Unbinder {
  private NewRegisterActivity target;

  /**
   * Each of these fields keeps one clickable view for unbind, apart from the target's fields.
   */
  private View view7f09066f;

  private View view7f090535;

  private View view7f0901f8;

  private View view7f090282;

  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and this description names the field and handler
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_register_back, "field 'mIvRegisterBack' and method 'onClickView'");
    target.mIvRegisterBack = Utils.castView(view, R.id.iv_register_back, "field 'mIvRegisterBack'", ImageView.class);
    view7f09066f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single findRequiredViewAsType
    // call.
    target.mTvRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvRegisterName'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mPhoneEdit'", EditText.class);
    target.mValidateCodeEdit = Utils.findRequiredViewAsType(source, R.id.validate_code_edit, "field 'mValidateCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_validate_code, "field 'mGetValidateCode' and method 'onClickView'");
    target.mGetValidateCode = Utils.castView(view, R.id.get_validate_code, "field 'mGetValidateCode'", TextView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mEtInitInputPassword = Utils.findRequiredViewAsType(source, R.id.et_init_password, "field 'mEtInitInputPassword'", EditText.class);
    target.mEtConfirmInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_older_password, "field 'mEtConfirmInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClickView'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'mTvProtocolContent'", TextView.class);
    target.protocol_checkBox = Utils.findRequiredViewAsType(source, R.id.protocol_checkBox, "field 'protocol_checkBox'", CheckBox.class);
    // click_check_box has no field in the activity, so this reference is the only one kept, and
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.click_check_box, "method 'onClickView'");
    view7f090282 = view;
    // Each debounced listener forwards to the shared onClickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRegisterActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRegisterBack = null;
    target.mTvRegisterName = null;
    target.mPhoneEdit = null;
    target.mValidateCodeEdit = null;
    target.mGetValidateCode = null;
    target.mEtInitInputPassword = null;
    target.mEtConfirmInputPassword = null;
    target.mBtnVerify = null;
    target.mTvProtocolContent = null;
    target.protocol_checkBox = null;

    // Listeners are detached through the held references, because the activity's fields are
    // already null at this point.
    view7f09066f.setOnClickListener(null);
    view7f09066f = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
