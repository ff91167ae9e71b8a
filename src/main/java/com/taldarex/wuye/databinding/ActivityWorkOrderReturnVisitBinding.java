/*
 * Binds the work-order return-visit screen under a LinearLayout root. It exposes three rating
 * bars, five radio buttons, two radio groups, an EditText, a TextDeleteView, an image view, three
 * linear layouts, save and cancel buttons, and a CustomTitle. inflate builds the tree and defers
 * to bind, which finds each child by id in a fixed order. The instance is built only when all
 * nineteen views are present. A missing child ends the search at once with a NullPointerException
 * naming its resource, and the references found before it are discarded.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.TextDeleteView;

/**
 * All nineteen child fields are public, final and non-null after construction. The radio buttons
 * and radio groups are separate fields, so callers can read a single button's state or a group's
 * selection.
 */
public final class ActivityWorkOrderReturnVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar attitudeRating;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout failReasonNameLayout;

  @NonNull
  public final TextDeleteView failReasonNameTv;

  @NonNull
  public final RadioButton failResult;

  @NonNull
  public final RadioButton gateWay;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RadioButton phoneWay;

  @NonNull
  public final RatingBar satisfactionRating;

  @NonNull
  public final RadioButton sceneWay;

  @NonNull
  public final ImageView soundRecordingVisitContent;

  @NonNull
  public final RadioButton successResult;

  @NonNull
  public final LinearLayout successResultLayout;

  @NonNull
  public final RatingBar timelinessRating;

  @NonNull
  public final EditText visitContentTv;

  @NonNull
  public final RadioGroup visitResultGroup;

  @NonNull
  public final LinearLayout visitResultLayout;

  @NonNull
  public final RadioGroup visitWayGroup;

  /**
   * Only assigns references; bind has already rejected any null view before calling it.
   */
  private ActivityWorkOrderReturnVisitBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar attitudeRating, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull LinearLayout failReasonNameLayout, @NonNull TextDeleteView failReasonNameTv,
      @NonNull RadioButton failResult, @NonNull RadioButton gateWay,
      @NonNull CustomTitle mTitleLayout, @NonNull RadioButton phoneWay,
      @NonNull RatingBar satisfactionRating, @NonNull RadioButton sceneWay,
      @NonNull ImageView soundRecordingVisitContent, @NonNull RadioButton successResult,
      @NonNull LinearLayout successResultLayout, @NonNull RatingBar timelinessRating,
      @NonNull EditText visitContentTv, @NonNull RadioGroup visitResultGroup,
      @NonNull LinearLayout visitResultLayout, @NonNull RadioGroup visitWayGroup) {
    this.rootView = rootView;
    this.attitudeRating = attitudeRating;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.failReasonNameLayout = failReasonNameLayout;
    this.failReasonNameTv = failReasonNameTv;
    this.failResult = failResult;
    this.gateWay = gateWay;
    this.mTitleLayout = mTitleLayout;
    this.phoneWay = phoneWay;
    this.satisfactionRating = satisfactionRating;
    this.sceneWay = sceneWay;
    this.soundRecordingVisitContent = soundRecordingVisitContent;
    this.successResult = successResult;
    this.successResultLayout = successResultLayout;
    this.timelinessRating = timelinessRating;
    this.visitContentTv = visitContentTv;
    this.visitResultGroup = visitResultGroup;
    this.visitResultLayout = visitResultLayout;
    this.visitWayGroup = visitWayGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderReturnVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderReturnVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false regardless of the argument, so the inflater returns the
    // layout's own root rather than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_work_order_return_visit, parent, false);
    // When this is true the parent must be non-null. addView happens before bind, so a later
    // missing-view exception leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderReturnVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is set before each lookup so that, on a break, it still holds the failing id. For
    // example, if all views through phone_way are found but satisfaction_rating is absent, the
    // message names satisfaction_rating and the views after it are never searched.
    missingId: {
      id = R.id.attitude_rating;
      // findChildViewById returns a generic type. A view with this id but a different class
      // therefore fails with ClassCastException at this assignment instead of returning null, and
      // the same holds for every lookup below.
      RatingBar attitudeRating = ViewBindings.findChildViewById(rootView, id);
      if (attitudeRating == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Read from com.taldarex.saas.R, while every other id in this method comes from the imported
      // R.
      id = com.taldarex.saas.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.failReasonName_layout;
      LinearLayout failReasonNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (failReasonNameLayout == null) {
        break missingId;
      }

      id = R.id.failReasonName_tv;
      TextDeleteView failReasonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (failReasonNameTv == null) {
        break missingId;
      }

      id = R.id.fail_result;
      RadioButton failResult = ViewBindings.findChildViewById(rootView, id);
      if (failResult == null) {
        break missingId;
      }

      id = R.id.gate_way;
      RadioButton gateWay = ViewBindings.findChildViewById(rootView, id);
      if (gateWay == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.phone_way;
      RadioButton phoneWay = ViewBindings.findChildViewById(rootView, id);
      if (phoneWay == null) {
        break missingId;
      }

      id = R.id.satisfaction_rating;
      RatingBar satisfactionRating = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionRating == null) {
        break missingId;
      }

      id = R.id.scene_way;
      RadioButton sceneWay = ViewBindings.findChildViewById(rootView, id);
      if (sceneWay == null) {
        break missingId;
      }

      id = R.id.sound_recording_visitContent;
      ImageView soundRecordingVisitContent = ViewBindings.findChildViewById(rootView, id);
      if (soundRecordingVisitContent == null) {
        break missingId;
      }

      id = R.id.success_result;
      RadioButton successResult = ViewBindings.findChildViewById(rootView, id);
      if (successResult == null) {
        break missingId;
      }

      id = R.id.success_result_layout;
      LinearLayout successResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (successResultLayout == null) {
        break missingId;
      }

      id = R.id.timeliness_rating;
      RatingBar timelinessRating = ViewBindings.findChildViewById(rootView, id);
      if (timelinessRating == null) {
        break missingId;
      }

      id = R.id.visitContent_tv;
      EditText visitContentTv = ViewBindings.findChildViewById(rootView, id);
      if (visitContentTv == null) {
        break missingId;
      }

      id = R.id.visitResult_group;
      RadioGroup visitResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (visitResultGroup == null) {
        break missingId;
      }

      id = R.id.visitResult_layout;
      LinearLayout visitResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitResultLayout == null) {
        break missingId;
      }

      id = R.id.visitWay_group;
      RadioGroup visitWayGroup = ViewBindings.findChildViewById(rootView, id);
      if (visitWayGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires a LinearLayout root.
      return new ActivityWorkOrderReturnVisitBinding((LinearLayout) rootView, attitudeRating,
          btnCancel, btnSave, failReasonNameLayout, failReasonNameTv, failResult, gateWay,
          mTitleLayout, phoneWay, satisfactionRating, sceneWay, soundRecordingVisitContent,
          successResult, successResultLayout, timelinessRating, visitContentTv, visitResultGroup,
          visitResultLayout, visitWayGroup);
    }
    // getResourceName gives the package, type and entry name of the id that broke out of the
    // block, so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
