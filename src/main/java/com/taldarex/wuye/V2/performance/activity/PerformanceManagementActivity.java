/*
 * 绩效管理 (menu app_0065, no extras). Three tabs over one pager: my appraisals (getAppList), the
 * appraisal settings (getDetail) and the rounds to review (getListSum). A round opens
 * PerformanceReviewDetailActivity with its id and name.
 */
package com.taldarex.wuye.V2.performance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.TabUtils;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentItemBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentSumBean;
import com.taldarex.wuye.V2.performance.bean.PerformanceSetBean;
import com.taldarex.wuye.V2.performance.model.PerformanceModel;
import com.taldarex.wuye.V2.performance.presenter.PerformanceManagementPresenter;
import com.taldarex.wuye.V2.performance.view.PerformanceAppraisalView;
import com.taldarex.wuye.V2.performance.view.PerformanceReviewView;
import com.taldarex.wuye.V2.performance.view.PerformanceSetView;
import com.taldarex.wuye.databinding.ActivityPerformanceManagementBinding;

import java.util.Arrays;
import java.util.List;

/**
 * One activity is the view for all three presenter calls. The answers to getAppList, getDetail and
 * getListSum land in the same-named methods below, and each fills one tab's page.
 */
public class PerformanceManagementActivity extends BaseViewBindActivity<ActivityPerformanceManagementBinding, PerformanceManagementPresenter>
        implements PerformanceAppraisalView, PerformanceSetView, PerformanceReviewView {

    /**
     * My appraisals tab. The score is added after a space only when set: state 待签字 with score 85
     * shows "待签字 85", and a null score shows just "待签字".
     */
    private final BaseQuickAdapter<AssessmentItemBean, BaseViewHolder> appraisalAdapter =
            new BaseQuickAdapter<AssessmentItemBean, BaseViewHolder>(R.layout.item_performance_line) {
                @Override
                protected void convert(BaseViewHolder helper, AssessmentItemBean item) {
                    helper.setText(R.id.name_tv, item.name)
                            .setText(R.id.state_tv, item.assessBillStateEnum + (item.score == null ? "" : " " + item.score));
                }
            };
    private final BaseQuickAdapter<AssessmentSumBean, BaseViewHolder> reviewAdapter =
            new BaseQuickAdapter<AssessmentSumBean, BaseViewHolder>(R.layout.item_performance_line) {
                @Override
                protected void convert(BaseViewHolder helper, AssessmentSumBean item) {
                    // A round shows its headcount: total 12 gives "12人".
                    helper.setText(R.id.name_tv, item.name).setText(R.id.state_tv, item.total + "人");
                }
            };
    /**
     * Settings tab page. It is built in code in initView, and getDetail writes its text.
     */
    private TextView settingTv;

    @Override
    protected ActivityPerformanceManagementBinding getmViewBinding() {
        return ActivityPerformanceManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new PerformanceManagementPresenter();
        mPresenter.initPresenter(new PerformanceModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.mTitleLayout.setContentTitle("绩效管理");
        settingTv = new TextView(this);
        // setPadding takes pixels, not dp.
        settingTv.setPadding(32, 32, 32, 32);
        // The order must match the three tab titles given to TabUtils below: index 0 is my
        // appraisals, 1 is settings, 2 is review.
        final List<View> pages = Arrays.asList(list(appraisalAdapter), settingTv, list(reviewAdapter));
        // Fixed three-page adapter. instantiateItem re-adds the same prebuilt view and destroyItem
        // only detaches it. Each list keeps its adapter and data across swipes.
        mViewBinding.mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        TabUtils.initWhiteTab(this, Arrays.asList("我的考核", "考核设置", "考核评审"), mViewBinding.mViewPager,
                mViewBinding.magicIndicator);
        appraisalAdapter.setOnItemClickListener((adapter, view, position) -> {
            AssessmentItemBean item = appraisalAdapter.getData().get(position);
            // Only the states 待自评, 待签字 and 待确认 lead to a screen: self-evaluation, signing or
            // confirming. Any other state gives null, and the tap does nothing.
            Class<?> screen = "待自评".equals(item.assessBillStateEnum) ? SelfEvaluationActivity.class
                    : "待签字".equals(item.assessBillStateEnum) ? PerfomanceSignActivity.class
                    : "待确认".equals(item.assessBillStateEnum) ? PerfomanceConfirmActivity.class : null;
            if (screen != null) {
                // Started for result with request code 1, so onActivityResult reloads this list on
                // return. Each target reads the id extra.
                startActivityForResult(new Intent(this, screen).putExtra("id", item.id), 1);
            }
        });
        reviewAdapter.setOnItemClickListener((adapter, view, position) -> {
            AssessmentSumBean sum = reviewAdapter.getData().get(position);
            // A review round opens its member list. The detail screen uses name for its heading
            // and id for its query.
            startActivity(new Intent(this, PerformanceReviewDetailActivity.class)
                    .putExtra("id", sum.id).putExtra("name", sum.name));
        });
    }

    /**
     * Wraps an adapter in a vertical RecyclerView built in code, so the two list pages need no
     * layout file.
     */
    private RecyclerView list(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void initData() {
        // Each tab loads only page 1 with 20 rows, using the filter 全部 or an empty one. No later
        // pages are requested in this screen.
        mPresenter.getAppList("全部", 20, 1);
        mPresenter.getDetail();
        mPresenter.getListSum("", 20, 1);
    }

    /** Back from an appraisal screen: its new state shows. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every return, whatever the request or result code, so a cancelled visit also
        // reloads page 1.
        mPresenter.getAppList("全部", 20, 1);
    }

    @Override
    public void getAppList(PagingBean<AssessmentItemBean> bean) {
        // setNewData replaces rather than appends, which fits the page-1-only requests.
        appraisalAdapter.setNewData(bean.getDatas());
    }

    @Override
    public void getDetail(PerformanceSetBean bean) {
        // A null remark is blanked; name and cycle are printed as they come.
        settingTv.setText("考核方案：" + bean.name + "\n考核周期：" + bean.cycle + "\n说明：" + (bean.remark == null ? "" : bean.remark));
    }

    @Override
    public void getListSum(PagingBean<AssessmentSumBean> bean) {
        // Replaces the review rows, as with the appraisal list.
        reviewAdapter.setNewData(bean.getDatas());
    }
}
