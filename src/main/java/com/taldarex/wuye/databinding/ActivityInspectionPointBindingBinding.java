/*
 * Binds the inspection point binding layout: a LinearLayout root holding a custom title bar and
 * two text views, btnLocationBinding and btnPointBinding. inflate inflates the layout and passes
 * it to bind. bind looks up the three views by id in order and either returns the holder or throws
 * an exception naming the first view it could not find.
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

public final class ActivityInspectionPointBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLocationBinding;

  @NonNull
  public final TextView btnPointBinding;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private ActivityInspectionPointBindingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLocationBinding, @NonNull TextView btnPointBinding,
      @NonNull CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.btnLocationBinding = btnLocationBinding;
    this.btnPointBinding = btnPointBinding;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityInspectionPointBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionPointBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inspection_point_binding, parent, false);
    // Adding the view here rather than through the inflater keeps inflate's return value pointing
    // at the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionPointBindingBinding bind(@NonNull View rootView) {
    int id;
    // A break from this label skips the constructor call and jumps straight to the exception
    // below.
    missingId: {
      id = R.id.btn_location_binding;
      TextView btnLocationBinding = ViewBindings.findChildViewById(rootView, R.id.btn_location_binding);
      if (btnLocationBinding == null) {
        break missingId;
      }

      id = R.id.btn_point_binding;
      TextView btnPointBinding = ViewBindings.findChildViewById(rootView, R.id.btn_point_binding);
      if (btnPointBinding == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      return new ActivityInspectionPointBindingBinding((LinearLayout) rootView, btnLocationBinding,
          btnPointBinding, mTitleLayout);
    }
    // If btn_point_binding is missing, id still holds the value assigned just before that lookup,
    // so the message names btn_point_binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
