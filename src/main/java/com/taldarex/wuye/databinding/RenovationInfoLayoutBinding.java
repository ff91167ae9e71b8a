package com.taldarex.wuye.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to the renovation info block (renovation_info_layout) of the inspection point
 * screen; its caller only binds it, so it holds just the root. Only bind creates it.
 */
public final class RenovationInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RenovationInfoLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenovationInfoLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RenovationInfoLayoutBinding((LinearLayout) rootView);
  }
}
