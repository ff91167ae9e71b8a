/*
 * A web page given by the "url" extra: travel expense claims (app_0099, base + "h5/travel")
 * and the inspection and equipment statistics pages.
 * The page is loaded by BaseWebViewActivity.
 */
package com.taldarex.wuye.V2.webView.activity;

import com.taldarex.wuye.Base.BaseWebViewActivity;

public class FileWebViewActivity extends BaseWebViewActivity {
}
