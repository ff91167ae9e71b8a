package com.taldarex.wuye.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the included play_line_controller layout (its root only).
 */
public final class PlayLineControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlayLineControllerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayLineControllerBinding bind(@NonNull View rootView) {
    return new PlayLineControllerBinding((LinearLayout) rootView);
  }
}
