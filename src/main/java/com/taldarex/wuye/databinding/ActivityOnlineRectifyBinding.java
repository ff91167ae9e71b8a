/*
 * Wraps the activity_online_rectify layout so callers get a RecyclerView and three TextViews as
 * fields instead of through repeated lookups. inflate creates the tree from this package's layout
 * resource and passes the root to bind; bind can also be called on a tree that was inflated
 * elsewhere. bind resolves the views in order and throws a NullPointerException naming the first
 * absent id.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

/**
 * Binding for activity_online_rectify with a LinearLayout root. Every one of its four view ids is
 * read from com.taldarex.saas.R, not from the package's own R.
 */
public final class ActivityOnlineRectifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerHasPhoto;

  @NonNull
  public final TextView tvQualityChangeDescription;

  @NonNull
  public final TextView tvQualityDetailName;

  @NonNull
  public final TextView tvQualityDetailStandard;

  /**
   * Only stores references; bind has already confirmed that each one is non-null.
   */
  private ActivityOnlineRectifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerHasPhoto, @NonNull TextView tvQualityChangeDescription,
      @NonNull TextView tvQualityDetailName, @NonNull TextView tvQualityDetailStandard) {
    this.rootView = rootView;
    this.recyclerHasPhoto = recyclerHasPhoto;
    this.tvQualityChangeDescription = tvQualityChangeDescription;
    this.tvQualityDetailName = tvQualityDetailName;
    this.tvQualityDetailStandard = tvQualityDetailStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineRectifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineRectifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from this package's R, while bind resolves every child through
    // saas R ids, so the inflated tree must contain views carrying those ids. attachToRoot is
    // false so that bind receives this root rather than parent.
    View root = inflater.inflate(R.layout.activity_online_rectify, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineRectifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves the id of the missing view in id.
    missingId: {
      id = com.taldarex.saas.R.id.recycler_has_photo;
      RecyclerView recyclerHasPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHasPhoto == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.tv_quality_change_description;
      TextView tvQualityChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityChangeDescription == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.tv_quality_detail_name;
      TextView tvQualityDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityDetailName == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.tv_quality_detail_standard;
      TextView tvQualityDetailStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityDetailStandard == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; a root that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new ActivityOnlineRectifyBinding((LinearLayout) rootView, recyclerHasPhoto,
          tvQualityChangeDescription, tvQualityDetailName, tvQualityDetailStandard);
    }
    // For example, if tv_quality_detail_name is absent, the third check breaks out with id still
    // set to it, and the message ends in id/tv_quality_detail_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
