/*
 * Business audit (业务审核): menu app_0095 and the to-do tile task_006 pass base +
 * "h5/agenda/index.html" as "url".
 * The page is loaded by BaseWebViewActivity.
 */
package com.taldarex.wuye.V2.webView.activity;

import com.taldarex.wuye.Base.BaseWebViewActivity;

public class BusinessAuditActivity extends BaseWebViewActivity {
}
