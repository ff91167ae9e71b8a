/*
 * ButterKnife binding for PactWebViewActivity. It finds the WebView, the title and the back button
 * in a root view, writes them into the activity's fields, and sends back-button clicks to onClick.
 * unbind clears those references and the listener.
 */
package com.taldarex.wuye.V2.pact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.ProgressWebView;

public class PactWebViewActivity_ViewBinding implements Unbinder {
  private PactWebViewActivity target;

  private View view2131298035;

  public PactWebViewActivity_ViewBinding(PactWebViewActivity target) {
    // Using the window's decor view as the root means the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PactWebViewActivity_ViewBinding(final PactWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.static_webView, "field 'mWebView'", ProgressWebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.taldarex.saas.R.id.taldarex_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.taldarex.saas.R.id.taldarex_back, "method 'onClick'");
    view2131298035 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PactWebViewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitle = null;

    view2131298035.setOnClickListener(null);
    view2131298035 = null;
  }
}
