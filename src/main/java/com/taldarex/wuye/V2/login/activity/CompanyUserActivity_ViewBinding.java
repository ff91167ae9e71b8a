/*
 * Wires a CompanyUserActivity to its layout. The constructor looks up the back arrow, the three
 * LineEditText inputs and the verify button, and stores them in the activity's fields. It also
 * routes clicks on the back arrow and the verify button to the activity's onClickView. Those two
 * clickable views are kept in private fields so unbind can detach their listeners. unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
package com.taldarex.wuye.V2.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.LineEditText;

public class CompanyUserActivity_ViewBinding implements Unbinder {
  private CompanyUserActivity target;

  private View view7f09066f;

  private View view7f0901f8;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CompanyUserActivity_ViewBinding(CompanyUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyUserActivity_ViewBinding(final CompanyUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_register_back, "field 'mIvRegisterBack' and method 'onClickView'");
    target.mIvRegisterBack = Utils.castView(view, R.id.iv_register_back, "field 'mIvRegisterBack'", ImageView.class);
    view7f09066f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mEtUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'mEtUserCode'", LineEditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_user_name, "field 'mEtCompanyName'", LineEditText.class);
    target.mEtCompanyPassword = Utils.findRequiredViewAsType(source, R.id.et_company_password, "field 'mEtCompanyPassword'", LineEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClickView'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyUserActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRegisterBack = null;
    target.mEtUserCode = null;
    target.mEtCompanyName = null;
    target.mEtCompanyPassword = null;
    target.mBtnVerify = null;

    view7f09066f.setOnClickListener(null);
    view7f09066f = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
