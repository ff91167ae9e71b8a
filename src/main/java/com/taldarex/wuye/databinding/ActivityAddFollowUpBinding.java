/*
 * Inflates or wraps the follow-up entry layout and hands out typed references to its thirteen
 * child views, so callers do not call findViewById themselves. Both inflate overloads end in bind.
 * bind resolves each id under the root in a fixed order and only then runs the private
 * constructor, so a binding never exists with a missing view. The root must be a LinearLayout. The
 * ids come from two generated R classes, com.taldarex.wuye.R and com.taldarex.saas.R, so a layout
 * change in either package can make bind fail at runtime.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.TextDeleteView;

/**
 * Instances are immutable: every field is final and set once by the constructor, so the references
 * stay tied to the view tree that was passed to bind.
 */
public final class ActivityAddFollowUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText followContentTv;

  @NonNull
  public final TextDeleteView followTimeTv;

  @NonNull
  public final Switch isNeedNextSwitch;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout nextContentLayout;

  @NonNull
  public final EditText nextContentTv;

  @NonNull
  public final TextDeleteView nextTimeTv;

  @NonNull
  public final ImageView soundRecordingFollowContent;

  @NonNull
  public final ImageView soundRecordingNextContent;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments without checks
   * and relies on bind having already rejected every null.
   */
  private ActivityAddFollowUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText followContentTv,
      @NonNull TextDeleteView followTimeTv, @NonNull Switch isNeedNextSwitch,
      @NonNull RecyclerView mRecyclerView, @NonNull CustomTitle mTitleLayout,
      @NonNull TextView nameTv, @NonNull LinearLayout nextContentLayout,
      @NonNull EditText nextContentTv, @NonNull TextDeleteView nextTimeTv,
      @NonNull ImageView soundRecordingFollowContent, @NonNull ImageView soundRecordingNextContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.followContentTv = followContentTv;
    this.followTimeTv = followTimeTv;
    this.isNeedNextSwitch = isNeedNextSwitch;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.nameTv = nameTv;
    this.nextContentLayout = nextContentLayout;
    this.nextContentTv = nextContentTv;
    this.nextTimeTv = nextTimeTv;
    this.soundRecordingFollowContent = soundRecordingFollowContent;
    this.soundRecordingNextContent = soundRecordingNextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent. This
    // suits a root that is handed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the addView below does the attaching. Because of
    // this, the returned root is always the layout's own root, never the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_follow_up, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddFollowUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names exactly the
    // view that failed. For example, if btnSave is null, id holds btn_save's id and the remaining
    // eleven lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      // This id comes from com.taldarex.saas.R, while btnCancel's comes from com.taldarex.wuye.R. Both
      // must resolve to views inside this layout.
      id = com.taldarex.saas.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.followContent_tv;
      EditText followContentTv = ViewBindings.findChildViewById(rootView, R.id.followContent_tv);
      if (followContentTv == null) {
        break missingId;
      }

      id = R.id.followTime_tv;
      TextDeleteView followTimeTv = ViewBindings.findChildViewById(rootView, R.id.followTime_tv);
      if (followTimeTv == null) {
        break missingId;
      }

      id = R.id.isNeedNext_Switch;
      Switch isNeedNextSwitch = ViewBindings.findChildViewById(rootView, R.id.isNeedNext_Switch);
      if (isNeedNextSwitch == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nextContent_layout;
      LinearLayout nextContentLayout = ViewBindings.findChildViewById(rootView, R.id.nextContent_layout);
      if (nextContentLayout == null) {
        break missingId;
      }

      id = R.id.nextContent_tv;
      EditText nextContentTv = ViewBindings.findChildViewById(rootView, R.id.nextContent_tv);
      if (nextContentTv == null) {
        break missingId;
      }

      id = R.id.next_time_tv;
      TextDeleteView nextTimeTv = ViewBindings.findChildViewById(rootView, R.id.next_time_tv);
      if (nextTimeTv == null) {
        break missingId;
      }

      id = R.id.sound_recording_followContent;
      ImageView soundRecordingFollowContent = ViewBindings.findChildViewById(rootView, R.id.sound_recording_followContent);
      if (soundRecordingFollowContent == null) {
        break missingId;
      }

      id = R.id.sound_recording_nextContent;
      ImageView soundRecordingNextContent = ViewBindings.findChildViewById(rootView, R.id.sound_recording_nextContent);
      if (soundRecordingNextContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityAddFollowUpBinding((LinearLayout) rootView, btnCancel, btnSave,
          followContentTv, followTimeTv, isNeedNextSwitch, mRecyclerView, mTitleLayout, nameTv,
          nextContentLayout, nextContentTv, nextTimeTv, soundRecordingFollowContent,
          soundRecordingNextContent);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that name, for
    // example the fixed text followed by btn_save's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
