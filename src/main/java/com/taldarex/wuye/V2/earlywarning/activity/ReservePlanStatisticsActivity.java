package com.taldarex.wuye.V2.earlywarning.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.net.ApiContant;

/**
 * 预案 (reserve plan) of the site-handling screen (extra "type", e.g. "shortContent"): the plan is a
 * web page; the first commit keeps only its layout (title and WebView), so the page address is the
 * stand-in's H5 page "emergency/reservePlan.html" with the type as its query.
 */
public class ReservePlanStatisticsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_plan_statistics;
    }

    @Override
    public void initView() {
        WebView webView = findViewById(R.id.mWebView);
        webView.setWebViewClient(new WebViewClient());
        String type = getIntent().getStringExtra("type");
        webView.loadUrl(ApiContant.getWebViewBaseUrl() + "h5/emergency/reservePlan.html?type=" + (type == null ? "" : type));
    }
}
