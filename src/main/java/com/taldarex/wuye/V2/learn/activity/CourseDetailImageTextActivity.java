/*
 * Shows one chapter's HTML courseware, passed whole in the content extra, in a WebView.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.webkit.WebView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 图文课件：显示章节的HTML内容（"content"）
 */
public class CourseDetailImageTextActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_image_text;
    }

    @Override
    public void initView() {
        WebView webView = findViewById(R.id.mWebView);
        // With a null base URL, relative links and image paths inside the HTML have no page
        // address to resolve against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }
}
