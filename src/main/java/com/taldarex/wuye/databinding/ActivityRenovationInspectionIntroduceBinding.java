/*
 * Binds a short layout to typed references for its title bar and one text view, checking both in
 * bind and failing with the first missing one's resource name.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityRenovationInspectionIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView tvIntroduceHint;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ActivityRenovationInspectionIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView tvIntroduceHint) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.tvIntroduceHint = tvIntroduceHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationInspectionIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationInspectionIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterward and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_renovation_inspection_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationInspectionIntroduceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The title ID comes from com.taldarex.wuye.R and the hint's from com.taldarex.saas.R; id is set
      // first so a break leaves it on the failed one.
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.tv_introduce_hint;
      TextView tvIntroduceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceHint == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root throws ClassCastException.
      return new ActivityRenovationInspectionIntroduceBinding((LinearLayout) rootView, mTitleLayout,
          tvIntroduceHint);
    }
    // Example: if the title is found and the hint is missing, id still holds tv_introduce_hint's
    // ID, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
