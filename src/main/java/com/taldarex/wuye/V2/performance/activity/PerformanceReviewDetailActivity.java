/*
 * The people of one appraisal round (extras "id", "name"), each with role, state and score.
 */
package com.taldarex.wuye.V2.performance.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.UserInfoVOBean;
import com.taldarex.wuye.V2.performance.model.PerformanceModel;
import com.taldarex.wuye.V2.performance.presenter.PerformanceManagementPresenter;
import com.taldarex.wuye.V2.performance.view.PerformanceReviewDetailView;
import com.taldarex.wuye.databinding.ActivityPerformanceReviewDetailBinding;

/**
 * Reuses PerformanceManagementPresenter but answers only its getList call, through
 * PerformanceReviewDetailView.
 */
public class PerformanceReviewDetailActivity extends BaseViewBindActivity<ActivityPerformanceReviewDetailBinding, PerformanceManagementPresenter>
        implements PerformanceReviewDetailView {

    private final BaseQuickAdapter<UserInfoVOBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<UserInfoVOBean, BaseViewHolder>(R.layout.item_performance_line) {
                @Override
                protected void convert(BaseViewHolder helper, UserInfoVOBean item) {
                    // Name, then role, with a null role blanked, which leaves a trailing space.
                    // Then state, then score: a score of 90 adds " 90", and a null score adds
                    // nothing.
                    helper.setText(R.id.name_tv, item.userName + " " + (item.roleName == null ? "" : item.roleName))
                            .setText(R.id.state_tv, item.assessBillStateEnum + (item.score == null ? "" : " " + item.score));
                }
            };

    @Override
    protected ActivityPerformanceReviewDetailBinding getmViewBinding() {
        return ActivityPerformanceReviewDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new PerformanceManagementPresenter();
        mPresenter.initPresenter(new PerformanceModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.mTitleLayout.setContentTitle("考核评审");
        // The name extra becomes the heading. The id extra is read again in initData on every
        // load.
        mViewBinding.nameTv.setText(getIntent().getStringExtra("name"));
        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh re-runs initData, so a refresh is the same first-page request.
        mViewBinding.mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    public void initData() {
        // One request for up to 50 people on page 1 with filter 全部. A round with more than 50
        // people shows only the first 50.
        mPresenter.getList("全部", getIntent().getStringExtra("id"), 50, 1);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Besides the base handling, this clears the swipe spinner whenever loading ends, so a
        // pull-to-refresh does not spin forever.
        mViewBinding.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getList(PagingBean<UserInfoVOBean> bean) {
        // Replaces the list, so a refresh does not duplicate rows.
        adapter.setNewData(bean.getDatas());
    }
}
