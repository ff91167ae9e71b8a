/*
 * Wraps a header row root without looking up any child views, so bind never fails on absent
 * children; it only casts the given view, which must be a LinearLayout or a ClassCastException
 * follows.
 */
package com.taldarex.wuye.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to the table header row (head_order_child_statistics_layout); it holds only texts.
 */
public final class HeadOrderChildStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadOrderChildStatisticsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadOrderChildStatisticsLayoutBinding bind(@NonNull View rootView) {
    return new HeadOrderChildStatisticsLayoutBinding((LinearLayout) rootView);
  }
}
