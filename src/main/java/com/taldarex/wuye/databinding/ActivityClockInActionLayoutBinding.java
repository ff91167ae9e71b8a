/*
 * Holds typed references to the clock-in map layout: a LinearLayout root with a Baidu MapView
 * between a back button and a restart-location button. inflate builds the tree and passes it to
 * bind. bind resolves the three views in order and throws, naming the first absent id, before any
 * binding is built.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.taldarex.wuye.R;

public final class ActivityClockInActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button locationBack;

  /**
   * Only the reference is held. This class never calls any MapView method, so driving the map and
   * its lifecycle is left to whoever holds the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button restartLocationButton;

  private ActivityClockInActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button locationBack, @NonNull MapView mapView,
      @NonNull Button restartLocationButton) {
    this.rootView = rootView;
    this.locationBack = locationBack;
    this.mapView = mapView;
    this.restartLocationButton = restartLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The root is attached just once, through
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clock_in_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInActionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.location_back;
      Button locationBack = ViewBindings.findChildViewById(rootView, id);
      if (locationBack == null) {
        break missingId;
      }

      // This id alone comes from com.taldarex.saas.R, while the two buttons use this package's R.
      id = com.taldarex.saas.R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.restart_location_button;
      Button restartLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (restartLocationButton == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails at this cast even when all three children
      // were found.
      return new ActivityClockInActionLayoutBinding((LinearLayout) rootView, locationBack, mapView,
          restartLocationButton);
    }
    // For example, if only restart_location_button is absent, the first two lookups pass and the
    // message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
