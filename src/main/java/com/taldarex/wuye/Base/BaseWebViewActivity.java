/*
 * Shows a web page in its own activity: initView reads the "TitleName" and "url" intent extras,
 * sets the title and configures the web view, then initData loads the URL or closes the screen if
 * none was given. Both the on-screen back control and the hardware back key step back through the
 * page history first, and only leave the activity when there is no earlier page.
 */
package com.taldarex.wuye.Base;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldarex.saas.R;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.ProgressWebView;

public class BaseWebViewActivity extends BaseActivity {

    @BindView(com.taldarex.wuye.R.id.static_webView)
    ProgressWebView mWebView;

    @BindView(R.id.taldarex_title)
    TextView mTitle;



    private String mUrl;


    @Override
    public void initView() {
        String TitleName = getIntent().getStringExtra("TitleName");
        mTitle.setText(TitleName);
        // The URL is only stored here; initData checks it and loads it.
        mUrl = getIntent().getStringExtra("url");
        setWebView();
    }


    /**
     * 配置网页视图
     */
    private void setWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // The page gets file access, geolocation and JavaScript, and keeps its own zoom support
        // while the built-in zoom buttons stay off.
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(false);

        // wideviewport和overviewMode实现自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 不允许 https 页面中加载 http 内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.setScrollBarStyle(0);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing the
        // URL to another app.
        mWebView.setWebViewClient(new WebViewClient());
        webSettings.setPluginState(WebSettings.PluginState.ON);

    }

    @Override
    public void initData() {
        super.initData();
        // A missing or empty extra shows a toast and closes the activity; the return keeps loadUrl
        // from running with no address.
        if (TextUtils.isEmpty(mUrl)) {
            CommonToast.getInstance("页面路径不可为空").show();
            finish();
            return;
        }
        mWebView.loadUrl(mUrl);

    }

    @OnClick(R.id.taldarex_back)
    void onClick(View v){
        if (v.getId() == R.id.taldarex_back){
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //表示按返回键 时的操作
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            //后退
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();

                //已处理
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_static_webview;
    }
}
