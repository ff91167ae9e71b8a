/*
 * Gives a screen typed access to the back image, title text and right-side icon of the statistics
 * title bar layout. The inflate overloads inflate it unattached, add it to the parent only when
 * asked and pass the root to bind. bind searches for the three views in the order back, title,
 * right icon, stops at the first one not found and throws with that id's resource name; the root
 * is cast to LinearLayout.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taldarex.wuye.R;

/**
 * Typed handle to the views of the layout_statistics_title layout; only bind creates it.
 */
public final class LayoutStatisticsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView taldarexBack;

  @NonNull
  public final TextView taldarexTitle;

  @NonNull
  public final ImageView taldarexRightIcon;

  private LayoutStatisticsTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView taldarexBack, @NonNull TextView taldarexTitle, @NonNull ImageView taldarexRightIcon) {
    this.rootView = rootView;
    this.taldarexBack = taldarexBack;
    this.taldarexTitle = taldarexTitle;
    this.taldarexRightIcon = taldarexRightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; when attaching, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_statistics_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the shared throw with id still on the failed lookup; e.g. if back and
    // title exist but the icon does not, the message names taldarex_right_icon.
    missingId: {
      id = R.id.taldarex_back;
      ImageView taldarexBack = ViewBindings.findChildViewById(rootView, id);
      if (taldarexBack == null) {
        break missingId;
      }
      id = R.id.taldarex_title;
      TextView taldarexTitle = ViewBindings.findChildViewById(rootView, id);
      if (taldarexTitle == null) {
        break missingId;
      }
      id = R.id.taldarex_right_icon;
      ImageView taldarexRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (taldarexRightIcon == null) {
        break missingId;
      }
      return new LayoutStatisticsTitleBinding((LinearLayout) rootView, taldarexBack, taldarexTitle, taldarexRightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
