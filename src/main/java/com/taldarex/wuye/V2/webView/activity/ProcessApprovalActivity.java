/*
 * Process approval (流程审批): the H5 approval pages. Menu app_0093 and the to-do tile task_005 pass
 * base + "h5/approval/index.html" as "url"; the push receiver passes an approval detail page.
 * The page is loaded by BaseWebViewActivity.
 */
package com.taldarex.wuye.V2.webView.activity;

import com.taldarex.wuye.Base.BaseWebViewActivity;

public class ProcessApprovalActivity extends BaseWebViewActivity {
}
