/*
 * Shows an agreement page in a WebView, choosing the page by the running app's package name, and
 * loads another address when the account manager notifies it with a String. The back control
 * finishes the screen, and on destroy the activity is removed from the account manager's
 * observers.
 */
package com.taldarex.wuye.V2.login.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.login.manager.AccountManager;
import com.taldarex.wuye.net.ApiContant;

import java.util.Observable;
import java.util.Observer;

public class UserAgreementActivity extends TaldarexBaseActivity implements Observer {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        webView = findViewById(R.id.webview);

        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(v -> finish());
        // The package name picks the page: the first name loads nothing, the second joins the
        // configured web base URL with a fixed relative path, and any other package loads a fixed
        // absolute address.
        String packageName = getPackageName();
        if ("com.xinyuan.wuye".equals(packageName)) {
            // no agreement page is loaded for this package
        } else if ("com.chengchuang.saas".equals(packageName)) {
            String index = "h5/protocol/szAIyqRegister.html";
            String xieyiUrl = ApiContant.getWebViewBaseUrl() + index;
            webView.loadUrl(xieyiUrl);
        } else {
            webView.loadUrl("http://corp.example/learnNew/learnRegister.html");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only String arguments from the account manager are loaded as addresses; other values,
        // such as the Integer resource id it can send, are ignored.
        if (o instanceof AccountManager) {
            if (arg instanceof String) {
                webView.loadUrl((String) arg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer keeps the singleton from holding this finished activity; removing
        // one that was never added has no effect.
        AccountManager.getInstance().deleteObserver(this);
    }
}
