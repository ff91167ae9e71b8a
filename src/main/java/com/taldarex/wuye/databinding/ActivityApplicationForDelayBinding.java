/*
 * Binds the delay application layout, which holds a reason field, a time text, a file list with an
 * add control, a confirm button and a title. inflate and bind share one path: the views are
 * inflated, optionally attached to a parent, and then the six children are resolved in order. The
 * binding is built only when all six children exist. Ids come mostly from com.taldarex.saas.R, with
 * mTitle_layout and reason_tv from com.taldarex.wuye.R.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityApplicationForDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddFile;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView fileRecyclerview;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final EditText reasonTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Stores the already-checked views. Being private, it cannot receive a null from outside bind.
   */
  private ActivityApplicationForDelayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddFile, @NonNull Button btnConfirm,
      @NonNull RecyclerView fileRecyclerview, @NonNull CustomTitle mTitleLayout,
      @NonNull EditText reasonTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.btnAddFile = btnAddFile;
    this.btnConfirm = btnConfirm;
    this.fileRecyclerview = fileRecyclerview;
    this.mTitleLayout = mTitleLayout;
    this.reasonTv = reasonTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationForDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationForDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout's LinearLayout rather
    // than at parent, which is what bind and getRoot need.
    View root = inflater.inflate(R.layout.activity_application_for_delay, parent, false);
    // Needs a non-null parent when attachToParent is true. With a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationForDelayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The id is recorded before each lookup, so a break carries the first missing view's id. For
    // example, if reason_tv is absent, time_tv is never searched.
    missingId: {
      id = com.taldarex.saas.R.id.btn_add_file;
      ImageView btnAddFile = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.btn_add_file);
      if (btnAddFile == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.file_recyclerview;
      RecyclerView fileRecyclerview = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.file_recyclerview);
      if (fileRecyclerview == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      // reason_tv is resolved through com.taldarex.wuye.R, while btn_confirm and time_tv use
      // com.taldarex.saas.R. Both sets must exist in this layout.
      id = R.id.reason_tv;
      EditText reasonTv = ViewBindings.findChildViewById(rootView, R.id.reason_tv);
      if (reasonTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityApplicationForDelayBinding((LinearLayout) rootView, btnAddFile, btnConfirm,
          fileRecyclerview, mTitleLayout, reasonTv, timeTv);
    }
    // Looks up the name of the failing id for the message. An id these resources do not know makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
