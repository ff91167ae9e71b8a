/*
 * Inflates a layout and binds six required descendants alongside the LinearLayout root: two
 * LinearLayouts, a ProgressBar, a CustomTitle, a WebView and a MagicIndicator from the
 * net.lucode.hackware.magicindicator library. Both inflate overloads end in bind, which looks up
 * every view and only then calls the private constructor. This ensures that a returned instance
 * holds all six views non-null. Callers reach the views through the public final fields; the
 * binding itself loads no page, sets no progress and configures no indicator.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityReservePlanStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * The WebView is created during inflation like any other view, so inflating this layout already
   * carries the cost of creating a WebView.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final MagicIndicator magicIndicator;

  private ActivityReservePlanStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar mProgressBar, @NonNull CustomTitle mTitleLayout,
      @NonNull WebView mWebView, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.mProgressBar = mProgressBar;
    this.mTitleLayout = mTitleLayout;
    this.mWebView = mWebView;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservePlanStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservePlanStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so the parent only supplies layout params. A true
    // attachToParent is then handled by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reserve_plan_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservePlanStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are resolved in field order; content_layout, mProgressBar, mWebView and magic_indicator
    // come from com.taldarex.saas.R, while linearLayout and mTitle_layout come from
    // com.taldarex.wuye.R. The first null breaks out with id left at that lookup. For example, if
    // mWebView is missing, the first four succeed and magic_indicator is never searched.
    missingId: {
      id = com.taldarex.saas.R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type raises
      // ClassCastException, not the missing-view error.
      return new ActivityReservePlanStatisticsBinding((LinearLayout) rootView, contentLayout,
          linearLayout, mProgressBar, mTitleLayout, mWebView, magicIndicator);
    }
    // The error message carries the package-qualified name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
