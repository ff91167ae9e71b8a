/*
 * For one goods item, lets the user choose a quantity with minus and plus and shows quantity times
 * getPresent(). Sure closes the dialog and sends the goods id, quantity and total, all as strings,
 * to the ExchangeListener. The goods bean must be set before the first show because onCreate reads
 * it. buyNum starts at 1 and is never reset, so showing the same dialog again keeps the last
 * quantity.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;

/**
 * 积分兑换：选择数量，显示所需积分，确认后交给ExchangeListener
 */
public class IntegralPaymentDialog extends Dialog implements View.OnClickListener {

    private IntegralGoodsBean integralGoodsBean;
    private ExchangeListener exchangeListener;
    private TextView buyNumTv;
    private TextView paymentNumTv;
    /**
     * The quantity never goes below 1 and grows only while it is below the item's stock.
     */
    private int buyNum = 1;

    public interface ExchangeListener {
        void exchange(String commodityId, String buyNum, String paymentNum);
    }

    public IntegralPaymentDialog(Context context) {
        super(context, R.style.widget_dialog);
    }

    public void setIntegralGoodsBean(IntegralGoodsBean integralGoodsBean) {
        this.integralGoodsBean = integralGoodsBean;
    }

    public void setExchangeListener(ExchangeListener exchangeListener) {
        this.exchangeListener = exchangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show, so setIntegralGoodsBean must be called before
        // that.
        setContentView(R.layout.dialog_integral_payment);
        ((TextView) findViewById(R.id.goods_name_tv)).setText(integralGoodsBean.getCommodityName());
        buyNumTv = findViewById(R.id.buy_num_tv);
        paymentNumTv = findViewById(R.id.payment_num_tv);
        findViewById(R.id.minus_btn).setOnClickListener(this);
        findViewById(R.id.plus_btn).setOnClickListener(this);
        findViewById(R.id.exchange_sure_btn).setOnClickListener(this);
        showNum();
    }

    private void showNum() {
        buyNumTv.setText(String.valueOf(buyNum));
        // For example, 3 items with getPresent() of 50 show 150.
        paymentNumTv.setText(String.valueOf(buyNum * integralGoodsBean.getPresent()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.minus_btn) {
            if (buyNum > 1) buyNum--;
            showNum();
        } else if (id == R.id.plus_btn) {
            // With a stock of 5 the quantity stops at 5. With a stock of 0 or 1 it stays at 1.
            if (buyNum < integralGoodsBean.getStock()) buyNum++;
            showNum();
        } else if (id == R.id.exchange_sure_btn) {
            // The dialog closes before the listener runs.
            dismiss();
            if (exchangeListener != null) {
                // The total is worked out the same way as in showNum, so the value sent matches
                // the value shown.
                exchangeListener.exchange(integralGoodsBean.getId(), String.valueOf(buyNum),
                        String.valueOf(buyNum * integralGoodsBean.getPresent()));
            }
        }
    }
}
