/*
 * Shows the user's points orders filtered by one of four state tabs, and lets each row cancel or
 * delete its order. A tab click stores its label in state and calls initData. initData asks
 * OrderRecordPresenter for one fixed page with that state, and the presenter answers through
 * orderRecord, which replaces the list. Cancel and delete go through the same presenter. Their
 * callbacks toast and then reload with the current state.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.IntegralTransactionRecordBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.OrderRecordModel;
import com.taldarex.wuye.V2.learn.presenter.OrderRecordPresenter;
import com.taldarex.wuye.V2.learn.view.CancelOrderView;
import com.taldarex.wuye.V2.learn.view.OrderRecordView;
import com.taldarex.wuye.widget.CommonToast;

/**
 * 积分订单：按状态查看，待支付的订单可取消，其余可删除
 */
public class IntegralOrderRecordActivity extends BaseActivity<OrderRecordPresenter> implements OrderRecordView, CancelOrderView {

    /**
     * Each label is both the tab text and the state filter passed to the presenter. Index i pairs
     * with the i-th tab id in initView, so both arrays must keep the same order and length.
     */
    private static final String[] STATES = {"全部", "待支付", "已支付", "已取消"};
    private BaseQuickAdapter<IntegralTransactionRecordBean, BaseViewHolder> orderAdapter;
    /**
     * Starts on STATES[0], so the first load uses the first tab's filter.
     */
    private String state = STATES[0];

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_record;
    }

    @Override
    public void initView() {
        int[] tabs = {R.id.state_all_tv, R.id.state_unpaid_tv, R.id.state_paid_tv, R.id.state_cancel_tv};
        // If tabs had more entries than STATES, STATES[i] would throw.
        for (int i = 0; i < tabs.length; i++) {
            final String tabState = STATES[i];
            TextView tab = findViewById(tabs[i]);
            tab.setText(tabState);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // initData reads this field, so the reload uses the tapped tab's filter.
                    state = tabState;
                    initData();
                }
            });
        }
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BaseQuickAdapter<IntegralTransactionRecordBean, BaseViewHolder>(R.layout.item_integral_order) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralTransactionRecordBean item) {
                // The row label and the click branch below both compare against the exact string
                // 待支付. An unpaid order shows the cancel label; every other state shows the delete
                // label.
                boolean unpaid = "待支付".equals(item.getState());
                helper.setText(R.id.order_name_tv, item.getCommodityName() + " ×" + item.getBuyNum())
                        .setText(R.id.order_state_tv, item.getState())
                        .setText(R.id.order_payment_tv, item.getPaymentNum() + "积分")
                        .setText(R.id.order_btn, unpaid ? "取消订单" : "删除订单")
                        .addOnClickListener(R.id.order_btn);
            }
        };
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same test as in convert: an unpaid order is cancelled by id, and any other order
                // is deleted by id.
                IntegralTransactionRecordBean order = orderAdapter.getItem(position);
                if ("待支付".equals(order.getState())) {
                    mPresenter.cancelPayment(order.getId());
                } else {
                    mPresenter.deleteOrder(order.getId());
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderRecordPresenter();
        mPresenter.initPresenter(new OrderRecordModel(), this);
    }

    @Override
    public void initData() {
        // Only this one page, with arguments 50 and 1, is ever requested; nothing loads further
        // pages.
        mPresenter.orderRecord(50, 1, state);
    }

    @Override
    public void orderRecord(PagingBean<IntegralTransactionRecordBean> data) {
        // setNewData replaces rather than appends, so each reload shows only the latest result.
        orderAdapter.setNewData(data.getDatas());
    }

    @Override
    public void deleteOrder(String id) {
        // The id argument is not used here; the list is simply reloaded with the current filter.
        CommonToast.getInstance("订单已删除").show();
        initData();
    }

    @Override
    public void cancelPayment(String message) {
        CommonToast.getInstance("订单已取消").show();
        initData();
    }
}
