/*
 * Binds the activity_person_position_v2 layout, whose root is a ConstraintLayout, to a back
 * ImageButton, a MapView and two TextViews. The inflate overloads create the view tree and pass it
 * to bind. Bind resolves each child by id in a fixed order and fails fast on the first one it
 * cannot find.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.taldarex.wuye.R;

public final class ActivityPersonPositionV2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final MapView mMapView;

  public final TextView searchBtn;

  public final TextView titleTv;

  private ActivityPersonPositionV2Binding(ConstraintLayout rootView, ImageButton backBtn,
      MapView mMapView, TextView searchBtn, TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.mMapView = mMapView;
    this.searchBtn = searchBtn;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonPositionV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent without attaching, then added only when attachToParent
   * is true. A null parent is allowed only when attachToParent is false.
   */
  public static ActivityPersonPositionV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_position_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonPositionV2Binding bind(View rootView) {
    int id;
    // The id variable is overwritten before each lookup, so after a break it holds the id that was
    // not found. If search_btn is absent, back_btn and mMapView are found first and the error
    // reports search_btn, while title_tv is never searched.
    missingId: {
      id = com.taldarex.saas.R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mMapView;
      MapView mMapView = ViewBindings.findChildViewById(rootView, id);
      if (mMapView == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views. The root must still be
      // a ConstraintLayout, or the cast throws.
      return new ActivityPersonPositionV2Binding((ConstraintLayout) rootView, backBtn, mMapView,
          searchBtn, titleTv);
    }
    // The resource name comes back in package:type/entry form and is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
