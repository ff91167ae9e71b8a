/*
 * Shows one points-shop item passed in as a serialized IntegralGoodsBean: its name, point price,
 * cover image in a banner and HTML description in a WebView. Pressing exchange opens
 * IntegralPaymentDialog. When the user confirms, the dialog calls the three-argument exchange,
 * which keeps the quantities in fields and asks the presenter to create the order. The presenter's
 * answer arrives in the one-argument exchange, which passes the bean, quantities and order id to
 * IntegralPaymentActivity and closes this screen.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;
import com.taldarex.wuye.V2.learn.model.PaymentModel;
import com.taldarex.wuye.V2.learn.presenter.PaymentPresenter;
import com.taldarex.wuye.V2.learn.util.GoodsImageLoader;
import com.taldarex.wuye.V2.learn.view.EXChangeView;
import com.taldarex.wuye.widget.IntegralPaymentDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class IntegralGoodsDetailActivity extends BaseActivity<PaymentPresenter> implements EXChangeView,
        IntegralPaymentDialog.ExchangeListener {
    @BindView(R.id.commodityName_tv)
    TextView commodityName_tv;
    @BindView(R.id.present_tv)
    TextView present_tv;
    @BindView(R.id.mBanner)
    Banner banner;
    @BindView(com.taldarex.saas.R.id.mWebView)
    WebView mWebView;

    /**
     * Read from the launching intent in initView; the screen cannot be filled without it.
     */
    private IntegralGoodsBean integralGoodsBean;
    private IntegralPaymentDialog integralPaymentDialog;

    /**
     * Held between the dialog's callback and the presenter's reply, which brings back only the
     * order id.
     */
    private String buyNum, paymentNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_goods_detail;
    }

    @Override
    public void initView() {
        // Precondition: the intent must carry "IntegralGoodsBean"; if it is absent,
        // getCommodityName below throws.
        integralGoodsBean = (IntegralGoodsBean) getIntent().getSerializableExtra("IntegralGoodsBean");
        integralPaymentDialog = new IntegralPaymentDialog(this);
        integralPaymentDialog.setIntegralGoodsBean(integralGoodsBean);
        integralPaymentDialog.setExchangeListener(this);
        commodityName_tv.setText(integralGoodsBean.getCommodityName());
        present_tv.setText(String.valueOf(integralGoodsBean.getPresent()));
        initBanner();
        initWebView();
    }

    @Override
    public void initPresenter() {
        mPresenter = new PaymentPresenter();
        mPresenter.initPresenter(new PaymentModel(), this);
    }

    public void initBanner() {
        banner.setImageLoader(new GoodsImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);// 设置自动轮播，默认为true
        // Delay between slides in milliseconds, i.e. 2.5 seconds.
        banner.setDelayTime(2500);// 设置轮播时间
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.start();

        // The banner gets a one-item list, so it only ever shows the cover image.
        String coverLink = integralGoodsBean.getCoverLink();
        List<String> urlList = new ArrayList<>();
        urlList.add(coverLink);
        banner.update(urlList);
    }

    public void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultFontSize(45);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//设置webView自适应屏幕大小
        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//不显示缩放按钮
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // 5.0 Lollipop
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // On a certificate error the load is cancelled, so the page is not shown.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError( WebView view,  SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                handler.cancel();
            }
        });
        String description = integralGoodsBean.getDescription();
        // The description is HTML held in the bean and is rendered directly from that string, with
        // no base URL.
        mWebView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
    }

    @OnClick(R.id.exchange_btn)
    public void exchange_btn(View view) {
        // Prevents showing the dialog again while it is already open.
        if (!integralPaymentDialog.isShowing()) {
            integralPaymentDialog.show();
        }
    }

    @Override
    public void exchange(String commodityId, String buyNum, String paymentNum) {
        // Stored before the request because the reply, exchange(orderId), needs them to launch the
        // payment screen.
        this.buyNum = buyNum;
        this.paymentNum = paymentNum;
        mPresenter.exchange(commodityId);
    }

    @Override
    public void exchange(String orderId) {
        Intent intent = new Intent(this, IntegralPaymentActivity.class);
        intent.putExtra("IntegralGoodsBean", integralGoodsBean);
        intent.putExtra("BuyNum", buyNum);
        intent.putExtra("PaymentNum", paymentNum);
        intent.putExtra("OrderId", orderId);
        startActivity(intent);
        // Finishing means going back from the payment screen does not return to this item.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history; the activity handles the key only
        // when there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
