/*
 * Shows the user's experience rank and total experience, with a paged list of experience records
 * loaded through ExpPresenter. initData asks for page one, and the presenter answers through
 * myExpRecord. That callback fills the header and hands the page to putData, which replaces or
 * appends the adapter data and advances mPageNum. Pull to refresh resets to page one, and
 * scrolling to the end requests mPageNum again. The last reply is passed on to EarnXPActivity
 * together with the sign-in flag from the launching intent.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.adapter.EXPAdapter;
import com.taldarex.wuye.V2.learn.bean.MyExpRecordBean;
import com.taldarex.wuye.V2.learn.model.ExpModel;
import com.taldarex.wuye.V2.learn.presenter.ExpPresenter;
import com.taldarex.wuye.V2.learn.view.ExpView;
import com.taldarex.wuye.widget.CommonToast;

import java.util.List;

/**
 * 经验页面
 */
public class EXPActivity extends BaseActivity<ExpPresenter> implements ExpView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(com.taldarex.saas.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.exp_tv)
    TextView exp_tv;
    @BindView(com.taldarex.saas.R.id.grade_tv)
    TextView grade_tv;
    @BindView((com.taldarex.saas.R.id.mSwipeRefreshLayout))
    SwipeRefreshLayout mSwipeRefreshLayout;

    private EXPAdapter expAdapter;
    private MyExpRecordBean myExpRecordBean;
    /**
     * Next page to request, starting at 1. putData raises it only after a non-empty page, so an
     * empty reply makes the next load-more ask for the same page again.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Read from the launching intent and only forwarded to EarnXPActivity.
     */
    private boolean signInState;


    @Override
    public int getLayoutId() {
        return R.layout.activity_empirical_value;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ExpPresenter();
        mPresenter.initPresenter(new ExpModel(), this);
    }

    @Override
    public void initView() {

        signInState = getIntent().getBooleanExtra("signInState", false);

        expAdapter = new EXPAdapter(R.layout.item_exp_record);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(expAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list reaches its end.
        expAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initData() {
        mPresenter.myExpRecord(mPageSize, mPageNum);
    }

    @OnClick(R.id.earn_xp_btn)
    public void earn_xp_btn(View view) {
        // The record stays null until the first reply arrives, so a tap before then only shows a
        // toast.
        if (myExpRecordBean != null) {
            Intent intent = new Intent(this, EarnXPActivity.class);
            intent.putExtra("MyExpRecordBean", myExpRecordBean);
            intent.putExtra("signInState", signInState);
            startActivity(intent);
        } else {
            CommonToast.getInstance("未获取到数据").show();
        }
    }

    /*我的经验记录*/
    @Override
    public void myExpRecord(MyExpRecordBean myExpRecordBean) {
        // Kept for earn_xp_btn, and every reply, later pages included, replaces it.
        this.myExpRecordBean = myExpRecordBean;
        String expRank = myExpRecordBean.getExpRank();
        grade_tv.setText("等级:" + expRank);
        exp_tv.setText(String.valueOf(myExpRecordBean.getTotalExp()));

        List datas = myExpRecordBean.getExpRecordListVOs().getDatas();
        putData(datas);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    private void putData(List datas) {
        // This is read before mPageNum is raised, so it describes the page the data belongs to.
        // For example, after a refresh sets mPageNum to 1, a reply of 10 items replaces the list
        // and moves mPageNum to 2, so the next load-more asks for page 2.
        boolean isFirstPage = mPageNum == 1;
        int size = datas != null ? datas.size() : 0;
        if (size > 0) {
            mPageNum++;
        }
        if (isFirstPage) {
            expAdapter.setNewData(datas);
        } else {
            if (size > 0) {
                expAdapter.addData(datas);
            }
        }

        // With mPageSize at 10, a page of 4 items ends paging. Passing isFirstPage as true makes
        // the adapter hide the end-of-list footer when everything fits on the first page.
        if (size < mPageSize) {
            //加载数量小于每页数量，加载中断
            expAdapter.loadMoreEnd(isFirstPage);
        } else {
            expAdapter.loadMoreComplete();
        }
        if (isFirstPage) {
            //执行刷新的话，加载更多功能开启
            expAdapter.setEnableLoadMore(true);
        }
    }

    /*刷新*/
    @Override
    public void onRefresh() {
        mPageNum = 1;
        // Load-more is switched off during a refresh so that a later page cannot be requested at
        // the same time. putData switches it back on once page one arrives.
        expAdapter.setEnableLoadMore(false);
        mPresenter.myExpRecord(mPageSize, mPageNum);
    }

    /*加载更多*/
    @Override
    public void onLoadMoreRequested() {
        // mPageNum already points past the last non-empty page, so this fetches the next one.
        mPresenter.myExpRecord(mPageSize, mPageNum);
    }

}
