/*
 * Inflates a form layout and binds eleven required descendants: three LinearLayout and TextView
 * pairs, a Button, a further TextView, an EditText, a RecyclerView and a CustomTitle. The
 * one-argument inflate delegates to the three-argument one, which inflates and then calls bind.
 * bind finds every view before it calls the private constructor, so a built instance never has a
 * null field. The fields are public and final, so callers wire listeners and text on them
 * directly; the class keeps no other state.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * * 反馈整改
 */
public final class ActivityReportRectifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  /**
   * Each choice…Btn layout sits next to a choice…Tv TextView of the same prefix. The binding
   * stores both but does not link them; any pairing is up to the caller.
   */
  @NonNull
  public final LinearLayout choicePersonBtn;

  @NonNull
  public final TextView choicePersonTv;

  @NonNull
  public final LinearLayout choiceTimeBtn;

  @NonNull
  public final TextView choiceTimeTv;

  @NonNull
  public final LinearLayout choiceTypeBtn;

  @NonNull
  public final TextView choiceTypeTv;

  @NonNull
  public final TextView houseNameTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RecyclerView picListView;

  /**
   * bind stores this as an EditText, so if the view under rectify_content_tv is some other type,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText rectifyContentTv;

  private ActivityReportRectifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull LinearLayout choicePersonBtn, @NonNull TextView choicePersonTv,
      @NonNull LinearLayout choiceTimeBtn, @NonNull TextView choiceTimeTv,
      @NonNull LinearLayout choiceTypeBtn, @NonNull TextView choiceTypeTv,
      @NonNull TextView houseNameTv, @NonNull CustomTitle mTitleLayout,
      @NonNull RecyclerView picListView, @NonNull EditText rectifyContentTv) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.choicePersonBtn = choicePersonBtn;
    this.choicePersonTv = choicePersonTv;
    this.choiceTimeBtn = choiceTimeBtn;
    this.choiceTimeTv = choiceTimeTv;
    this.choiceTypeBtn = choiceTypeBtn;
    this.choiceTypeTv = choiceTypeTv;
    this.houseNameTv = houseNameTv;
    this.mTitleLayout = mTitleLayout;
    this.picListView = picListView;
    this.rectifyContentTv = rectifyContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportRectifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportRectifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.taldarex.wuye.R, while most child ids below come from
    // com.taldarex.saas.R. Attaching is done manually after inflation, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_report_rectify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportRectifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, ten against com.taldarex.saas.R and mTitle_layout against
    // com.taldarex.wuye.R. The first null exits this block with id still set. For example, if only
    // house_name_tv is missing, seven lookups succeed, the eighth breaks out, and pic_list_view
    // and rectify_content_tv are never searched.
    missingId: {
      id = com.taldarex.saas.R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.choice_person_btn;
      LinearLayout choicePersonBtn = ViewBindings.findChildViewById(rootView, id);
      if (choicePersonBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.choice_person_tv;
      TextView choicePersonTv = ViewBindings.findChildViewById(rootView, id);
      if (choicePersonTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.choice_time_btn;
      LinearLayout choiceTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (choiceTimeBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.choice_time_tv;
      TextView choiceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceTimeTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.choice_type_btn;
      LinearLayout choiceTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (choiceTypeBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.choice_type_tv;
      TextView choiceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceTypeTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.house_name_tv;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.pic_list_view;
      RecyclerView picListView = ViewBindings.findChildViewById(rootView, id);
      if (picListView == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.rectify_content_tv;
      EditText rectifyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (rectifyContentTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Because several share a type,
      // such as three LinearLayouts and four TextViews, swapping two would compile but bind the
      // wrong views.
      return new ActivityReportRectifyBinding((LinearLayout) rootView, btnComplete, choicePersonBtn,
          choicePersonTv, choiceTimeBtn, choiceTimeTv, choiceTypeBtn, choiceTypeTv, houseNameTv,
          mTitleLayout, picListView, rectifyContentTv);
    }
    // Only the first missing id is reported, so fixing one layout error can reveal the next on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
