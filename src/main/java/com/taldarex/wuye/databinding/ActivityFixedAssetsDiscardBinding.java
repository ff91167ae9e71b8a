/*
 * Holds direct references to five views of the inflated activity_fixed_assets_discard layout.
 * inflate is the only factory: it inflates without a parent and hands the root to the private
 * constructor. The constructor resolves each view with findViewById on that root.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taldarex.wuye.R;

/**
 * Typed handle to the scrap form (activity_fixed_assets_discard): document code, scrap type, reason
 * and the submit button.
 */
public final class ActivityFixedAssetsDiscardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout btnType;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText scrapReasonTv;

  @NonNull
  public final TextView scrapTypeNameTv;

  /**
   * findViewById on the root also checks the root's own id, unlike ViewBindings.findChildViewById,
   * which searches only below the root.
   */
  private ActivityFixedAssetsDiscardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.btnSubmit = rootView.findViewById(R.id.btn_submit);
    this.btnType = rootView.findViewById(R.id.btn_type);
    this.codeTv = rootView.findViewById(R.id.code_tv);
    this.scrapReasonTv = rootView.findViewById(R.id.scrapReason_tv);
    this.scrapTypeNameTv = rootView.findViewById(R.id.scrapTypeName_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedAssetsDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container-derived layout params. The cast requires the
    // layout's root element to be a LinearLayout.
    return new ActivityFixedAssetsDiscardBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_fixed_assets_discard, null, false));
  }
}
