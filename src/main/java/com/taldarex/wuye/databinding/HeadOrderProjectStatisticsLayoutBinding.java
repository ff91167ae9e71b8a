/*
 * Wraps this header row root with no child lookups at all, so bind cannot fail on absent children;
 * it just casts the given view, and anything other than a LinearLayout throws ClassCastException.
 */
package com.taldarex.wuye.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to the table header row (head_order_project_statistics_layout); it holds only texts.
 */
public final class HeadOrderProjectStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadOrderProjectStatisticsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadOrderProjectStatisticsLayoutBinding bind(@NonNull View rootView) {
    return new HeadOrderProjectStatisticsLayoutBinding((LinearLayout) rootView);
  }
}
