/*
 * Wraps the work-order examine screen's view tree and exposes sixteen of its descendant views as
 * final fields, so callers read them without repeated id searches. Both inflate methods inflate
 * the layout and pass the root to bind. bind looks up every child by id in a fixed order and
 * builds the instance only when all of them are found. The first absent child stops the search and
 * is reported as a NullPointerException naming that id's resource. An instance holds only the
 * references taken at bind time, so it stays tied to the one tree it was built from.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Every public field is final and non-null once built, because the only constructor is private and
 * is called only from bind after all lookups succeed.
 */
public final class ActivityWorkOrderExamineBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; it is the root itself, not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addDurationTv;

  @NonNull
  public final LinearLayout addTimeLayout;

  @NonNull
  public final FrameLayout auditLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final RatingBar evaluateRating;

  @NonNull
  public final EditText explainInfo;

  @NonNull
  public final TextView infoTitleTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final ImageView soundRecordingExplain;

  private ActivityWorkOrderExamineBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addDurationTv, @NonNull LinearLayout addTimeLayout,
      @NonNull FrameLayout auditLayout, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull LinearLayout evaluateLayout, @NonNull RatingBar evaluateRating,
      @NonNull EditText explainInfo, @NonNull TextView infoTitleTv, @NonNull View lineView,
      @NonNull RecyclerView mRecyclerView, @NonNull CustomTitle mTitleLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull ImageView soundRecordingExplain) {
    this.rootView = rootView;
    this.addDurationTv = addDurationTv;
    this.addTimeLayout = addTimeLayout;
    this.auditLayout = auditLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.evaluateLayout = evaluateLayout;
    this.evaluateRating = evaluateRating;
    this.explainInfo = explainInfo;
    this.infoTitleTv = infoTitleTv;
    this.lineView = lineView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.soundRecordingExplain = soundRecordingExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree; the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityWorkOrderExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which bind needs in order to cast it. The parent still supplies suitable layout
    // params.
    View root = inflater.inflate(R.layout.activity_work_order_examine, parent, false);
    // When this is true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderExamineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight past the constructor call to the error code below, with id
    // still holding the failing value. For example, if every view up to btn_cancel is found but
    // the btn_save lookup returns null, id holds the btn_save id when the break occurs.
    missingId: {
      id = R.id.addDuration_tv;
      EditText addDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (addDurationTv == null) {
        break missingId;
      }

      id = R.id.addTime_layout;
      LinearLayout addTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTimeLayout == null) {
        break missingId;
      }

      id = R.id.audit_layout;
      FrameLayout auditLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This id, like mRecyclerView and radio_group below, is read from com.taldarex.saas.R rather
      // than the imported R.
      id = com.taldarex.saas.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_rating;
      RatingBar evaluateRating = ViewBindings.findChildViewById(rootView, id);
      if (evaluateRating == null) {
        break missingId;
      }

      id = R.id.explain_info;
      EditText explainInfo = ViewBindings.findChildViewById(rootView, id);
      if (explainInfo == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      TextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = com.taldarex.saas.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.sound_recording_explain;
      ImageView soundRecordingExplain = ViewBindings.findChildViewById(rootView, id);
      if (soundRecordingExplain == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityWorkOrderExamineBinding((LinearLayout) rootView, addDurationTv,
          addTimeLayout, auditLayout, btnCancel, btnSave, evaluateLayout, evaluateRating,
          explainInfo, infoTitleTv, lineView, mRecyclerView, mTitleLayout, radioGroup, radioNo,
          radioYes, soundRecordingExplain);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
