/*
 * Wraps the activity_fixed_assets_use layout so that its nine views can be reached as typed final
 * fields. A caller obtains an instance through inflate, which builds the view tree from the layout
 * and passes the root to bind, or by calling bind on a root it already holds. bind resolves every
 * view before constructing anything, so an instance either has all views set or is never created.
 * A missing view ends in a NullPointerException that names its id.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityFixedAssetsUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final LinearLayout btnPerson;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView receiveDateTv;

  /**
   * If the layout declared a view class other than EditText under this id, the assignment in bind
   * would fail with a ClassCastException.
   */
  @NonNull
  public final EditText receiveExplainTv;

  @NonNull
  public final TextView recipientNameTv;

  private ActivityFixedAssetsUseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull LinearLayout btnDate,
      @NonNull LinearLayout btnPerson, @NonNull TextView btnSubmit, @NonNull TextView codeTv,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView receiveDateTv,
      @NonNull EditText receiveExplainTv, @NonNull TextView recipientNameTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnDate = btnDate;
    this.btnPerson = btnPerson;
    this.btnSubmit = btnSubmit;
    this.codeTv = codeTv;
    this.mTitleLayout = mTitleLayout;
    this.receiveDateTv = receiveDateTv;
    this.receiveExplainTv = receiveExplainTv;
    this.recipientNameTv = recipientNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedAssetsUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedAssetsUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root on its own here; attaching, when asked for, is done by
    // the addView call that follows, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_fixed_assets_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedAssetsUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, from bottom_btn_layout first to recipientName_tv last; each
    // failure breaks out with id still set to the id just tried.
    missingId: {
      id = com.taldarex.saas.R.id.bottom_btn_layout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_date;
      LinearLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_person;
      LinearLayout btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // code_tv, like bottom_btn_layout and btn_submit, is read from com.taldarex.saas.R, while the
      // other ids come from com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.receiveDate_tv;
      TextView receiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveDateTv == null) {
        break missingId;
      }

      id = R.id.receiveExplain_tv;
      EditText receiveExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveExplainTv == null) {
        break missingId;
      }

      id = R.id.recipientName_tv;
      TextView recipientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTv == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new ActivityFixedAssetsUseBinding((LinearLayout) rootView, bottomBtnLayout, btnDate,
          btnPerson, btnSubmit, codeTv, mTitleLayout, receiveDateTv, receiveExplainTv,
          recipientNameTv);
    }
    // Example: if only recipientName_tv is absent, eight lookups succeed, the ninth breaks, and
    // the message ends with the full resource name of recipientName_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
