/*
 * Binds the activity_card_replacement layout to typed view fields. inflate builds the view tree
 * and hands its root to bind, which looks up six required child views by id and returns a holder
 * for them. Callers reach the root through getRoot and each child through the public final fields,
 * which are set once in the constructor and never reassigned. If any view is missing, bind throws
 * instead of returning a partly filled object.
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

public final class ActivityCardReplacementBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed LinearLayout because bind casts the given view to
   * that class before storing it.
   */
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

  private ActivityCardReplacementBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCardReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attachment is forced off here. The view is
    // added by hand below, so attachToParent true requires a non-null parent, or addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_card_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardReplacementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // btn_add_file, btn_confirm, file_recyclerview and time_tv resolve through
      // com.taldarex.saas.R, the rest through this module's R. Change an id in the R class that
      // holds it.
      id = com.taldarex.saas.R.id.btn_add_file;
      ImageView btnAddFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFile == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.file_recyclerview;
      RecyclerView fileRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerview == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      EditText reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding a root of any other class
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityCardReplacementBinding((LinearLayout) rootView, btnAddFile, btnConfirm,
          fileRecyclerview, mTitleLayout, reasonTv, timeTv);
    }
    // This line is reached only through a break, with id still set to the first lookup that
    // returned null. For example, a missing reason_tv puts its full resource name, of the form
    // package:id/entry, into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
