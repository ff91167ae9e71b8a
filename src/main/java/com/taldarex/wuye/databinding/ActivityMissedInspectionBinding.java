/*
 * Binds the activity_missed_inspection layout. The result holds eleven required children: text
 * views for counts, project, region and time, an EditText, cancel and save buttons, an executor
 * row and a title bar. inflate builds the tree and calls bind. bind resolves each ID in the order
 * of its fields and either returns a fully populated binding or throws. Most IDs come from
 * com.taldarex.saas.R. Only ll_executor_layout, mTitle_layout and
 * tv_normal_inspection_detail_executor use this package's R.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityMissedInspectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView allPointNumberTv;

  public final TextView cancelBtn;

  public final EditText inputTv;

  public final LinearLayout llExecutorLayout;

  public final CustomTitle mTitleLayout;

  public final TextView notInspectionPointNumberTv;

  public final TextView projectNameTv;

  public final TextView regionNameTv;

  public final TextView saveBtn;

  public final TextView timeTv;

  public final TextView tvNormalInspectionDetailExecutor;

  private ActivityMissedInspectionBinding(LinearLayout rootView, TextView allPointNumberTv,
      TextView cancelBtn, EditText inputTv, LinearLayout llExecutorLayout, CustomTitle mTitleLayout,
      TextView notInspectionPointNumberTv, TextView projectNameTv, TextView regionNameTv,
      TextView saveBtn, TextView timeTv, TextView tvNormalInspectionDetailExecutor) {
    this.rootView = rootView;
    this.allPointNumberTv = allPointNumberTv;
    this.cancelBtn = cancelBtn;
    this.inputTv = inputTv;
    this.llExecutorLayout = llExecutorLayout;
    this.mTitleLayout = mTitleLayout;
    this.notInspectionPointNumberTv = notInspectionPointNumberTv;
    this.projectNameTv = projectNameTv;
    this.regionNameTv = regionNameTv;
    this.saveBtn = saveBtn;
    this.timeTv = timeTv;
    this.tvNormalInspectionDetailExecutor = tvNormalInspectionDetailExecutor;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMissedInspectionBinding inflate(LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent, so attachToParent is false and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  public static ActivityMissedInspectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call. The parent, when given, only sizes the root, and
    // addView below does the attaching once.
    View root = inflater.inflate(R.layout.activity_missed_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMissedInspectionBinding bind(View rootView) {
    // Shared by every lookup below. Its last assigned value is what the exception reports.
    int id;
    missingId: {
      id = com.taldarex.saas.R.id.all_point_number_tv;
      TextView allPointNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (allPointNumberTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.input_tv;
      // The view at input_tv must be an EditText. findChildViewById returns it through a generic
      // cast to the declared type.
      EditText inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      // This ID comes from this package's R, while the three lookups before it use
      // com.taldarex.saas.R. The two R classes must both define their IDs for the lookups to
      // succeed.
      id = R.id.ll_executor_layout;
      LinearLayout llExecutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExecutorLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.not_inspection_point_number_tv;
      TextView notInspectionPointNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (notInspectionPointNumberTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      // Order matters for the error only. If project_name_tv and region_name_tv were both absent,
      // the message would name project_name_tv, because that lookup runs first and exits the
      // block.
      id = com.taldarex.saas.R.id.region_name_tv;
      TextView regionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (regionNameTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_normal_inspection_detail_executor;
      TextView tvNormalInspectionDetailExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalInspectionDetailExecutor == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast also requires the layout's root
      // element to be a LinearLayout.
      return new ActivityMissedInspectionBinding((LinearLayout) rootView, allPointNumberTv,
          cancelBtn, inputTv, llExecutorLayout, mTitleLayout, notInspectionPointNumberTv,
          projectNameTv, regionNameTv, saveBtn, timeTv, tvNormalInspectionDetailExecutor);
    }
    // Runs only after a break from the labeled block. A successful bind returns from inside the
    // block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
