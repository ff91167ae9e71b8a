/*
 * Activity that shows a web page in a ProgressWebView and, for two specific titles, first gets the
 * page address from PactManager. It registers as an observer in initView and sends the matching
 * request. When update() receives a non-empty String, it stores that String as mUrl and loads it.
 * Download links for PDF and office files are handled in the app: the file is fetched with
 * FileDownloader (at once on Wi-Fi, or after a confirmation dialog otherwise) and then opened in
 * PDFActivity or through an intent built by FileFormatUtils. Both back buttons go back through the
 * WebView's history before closing the screen.
 */
package com.taldarex.wuye.V2.pact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldarex.saas.R;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.Utils.FileDownloader;
import com.taldarex.wuye.Utils.FileFormatUtils;
import com.taldarex.wuye.Utils.NetWorkUtils;
import com.taldarex.wuye.V2.ehs.PDFActivity;
import com.taldarex.wuye.V2.ehs.bean.AccessoryFileShowBean;
import com.taldarex.wuye.V2.learn.bean.FileInfo;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.ProgressWebView;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.Observable;
import java.util.Observer;

public class PactWebViewActivity extends TaldarexBaseActivity implements Observer {

    @BindView(R.id.taldarex_title)
    TextView mTitle;

    @BindView(com.taldarex.wuye.R.id.static_webView)
    public ProgressWebView mWebView;

    /**
     * Set only in update() and read by initData, which loads it.
     */
    public String mUrl;

    /**
     * Holds the most recently requested download; checkFile and the non-Wi-Fi dialog both read it,
     * so a later download request replaces the one they act on.
     */
    private FileInfo fileInfo;
    /**
     * Built on first use in showNetInfoDialog and reused after that.
     */
    private TwoButtonDialog twoButtonDialog;

    private static final String TAG = "PactWebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldarex.wuye.R.layout.activity_static_webview);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void update(Observable o, Object arg) {

        // Any notification closes the loading dialog; only a non-empty String from PactManager is
        // then used as the page address.
        dismissAtDialog();
        if (o instanceof PactManager && arg instanceof String) {
            String dataString = (String) arg;
            if (!TextUtils.isEmpty(dataString)) {
                this.mUrl = dataString;
                initData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PactManager is a long-lived single instance that keeps its observers, so this activity
        // removes itself to stop getting notifications after it is destroyed.
        PactManager.getInstance().deleteObserver(this);
    }

    private void initView() {
        // Registration happens before the request is sent, so the asynchronous answer always finds
        // this activity listening.
        PactManager.getInstance().addObserver(this);
        String title = getIntent().getStringExtra("TitleName");
        mTitle.setText(title);
        setWebView();

        //合同管理和物业审批没有URL，需要网络请求获取。
        showAtDialog();
        // Only these two title literals send a request; the title comes from the "TitleName"
        // extra.
        if (title.equals("\u5408\u540c\u5ba1\u6279")) {
            PactManager.getInstance().requestUrl();
        } else if (title.equals("\u7269\u4e1a\u5ba1\u6279")) {
            PactManager.getInstance().requestWYUrl();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) { //android 5.0以后https页面不加载http内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A plain WebViewClient keeps links loading inside this WebView instead of passing them to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setDownloadListener(new DownloadListener() {  //下载
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // The first argument is the download URL; a URL containing none of these extension
                // substrings is ignored.
                if (s.contains(".pdf") || s.contains(".doc") || s.contains(".xls") || s.contains(".ppt") || s.contains(".pps")) {

                    String path = s;
                    // The query string is cut off before the file name is taken. Example:
                    // "a/b/c.pdf?v=2" becomes "a/b/c.pdf", and the last "/" segment gives the name
                    // "c.pdf".
                    if (s.contains("?")) {
                        int index = s.indexOf("?");
                        path = s.substring(0, index);
                    }

                    String[] strArr = path.split("/");
                    if (strArr != null && strArr.length > 0) {
                        String name = strArr[strArr.length - 1];
                        Log.d(TAG, "onDownloadStart: " + name);

                        AccessoryFileShowBean bean = new AccessoryFileShowBean();
                        bean.setFilename(name);
                        // The source keeps the full URL with its query, so the download uses the
                        // exact address the page offered.
                        bean.setSrcfile(s);

                        downloadFiles(bean);
                    }

                }
            }
        });
    }

    //下载文件通用方法
    public void downloadFiles(AccessoryFileShowBean bean) {
        if (bean != null) {
            // fileInfo is set before the network checks so that the dialog path can read it later.
            fileInfo = getFileInfo(bean);
            if (NetWorkUtils.isNetConnected(this)) {
                if (NetWorkUtils.isWifi(this)) {
                    showAtDialog();
                    FileDownloader.getInstance().downloadFile(fileInfo.name, fileInfo.url, new FileDownloader.CallBack() {
                        @Override
                        public void setCode(int code) {
                            dismissAtDialog();
                            // Codes 0 and 1 open the downloaded file; any other code only shows a
                            // toast.
                            if (code != 0 && code != 1) {
                                CommonToast.getInstance("\u5f53\u524d\u6587\u4ef6\u65e0\u6cd5\u4e0b\u8f7d\uff0c\u8bf7\u67e5\u8be2\u7f51\u7edc\u8d28\u91cf\u6216\u6587\u4ef6\u662f\u5426\u5220\u9664\u6216\u53d7\u635f").show();
                            } else {
                                checkFile();
                            }
                        }
                    });
                } else {
                    showNetInfoDialog();
                }
            } else {
                CommonToast.getInstance("\u5f53\u524d\u65e0\u7f51\u7edc").show();
            }
        }
    }

    public FileInfo getFileInfo(AccessoryFileShowBean bean) {
        FileInfo info = new FileInfo();
        info.url = bean.getSrcfile();
        info.name = bean.getFilename();
        // The save path and file type come from FileInfo helpers; the name and URL are copied from
        // the bean unchanged.
        info.filePath = info.getSaveFilePath(info.name);
        info.type = info.getFileType(1);

        return info;
    }

    public void showNetInfoDialog() {
        if (twoButtonDialog == null) {
            // The click handler reads fileInfo when the button is pressed, not when the dialog is
            // built, so reusing the dialog still downloads the latest request.
            twoButtonDialog = new TwoButtonDialog(this, "\u4e0d\u662fWiFi\u7f51\u7edc\uff0c\u662f\u5426\u4e0b\u8f7d\u67e5\u770b?", "",
                    new TwoButtonDialog.DialogClickListener() {
                @Override
                public void sureBtnClick() {
                    PactWebViewActivity.this.showAtDialog();
                    FileDownloader.getInstance().downloadFile(fileInfo.name, fileInfo.url, new FileDownloader.CallBack() {
                        @Override
                        public void setCode(int code) {
                            PactWebViewActivity.this.dismissAtDialog();
                            if (code != 0 && code != 1) {
                                CommonToast.getInstance("\u5f53\u524d\u6587\u4ef6\u65e0\u6cd5\u4e0b\u8f7d\uff0c\u8bf7\u67e5\u8be2\u7f51\u7edc\u8d28\u91cf\u6216\u6587\u4ef6\u662f\u5426\u5220\u9664\u6216\u53d7\u635f").show();
                            } else {
                                checkFile();
                            }
                        }
                    });
                }

                @Override
                public void negativeClick() {
                }
            });
        }
        twoButtonDialog.showDialog();
    }

    private void initData() {
        // update() calls this only with a non-empty mUrl, so this branch matters only for other
        // callers.
        if (TextUtils.isEmpty(mUrl)) {
            CommonToast.getInstance("\u9875\u9762\u8def\u5f84\u4e0d\u53ef\u4e3a\u7a7a").show();
            finish();
        }
        mWebView.loadUrl(mUrl);
    }

    @OnClick(R.id.taldarex_back)
    void onClick(View view) {
        // The title-bar back button mirrors the hardware back key: it steps back through web
        // history first and closes the screen only when there is none left.
        if (view.getId() == R.id.taldarex_back) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    public void checkFile() {
        // Only the PDF test ignores case, and it checks the suffix without a dot. The other tests
        // are case-sensitive: "Report.DOCX" matches none of them and falls through to the text
        // intent.
        if (fileInfo.name.toLowerCase().endsWith("pdf")) {
            startActivity(new Intent(this, PDFActivity.class).putExtra("pdf_name", fileInfo.filePath));
        } else {
            Intent intent = null;
            String path = fileInfo.filePath;
            if (fileInfo.name.endsWith(".xlsx") || fileInfo.name.endsWith(".xls")) {
                intent = FileFormatUtils.getExcelFileIntent(path);
            } else if (fileInfo.name.endsWith(".ppt") || fileInfo.name.endsWith(".pptx") || fileInfo.name.endsWith(".pps")) {
                intent = FileFormatUtils.getPptFileIntent(path);
            } else if (fileInfo.name.endsWith(".doc") || fileInfo.name.endsWith(".docs") || fileInfo.name.endsWith(".docx")) {
                intent = FileFormatUtils.getWordFileIntent(path);
            } else {
                intent = FileFormatUtils.getTextFileIntent(path);
            }
            startActivity(intent);
        }
    }

    //重写back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the WebView has history; otherwise the default handling
        // closes the activity.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
