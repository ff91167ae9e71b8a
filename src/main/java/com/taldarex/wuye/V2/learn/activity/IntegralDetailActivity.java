/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. The first
 * load and both gestures call CreaditDetailPresenter.creaditDetail with the page size and
 * mPageNum. Each page comes back through creaditDetail and is merged by putData, which also
 * advances mPageNum and tells the adapter whether more pages remain.
 */
package com.taldarex.wuye.V2.learn.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.V2.learn.adapter.MyIntegralAdapter;
import com.taldarex.wuye.V2.learn.bean.IntegralDetailBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.CreaditDetailModel;
import com.taldarex.wuye.V2.learn.presenter.CreaditDetailPresenter;
import com.taldarex.wuye.V2.learn.view.CreaditDetailView;

import java.util.List;

public class IntegralDetailActivity extends BaseActivity<CreaditDetailPresenter> implements CreaditDetailView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MyIntegralAdapter integralAdapter;
    /**
     * Next page to request, starting at 1. putData increments it only when a page returned items,
     * and onRefresh resets it.
     */
    private int mPageNum = 1;// 页码
    /**
     * Also the threshold in putData: a page with fewer items than this ends loading.
     */
    private int mPageSize = 10;// 每页数量
    /**
     * True while a load-more request is in flight; a refresh is not started meanwhile.
     */
    private boolean mLoadingMore = false;

    @Override
    public void initView() {
        integralAdapter = new MyIntegralAdapter(com.taldarex.wuye.R.layout.item_integral_detail);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(integralAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Scrolling to the end of mRecyclerView calls onLoadMoreRequested.
        integralAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_integral_detail;
    }

    @Override
    public void initData() {
        mPresenter.creaditDetail(mPageSize, mPageNum);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        mLoadingMore = false;
        // Clears the pull-to-refresh spinner whenever the base loading indicator is stopped.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new CreaditDetailPresenter();
        mPresenter.initPresenter(new CreaditDetailModel(), this);
    }

    @Override
    public void onRefresh() {
        if (mLoadingMore) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        mPageNum = 1;
        // Load-more is switched off while page 1 reloads, so a scroll cannot request another page
        // meanwhile; putData switches it back on.
        integralAdapter.setEnableLoadMore(false);
        mPresenter.creaditDetail(mPageSize, mPageNum);
    }

    @Override
    public void onLoadMoreRequested() {
        // mPageNum has already been advanced past the last non-empty page, so this asks for the
        // next one.
        mLoadingMore = true;
        mPresenter.creaditDetail(mPageSize, mPageNum);
    }

    @Override
    public void creaditDetail(PagingBean<IntegralDetailBean> integralDetailBeanPagingBean) {
        List<IntegralDetailBean> datas = integralDetailBeanPagingBean.getDatas();
        putData(datas);
    }

    private void putData(List datas) {
        mLoadingMore = false;
        // Decided before mPageNum is incremented, so only a response to a page-1 request replaces
        // the list.
        boolean isRefresh = mPageNum == 1;
        int size = datas == null ? 0 : datas.size();
        if (size > 0) {
            mPageNum++;
        }
        if (isRefresh) {
            integralAdapter.setNewData(datas);
        } else {
            if (size > 0) {
                integralAdapter.addData(datas);
            }
        }
        // E.g. page 1 with 10 items calls loadMoreComplete; page 2 with 3 items appends them and
        // ends. A page-1 end passes true, hiding the end footer on a short first page.
        if (size < mPageSize) {
            // 无更多数据
            integralAdapter.loadMoreEnd(isRefresh);
        } else {
            integralAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            integralAdapter.setEnableLoadMore(true);
        }
    }
}
