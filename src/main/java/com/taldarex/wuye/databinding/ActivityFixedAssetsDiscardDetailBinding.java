/*
 * Wraps the activity_fixed_assets_discard_detail layout in an object that holds its root
 * LinearLayout and six child views as fields. Both inflate overloads end in bind. bind looks up
 * each child by id and stops at the first one that is absent, throwing an exception that names it;
 * if all are found it calls the private constructor. Every instance therefore holds non-null views
 * from one inflated tree.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Generated class from folder: layout/activity_fixed_assets_discard_detail.xml
 */
public final class ActivityFixedAssetsDiscardDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView codeTv;

  public final TextView createOperatorNameTv;

  public final TextView createTimeTv;

  public final CustomTitle mTitleLayout;

  public final TextView scrapReasonTv;

  public final TextView scrapTypeNameTv;

  private ActivityFixedAssetsDiscardDetailBinding(LinearLayout rootView, TextView codeTv,
      TextView createOperatorNameTv, TextView createTimeTv, CustomTitle mTitleLayout,
      TextView scrapReasonTv, TextView scrapTypeNameTv) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.createOperatorNameTv = createOperatorNameTv;
    this.createTimeTv = createTimeTv;
    this.mTitleLayout = mTitleLayout;
    this.scrapReasonTv = scrapReasonTv;
    this.scrapTypeNameTv = scrapTypeNameTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFixedAssetsDiscardDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFixedAssetsDiscardDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed here, so parent only supplies layout params. Attaching is done by hand
    // below, and attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_fixed_assets_discard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFixedAssetsDiscardDetailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, so the code
    // after the block names the first missing view.
    missingId: {
      // This id comes from com.taldarex.saas.R, not com.taldarex.wuye.R; the lookup matches on the int
      // value alone.
      id = com.taldarex.saas.R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.createOperatorName_tv;
      TextView createOperatorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (createOperatorNameTv == null) {
        break missingId;
      }

      id = R.id.createTime_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.scrapReason_tv;
      TextView scrapReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (scrapReasonTv == null) {
        break missingId;
      }

      id = R.id.scrapTypeName_tv;
      TextView scrapTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (scrapTypeNameTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityFixedAssetsDiscardDetailBinding((LinearLayout) rootView, codeTv,
          createOperatorNameTv, createTimeTv, mTitleLayout, scrapReasonTv, scrapTypeNameTv);
    }
    // Example: if code_tv is found but createOperatorName_tv is not, id holds
    // R.id.createOperatorName_tv and the message ends with that resource's full name in
    // package:id/createOperatorName_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
