/*
 * Shows collected courses and collected questions as two pages under a tab indicator. The data
 * comes from the MineCollectionManger singleton, a java.util.Observable. initData registers this
 * activity and requests the first page of both lists. update routes each notification by its type
 * into the matching adapter, or into a toast. The observer is removed in onDestroy.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.Base.IBaseView;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.CourseMoreItemBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.bean.QuestionAndAnswerBean;
import com.taldarex.wuye.V2.learn.bean.QuestionsMineListOutBean;
import com.taldarex.wuye.V2.learn.manager.MineCollectionManger;
import com.taldarex.wuye.V2.learn.util.LearnPagerUtil;
import com.taldarex.wuye.databinding.ActivityMineCollectionBinding;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的收藏：收藏的课程、收藏的问题
 */
public class MineCollectionActivity extends BaseViewBindActivity<ActivityMineCollectionBinding, BasePresenter<IBaseModel, IBaseView>>
        implements Observer {

    private MineCollectionManger collectionManger;
    private BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> courseAdapter;
    private BaseQuickAdapter<QuestionAndAnswerBean.DatasBean, BaseViewHolder> questionAdapter;

    @Override
    protected ActivityMineCollectionBinding getmViewBinding() {
        return ActivityMineCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        courseAdapter = new BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder>(R.layout.item_learn_course) {
            @Override
            protected void convert(BaseViewHolder helper, CourseMoreItemBean item) {
                helper.setText(R.id.course_name_tv, item.getCourseName())
                        .setText(R.id.course_info_tv, item.getLecturerName());
            }
        };
        questionAdapter = new BaseQuickAdapter<QuestionAndAnswerBean.DatasBean, BaseViewHolder>(R.layout.item_mine_question) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionAndAnswerBean.DatasBean item) {
                helper.setText(R.id.question_title_tv, item.getTitle())
                        .setText(R.id.question_content_tv, item.getContent())
                        .setText(R.id.question_time_tv, item.getCreateTime())
                        .setVisible(R.id.delete_tv, false);
            }
        };
        // Hides three sections of the layout that this screen does not use, leaving the indicator
        // and the pager.
        mViewBinding.collection.setVisibility(View.GONE);
        mViewBinding.mineAnswer.setVisibility(View.GONE);
        mViewBinding.mineQuestions.setVisibility(View.GONE);
        // Page order must match the title order below: page 0 holds courses, page 1 holds
        // questions.
        List<View> pages = Arrays.<View>asList(list(R.id.collection_course_list, courseAdapter),
                list(R.id.collection_question_list, questionAdapter));
        LearnPagerUtil.setup(this, mViewBinding.magicIndicator, mViewBinding.viewPager,
                Arrays.asList("课程", "问题"), pages);
    }

    /**
     * Builds one pager page in code: a vertical RecyclerView carrying the given id and adapter.
     */
    private RecyclerView list(int id, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void initData() {
        // The manager is fetched and registered here, not in initView, and onDestroy relies on
        // this having run, since collectionManger is null until then.
        collectionManger = MineCollectionManger.getInstance();
        collectionManger.addObserver(this);
        // Both lists request page "1" with size "50" as strings; only this one page is ever
        // loaded.
        collectionManger.requestCourseCollection("1", "50");
        collectionManger.requestQuestionCollection("1", "50");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable o, Object arg) {
        // Order matters: the PagingBean check comes first, so any PagingBean, whatever its item
        // type, goes to the course list via an unchecked cast.
        if (arg instanceof PagingBean) {
            courseAdapter.setNewData(((PagingBean<CourseMoreItemBean>) arg).getDatas());
        } else if (arg instanceof QuestionsMineListOutBean) {
            questionAdapter.setNewData(((QuestionsMineListOutBean) arg).getDatas());
        } else if (arg instanceof String && !TextUtils.isEmpty((String) arg)) {
            // Empty strings are skipped, so a blank message never shows an empty toast.
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is a singleton, so without this call it would keep this destroyed activity
        // as an observer and keep notifying it.
        collectionManger.deleteObserver(this);
    }
}
