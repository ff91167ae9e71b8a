/*
 * Binds the goods-detail screen's views to the activity's fields and sends taps on the exchange
 * button to its exchange_btn method. The constructor looks up every view under one root and fails
 * if one is missing. unbind reverses all of this exactly once.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;
import com.youth.banner.Banner;

public class IntegralGoodsDetailActivity_ViewBinding implements Unbinder {
  private IntegralGoodsDetailActivity target;

  private View exchangeBtn;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public IntegralGoodsDetailActivity_ViewBinding(IntegralGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralGoodsDetailActivity_ViewBinding(final IntegralGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commodityName_tv = Utils.findRequiredViewAsType(source, R.id.commodityName_tv, "field 'commodityName_tv'", TextView.class);
    target.present_tv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'present_tv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'banner'", Banner.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.taldarex.saas.R.id.mWebView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "method 'exchange_btn'");
    exchangeBtn = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so exchange_btn runs once per burst
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange_btn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralGoodsDetailActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityName_tv = null;
    target.present_tv = null;
    target.banner = null;
    target.mWebView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    exchangeBtn.setOnClickListener(null);
    exchangeBtn = null;
  }
}
