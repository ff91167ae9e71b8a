/*
 * Binds the inflated activity_sign_in layout to seven typed child views under a ConstraintLayout
 * root. bind is the single place that builds an instance: it looks each id up in turn, mixing ids
 * from com.taldarex.saas.R and com.taldarex.wuye.R, and throws a NullPointerException with the
 * resource name of the first id it cannot find. The inflate overloads inflate the layout,
 * optionally attach it, then delegate to bind.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.taldarex.wuye.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Kept as a plain View, so any view class under bottom_bg is accepted.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView btnSignIn;

  /**
   * A ConstraintLayout helper. It applies its visibility and elevation to the views it references
   * by id; it does not contain them as children.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final MapView mapView;

  /**
   * Called only from bind, after every view has passed its null check. backBtn and locationIcon
   * share the ImageView type, so their order matters.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull View bottomBg, @NonNull TextView btnSignIn, @NonNull Group locationGroup,
      @NonNull ImageView locationIcon, @NonNull TextView locationTv, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomBg = bottomBg;
    this.btnSignIn = btnSignIn;
    this.locationGroup = locationGroup;
    this.locationIcon = locationIcon;
    this.locationTv = locationTv;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes LayoutParams. Attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Read from com.taldarex.saas.R, as are btn_signIn, location_group, location_tv and mapView.
      // bottom_bg and location_icon come from this module's R.
      id = com.taldarex.saas.R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_signIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.location_group;
      // The cast to Group needs the view under location_group to be that helper class; otherwise
      // the assignment throws ClassCastException.
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout. This runs only once all seven lookups have
      // succeeded.
      return new ActivitySignInBinding((ConstraintLayout) rootView, backBtn, bottomBg, btnSignIn,
          locationGroup, locationIcon, locationTv, mapView);
    }
    // Reports the first id that failed in lookup order. For example, with bottom_bg and mapView
    // both missing, only bottom_bg is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
