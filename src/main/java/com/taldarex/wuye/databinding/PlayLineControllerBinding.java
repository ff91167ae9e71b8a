/*
 * Wraps an already inflated root and its one required text view; there is no inflate, so callers
 * hand in the view. bind looks the text view up by id and throws with its resource name when it is
 * absent, then casts the root to LinearLayout.
 */
package com.taldarex.wuye.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

/**
 * Binds the included play_line_controller layout: its root and the play text.
 */
public final class PlayLineControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playTv;

  private PlayLineControllerBinding(@NonNull LinearLayout rootView, @NonNull TextView playTv) {
    this.rootView = rootView;
    this.playTv = playTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayLineControllerBinding bind(@NonNull View rootView) {
    // The lookup runs before the cast, so an absent text view is reported first.
    TextView playTv = ViewBindings.findChildViewById(rootView, R.id.play_tv);
    if (playTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.play_tv)));
    }
    return new PlayLineControllerBinding((LinearLayout) rootView, playTv);
  }
}
