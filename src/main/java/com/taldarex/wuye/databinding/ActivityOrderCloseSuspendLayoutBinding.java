/*
 * Binds the views of the activity_order_close_suspend_layout layout to typed final fields, so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up sixteen required children in a fixed order and builds an instance only when
 * every one is found. The first absent id stops the search and is reported by name in a
 * NullPointerException. Once built, the instance keeps its references and never looks views up
 * again.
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
import com.taldarex.wuye.widget.TextDeleteView;

public final class ActivityOrderCloseSuspendLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryTitleTv;

  @NonNull
  public final TextDeleteView categoryTv;

  @NonNull
  public final LinearLayout fileExplainLayout;

  @NonNull
  public final EditText fileExplainTv;

  @NonNull
  public final TextView fileTitleTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView reasonTitleTv;

  @NonNull
  public final EditText reasonTv;

  @NonNull
  public final ImageView soundRecordingFile;

  @NonNull
  public final ImageView soundRecordingReason;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final EditText timeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before any field is set.
   */
  private ActivityOrderCloseSuspendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout categoryLayout,
      @NonNull TextView categoryTitleTv, @NonNull TextDeleteView categoryTv,
      @NonNull LinearLayout fileExplainLayout, @NonNull EditText fileExplainTv,
      @NonNull TextView fileTitleTv, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView reasonTitleTv, @NonNull EditText reasonTv,
      @NonNull ImageView soundRecordingFile, @NonNull ImageView soundRecordingReason,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeTitleTv, @NonNull EditText timeTv) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categoryLayout = categoryLayout;
    this.categoryTitleTv = categoryTitleTv;
    this.categoryTv = categoryTv;
    this.fileExplainLayout = fileExplainLayout;
    this.fileExplainTv = fileExplainTv;
    this.fileTitleTv = fileTitleTv;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.reasonTitleTv = reasonTitleTv;
    this.reasonTv = reasonTv;
    this.soundRecordingFile = soundRecordingFile;
    this.soundRecordingReason = soundRecordingReason;
    this.timeLayout = timeLayout;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
  }

  /**
   * Returns the same root object on every call, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the inflater has no container to build layout
   * params for the root.
   */
  @NonNull
  public static ActivityOrderCloseSuspendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCloseSuspendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout params
    // for the root while the explicit addView below does the attaching. A call with attachToParent
    // true and a null parent therefore fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_close_suspend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCloseSuspendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id first, so the error path after the block can name it. Reaching the
    // end of the block returns instead, so the code after the block runs only on a failure.
    missingId: {
      id = com.taldarex.saas.R.id.btn_confirm;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches, which triggers the break. Order matters: btn_confirm is checked
      // first, so if it and a later view are both absent, only btn_confirm is named.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_title_tv;
      TextView categoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      // The generic result is cast on assignment, so a view of another class under category_tv
      // throws a ClassCastException here rather than producing null.
      TextDeleteView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.file_explain_layout;
      LinearLayout fileExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileExplainLayout == null) {
        break missingId;
      }

      id = R.id.file_explain_tv;
      EditText fileExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (fileExplainTv == null) {
        break missingId;
      }

      id = R.id.file_title_tv;
      TextView fileTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fileTitleTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.reason_title_tv;
      TextView reasonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTv == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      EditText reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.sound_recording_file;
      ImageView soundRecordingFile = ViewBindings.findChildViewById(rootView, id);
      if (soundRecordingFile == null) {
        break missingId;
      }

      id = R.id.sound_recording_reason;
      ImageView soundRecordingReason = ViewBindings.findChildViewById(rootView, id);
      if (soundRecordingReason == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.time_tv;
      EditText timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new ActivityOrderCloseSuspendLayoutBinding((LinearLayout) rootView, btnConfirm,
          categoryLayout, categoryTitleTv, categoryTv, fileExplainLayout, fileExplainTv,
          fileTitleTv, mRecyclerView, mTitleLayout, reasonTitleTv, reasonTv, soundRecordingFile,
          soundRecordingReason, timeLayout, timeTitleTv, timeTv);
    }
    // Example: if btn_confirm is found but category_layout is not, id still equals
    // R.id.category_layout. getResourceName then turns it into its full package:id/category_layout
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure shows at bind time rather than later, when a field would first be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
