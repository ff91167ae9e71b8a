/*
 * Binds the inflated activity_show_line_layout, whose root is a ConstraintLayout, to six typed
 * fields. One of the six is not a view but a nested PlayLineControllerBinding, built from the
 * child found under play_line_controller. bind looks up each id in order and throws a
 * NullPointerException naming the first one it cannot find. The instance is created only when
 * every lookup succeeds, and the inflate overloads reach bind after inflating.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.taldarex.wuye.R;

public final class ActivityShowLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final MapView mMapView;

  /**
   * Holds the nested binding, not the raw view. Views inside the controller are reached through
   * this object's own fields.
   */
  @NonNull
  public final PlayLineControllerBinding playLineController;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * All arguments have already been checked by bind, including the nested binding, which bind
   * builds before it calls this constructor.
   */
  private ActivityShowLineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ImageView filterBtn, @NonNull MapView mMapView,
      @NonNull PlayLineControllerBinding playLineController, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.filterBtn = filterBtn;
    this.mMapView = mMapView;
    this.playLineController = playLineController;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the optional parent only for LayoutParams. Attaching happens afterwards by
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_show_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowLineLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Every id here except play_line_controller comes from com.taldarex.saas.R rather than
      // com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.filter_btn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mMapView;
      MapView mMapView = ViewBindings.findChildViewById(rootView, id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.play_line_controller;
      // Fetched as a plain View, since only its presence matters here; its type is checked inside
      // the nested bind.
      View playLineController = ViewBindings.findChildViewById(rootView, id);
      if (playLineController == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before title_layout and title_tv
      // are checked. Any exception from PlayLineControllerBinding.bind therefore surfaces first
      // and is not caught here.
      PlayLineControllerBinding binding_playLineController = PlayLineControllerBinding.bind(playLineController);

      id = com.taldarex.saas.R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // after all lookups have passed.
      return new ActivityShowLineLayoutBinding((ConstraintLayout) rootView, backBtn, filterBtn,
          mMapView, binding_playLineController, titleLayout, titleTv);
    }
    // Names only the earliest missing id in lookup order. For example, if filter_btn and title_tv
    // are both absent, the message names filter_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
