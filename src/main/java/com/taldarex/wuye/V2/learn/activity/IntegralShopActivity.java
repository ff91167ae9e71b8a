/*
 * Lists points goods and opens the detail screen for a tapped item. initData asks
 * CommodityListPresenter for one fixed page with arguments 50 and 1. Its callback, commodityList,
 * replaces the adapter's data.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.CommodityListModel;
import com.taldarex.wuye.V2.learn.presenter.CommodityListPresenter;
import com.taldarex.wuye.V2.learn.view.CommodityListView;

/**
 * 积分商城：商品列表，点击进入商品详情
 */
public class IntegralShopActivity extends BaseActivity<CommodityListPresenter> implements CommodityListView {

    private BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> goodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_shop;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder>(R.layout.item_integral_goods) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
                // Each row shows the name, the price with the points suffix, and the stock
                // prefixed by its label.
                helper.setText(R.id.goods_name_tv, item.getCommodityName())
                        .setText(R.id.goods_present_tv, item.getPresent() + "积分")
                        .setText(R.id.goods_stock_tv, "库存" + item.getStock());
            }
        };
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(IntegralShopActivity.this, IntegralGoodsDetailActivity.class);
                // Passes the whole bean under the key IntegralGoodsBean, the same key
                // IntegralPaymentActivity reads with getSerializableExtra.
                intent.putExtra("IntegralGoodsBean", goodsAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new CommodityListPresenter();
        mPresenter.initPresenter(new CommodityListModel(), this);
    }

    @Override
    public void initData() {
        // Only this single page is requested; no more are loaded on scroll.
        mPresenter.commodityList(50, 1);
    }

    @Override
    public void commodityList(PagingBean<IntegralGoodsBean> data) {
        // Replaces the list rather than appending to it.
        goodsAdapter.setNewData(data.getDatas());
    }
}
