/*
 * Inflates one layout, checks that it holds a FrameLayout and a CustomTitle, and keeps typed
 * references to both plus the LinearLayout root. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds two non-null child views.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * 
 *     desc   : 装修整改扫一扫页面
 */
public final class ActivityRenovationRectifyScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  private ActivityRenovationRectifyScanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationRectifyScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationRectifyScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent only supplies layout params;
    // attaching happens by hand on the next line, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_renovation_rectify_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationRectifyScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in a fixed order, and the first null exits this block with id still
    // holding that lookup's id. For example, if frameLayout is found but mTitle_layout is absent,
    // id equals R.id.mTitle_layout when the exception is built.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityRenovationRectifyScanBinding((LinearLayout) rootView, frameLayout,
          mTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
