/*
 * Binds the activity_play_video layout, whose root is a LinearLayout, to two ImageViews and a
 * ScalableVideoView. The inflate overloads create the tree and delegate to bind. Bind resolves all
 * three children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView playImageView;

  public final ImageView thumbnailImageView;

  public final ScalableVideoView videoView;

  private ActivityPlayVideoBinding(LinearLayout rootView, ImageView playImageView,
      ImageView thumbnailImageView, ScalableVideoView videoView) {
    this.rootView = rootView;
    this.playImageView = playImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.videoView = videoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPlayVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, then added to the parent only when attachToParent is
   * true, which requires a non-null parent.
   */
  public static ActivityPlayVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayVideoBinding bind(View rootView) {
    int id;
    // playImageView is searched first, then thumbnailImageView, then video_view. If
    // thumbnailImageView is absent, the break leaves id set to it and video_view is never looked
    // up.
    missingId: {
      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic lookup is cast to ScalableVideoView at this assignment, so a different view
      // class under video_view throws ClassCastException rather than returning null.
      ScalableVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityPlayVideoBinding((LinearLayout) rootView, playImageView,
          thumbnailImageView, videoView);
    }
    // The id left by the failed lookup is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
