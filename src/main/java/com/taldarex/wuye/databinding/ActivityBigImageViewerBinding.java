/*
 * A view binding for activity_big_image_viewer. It holds the root FrameLayout and the BigImageView
 * mBigImage. Both inflate overloads end in bind, which looks up the image view by id and fails
 * loudly when that view is absent.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.taldarex.wuye.R;

/**
 * Binding of activity_big_image_viewer: the full-screen BigImageView mBigImage.
 */
public final class ActivityBigImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BigImageView mBigImage;

  private ActivityBigImageViewerBinding(@NonNull FrameLayout rootView, @NonNull BigImageView mBigImage) {
    this.rootView = rootView;
    this.mBigImage = mBigImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and then added by hand. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_big_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigImageViewerBinding bind(@NonNull View rootView) {
    int id = R.id.mBigImage;
    // Searches the root's subtree for the view with this id.
    BigImageView mBigImage = ViewBindings.findChildViewById(rootView, id);
    if (mBigImage == null) {
      // The resource name is put into the message so the missing view can be identified.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a FrameLayout, otherwise this cast throws.
    return new ActivityBigImageViewerBinding((FrameLayout) rootView, mBigImage);
  }
}
