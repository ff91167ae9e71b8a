/*
 * Mobile payment of property charges (移动支付): menu app_0098 passes the H5 charge page
 * with the principal and token in its query as "url".
 * The page is loaded by BaseWebViewActivity.
 */
package com.taldarex.wuye.V2.webView.activity;

import com.taldarex.wuye.Base.BaseWebViewActivity;

public class MobilePaymentActivity extends BaseWebViewActivity {
}
