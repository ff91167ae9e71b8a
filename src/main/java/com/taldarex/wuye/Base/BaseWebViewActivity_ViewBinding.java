/*
 * Connects BaseWebViewActivity to its layout: the constructor finds the title text and web view by
 * id and stores them in the activity's fields, and sends clicks on the back control to the
 * activity's onClick. unbind clears those fields and the listener, and works only once.
 */
package com.taldarex.wuye.Base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;
import com.taldarex.wuye.widget.ProgressWebView;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  private View taldarexBackView;

  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.static_webView, "field 'mWebView'", ProgressWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.taldarex_back, "method 'onClick'");
    taldarexBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;

    taldarexBackView.setOnClickListener(null);
    taldarexBackView = null;
  }
}
