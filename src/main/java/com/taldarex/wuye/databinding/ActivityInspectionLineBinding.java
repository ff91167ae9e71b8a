/*
 * Binds the inspection line layout, whose LinearLayout root must contain the MapView
 * taldarexBaiduMap. inflate creates the tree, and bind resolves the map by id, returning the holder
 * or throwing if the map is absent.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.taldarex.wuye.R;

public final class ActivityInspectionLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * With only one lookup, the missing-view path can only ever report this id.
   */
  @NonNull
  public final MapView taldarexBaiduMap;

  private ActivityInspectionLineBinding(@NonNull LinearLayout rootView,
      @NonNull MapView taldarexBaiduMap) {
    this.rootView = rootView;
    this.taldarexBaiduMap = taldarexBaiduMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root gets no layout params from a
    // parent.
    View root = inflater.inflate(R.layout.activity_inspection_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.taldarex_baidu_map;
      MapView taldarexBaiduMap = ViewBindings.findChildViewById(rootView, R.id.taldarex_baidu_map);
      if (taldarexBaiduMap == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if the layout root is any other type.
      return new ActivityInspectionLineBinding((LinearLayout) rootView, taldarexBaiduMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
