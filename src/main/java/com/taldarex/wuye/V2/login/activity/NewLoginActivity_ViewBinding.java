/*
 * Wires the login screen's views into NewLoginActivity's fields with ButterKnife and sends clicks
 * on six of them to its onClickView, then undoes both in unbind. The constructor looks up each id
 * under a root view and casts it to the field's widget type. For each clickable view it also keeps
 * its own reference, so unbind can still detach the listener after the activity's fields are
 * cleared. Binding must happen after the layout is inflated, and unbind may run only once; a
 * second call throws.
 */
package com.taldarex.wuye.V2.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.LineEditText;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * Each viewXXX field holds one clickable view apart from the target's fields, so unbind can
   * still remove that view's listener after the target's fields are nulled.
   */
  private View view7f091236;

  private View view7f091200;

  private View view7f09042f;

  private View view7f09042e;

  private View view7f0901a2;

  private View view7f090282;

  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_new_user_register, "field 'mRegister' and method 'onClickView'");
    target.mRegister = Utils.castView(view, R.id.tv_new_user_register, "field 'mRegister'", TextView.class);
    view7f091236 = view;
    // The debouncing listener drops a quick repeat click, then hands the view to onClickView,
    // which tells the six views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mForgetPassword' and method 'onClickView'");
    target.mForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mForgetPassword'", TextView.class);
    view7f091200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two input fields also get click listeners, so onClickView receives taps on the phone and
    // password fields too.
    view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'mInputUserName' and method 'onClickView'");
    target.mInputUserName = Utils.castView(view, R.id.et_login_phone, "field 'mInputUserName'", LineEditText.class);
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_login_password, "field 'mInputPassword' and method 'onClickView'");
    target.mInputPassword = Utils.castView(view, R.id.et_login_password, "field 'mInputPassword'", LineEditText.class);
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClickView'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These five views get no listeners, and findRequiredViewAsType does the lookup and the cast
    // in one call.
    target.tv_login_welcome_hint = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome_hint, "field 'tv_login_welcome_hint'", TextView.class);
    target.app_name_tv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'app_name_tv'", TextView.class);
    target.app_image = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'app_image'", ImageView.class);
    target.protocol_content_tv = Utils.findRequiredViewAsType(source, R.id.protocol_content_tv, "field 'protocol_content_tv'", TextView.class);
    target.protocol_checkBox = Utils.findRequiredViewAsType(source, R.id.protocol_checkBox, "field 'protocol_checkBox'", CheckBox.class);
    // click_check_box is stored as a plain View because only its clicks are used, so no cast to a
    // widget type is needed.
    view = Utils.findRequiredView(source, R.id.click_check_box, "field 'click_check_box' and method 'onClickView'");
    target.click_check_box = view;
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegister = null;
    target.mForgetPassword = null;
    target.mInputUserName = null;
    target.mInputPassword = null;
    target.mBtnLogin = null;
    target.tv_login_welcome_hint = null;
    target.app_name_tv = null;
    target.app_image = null;
    target.protocol_content_tv = null;
    target.protocol_checkBox = null;
    target.click_check_box = null;

    // Listeners are removed through the references kept here, because the activity's fields were
    // already set to null above.
    view7f091236.setOnClickListener(null);
    view7f091236 = null;
    view7f091200.setOnClickListener(null);
    view7f091200 = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
