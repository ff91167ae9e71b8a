/*
 * Looks up each of the activity's view fields by id in the given root and wraps the commit text's
 * clicks in a debounced listener. The one-argument constructor searches the whole window, so it
 * can only run after the activity's content view is set. unbind reverses the work: it clears every
 * field and removes the listener. A second unbind call throws.
 */
package com.taldarex.wuye.V2.normalInspection.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

/**
 * Wires NormalInspectionPointActivity to its layout with ButterKnife: the annotated views, and the
 * commit button's clicks to choiceView.
 */
public class NormalInspectionPointActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NormalInspectionPointActivity target;

  /**
   * Kept apart from target.mTvPointCommit so that unbind can still reach the view to remove its
   * listener after the target's field has been nulled.
   */
  private View tvPointCommit;

  public NormalInspectionPointActivity_ViewBinding(NormalInspectionPointActivity target) {
    // The decor view is the window's root, so every id is searched across the whole window, not
    // just one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  public NormalInspectionPointActivity_ViewBinding(final NormalInspectionPointActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mLlPointInput = Utils.findRequiredViewAsType(source, R.id.ll_point_input, "field 'mLlPointInput'", LinearLayout.class);
    target.mLlPointFinish = Utils.findRequiredViewAsType(source, R.id.ll_point_finish, "field 'mLlPointFinish'", LinearLayout.class);
    target.mRecyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_inspection_point_content, "field 'mRecyclerContent'", RecyclerView.class);
    target.mPointAddPicture = Utils.findRequiredViewAsType(source, R.id.point_picture, "field 'mPointAddPicture'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.point_input_description, "field 'mEditText'", EditText.class);
    target.mRecyclerFinish = Utils.findRequiredViewAsType(source, R.id.recycler_inspection_point_finish, "field 'mRecyclerFinish'", RecyclerView.class);
    target.mTvPointCommit = Utils.findRequiredViewAsType(source, R.id.tv_point_commit, "field 'mTvPointCommit'", TextView.class);
    target.mTvFinishDescription = Utils.findRequiredViewAsType(source, R.id.tv_finish_description, "field 'mTvFinishDescription'", TextView.class);
    target.mLlPointError = Utils.findRequiredViewAsType(source, R.id.ll_point_error, "field 'mLlPointError'", LinearLayout.class);
    target.mLlChoiceError = Utils.findRequiredViewAsType(source, R.id.ll_choice_error, "field 'mLlChoiceError'", LinearLayout.class);
    target.mTvErrorType = Utils.findRequiredViewAsType(source, R.id.tv_error_type, "field 'mTvErrorType'", TextView.class);
    target.mTvErrorDescription = Utils.findRequiredViewAsType(source, R.id.tv_error_description, "field 'mTvErrorDescription'", TextView.class);
    target.mNormalInspectionPointName = Utils.findRequiredViewAsType(source, R.id.normal_inspection_point_name, "field 'mNormalInspectionPointName'", TextView.class);
    target.need_photo_text = Utils.findRequiredViewAsType(source, R.id.need_photo_text, "field 'need_photo_text'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_error, "field 'mCheckBox'", CheckBox.class);
    target.mLlPointTitle = Utils.findRequiredViewAsType(source, R.id.ll_point_title, "field 'mLlPointTitle'", LinearLayout.class);
    target.point_submit_layout = Utils.findRequiredViewAsType(source, R.id.point_submit_layout, "field 'point_submit_layout'", LinearLayout.class);
    tvPointCommit = target.mTvPointCommit;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
    // re-enables them, so a quick double tap calls choiceView once.
    tvPointCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // choiceView receives the tapped view itself, so it can tell which view was clicked.
        target.choiceView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NormalInspectionPointActivity target = this.target;
    // A repeated call finds null here and fails loudly instead of unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Dropping the view references keeps the activity from holding its old views after unbinding.
    target.mLlPointInput = null;
    target.mLlPointFinish = null;
    target.mRecyclerContent = null;
    target.mPointAddPicture = null;
    target.mEditText = null;
    target.mRecyclerFinish = null;
    target.mTvPointCommit = null;
    target.mTvFinishDescription = null;
    target.mLlPointError = null;
    target.mLlChoiceError = null;
    target.mTvErrorType = null;
    target.mTvErrorDescription = null;
    target.mNormalInspectionPointName = null;
    target.need_photo_text = null;
    target.mCheckBox = null;
    target.mLlPointTitle = null;
    target.point_submit_layout = null;

    // Uses the saved reference because target.mTvPointCommit has just been set to null.
    tvPointCommit.setOnClickListener(null);
    tvPointCommit = null;
  }
}
