/*
 * Binds the integral goods detail layout. Under a LinearLayout root it exposes a commodity name
 * text view, an exchange button, a Banner, the custom title bar, a WebView and the text view
 * presentTv. Both inflate overloads end in bind. bind looks up the six views by id in a fixed
 * order and either builds the holder or throws an exception naming the first missing view.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.youth.banner.Banner;

public final class ActivityIntegralGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityNameTv;

  @NonNull
  public final Button exchangeBtn;

  /**
   * Only located here; the Banner's content and lifecycle are left to the caller.
   */
  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * The holder only references the WebView, so releasing it, for instance with destroy, stays with
   * the owning screen.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView presentTv;

  /**
   * Private; bind is the only way in, and it passes only views it has checked for null.
   */
  private ActivityIntegralGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityNameTv, @NonNull Button exchangeBtn, @NonNull Banner mBanner,
      @NonNull CustomTitle mTitleLayout, @NonNull WebView mWebView, @NonNull TextView presentTv) {
    this.rootView = rootView;
    this.commodityNameTv = commodityNameTv;
    this.exchangeBtn = exchangeBtn;
    this.mBanner = mBanner;
    this.mTitleLayout = mTitleLayout;
    this.mWebView = mWebView;
    this.presentTv = presentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's own root, so bind can cast it.
    View root = inflater.inflate(R.layout.activity_integral_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the view that failed.
    missingId: {
      id = R.id.commodityName_tv;
      TextView commodityNameTv = ViewBindings.findChildViewById(rootView, R.id.commodityName_tv);
      if (commodityNameTv == null) {
        break missingId;
      }

      id = R.id.exchange_btn;
      Button exchangeBtn = ViewBindings.findChildViewById(rootView, R.id.exchange_btn);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, R.id.mBanner);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one comes from com.taldarex.saas.R.
      id = com.taldarex.saas.R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.mWebView);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.present_tv;
      TextView presentTv = ViewBindings.findChildViewById(rootView, R.id.present_tv);
      if (presentTv == null) {
        break missingId;
      }

      return new ActivityIntegralGoodsDetailBinding((LinearLayout) rootView, commodityNameTv,
          exchangeBtn, mBanner, mTitleLayout, mWebView, presentTv);
    }
    // For example, if every view except present_tv is present, the last check breaks and the
    // message is the prefix followed by present_tv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
