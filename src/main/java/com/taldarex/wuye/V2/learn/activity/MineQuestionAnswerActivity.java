/*
 * Shows the user's questions, answers and adopted answers on three pager pages, each filled by its
 * own presenter. mPresenter, a MineQuizPresenter, loads and deletes questions, while
 * MineAnswerPresenter and MineAdoptPresenter load the other two lists. All three use this activity
 * as their view and each gets its own QuestionsAnswersModel. initData sends all three first-page
 * requests together, and each callback replaces only its own adapter.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.MineAdoptBean;
import com.taldarex.wuye.V2.learn.bean.MineAnswerBean;
import com.taldarex.wuye.V2.learn.bean.MineQuizBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.QuestionsAnswersModel;
import com.taldarex.wuye.V2.learn.presenter.MineAdoptPresenter;
import com.taldarex.wuye.V2.learn.presenter.MineAnswerPresenter;
import com.taldarex.wuye.V2.learn.presenter.MineQuizPresenter;
import com.taldarex.wuye.V2.learn.util.LearnPagerUtil;
import com.taldarex.wuye.V2.learn.view.DeleteQuizView;
import com.taldarex.wuye.V2.learn.view.MineAdoptView;
import com.taldarex.wuye.V2.learn.view.MineAnswerView;
import com.taldarex.wuye.V2.learn.view.MineQuizView;
import com.taldarex.wuye.databinding.ActivityQuestionsMineBinding;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 我的问答：我的提问（可删除）、我的回答、被采纳的回答
 */
public class MineQuestionAnswerActivity extends BaseViewBindActivity<ActivityQuestionsMineBinding, MineQuizPresenter>
        implements MineQuizView, DeleteQuizView, MineAnswerView, MineAdoptView {

    /**
     * A fixed first page of 50 for all three lists. Both are strings, and the presenter calls take
     * the size before the number.
     */
    private static final String PAGE_SIZE = "50";
    private static final String PAGE_NUM = "1";
    /**
     * These presenters sit beside mPresenter, and this class's onDestroy calls onDestroy on both
     * of them.
     */
    private MineAnswerPresenter answerPresenter;
    private MineAdoptPresenter adoptPresenter;
    private BaseQuickAdapter<MineQuizBean, BaseViewHolder> quizAdapter;
    private BaseQuickAdapter<MineAnswerBean, BaseViewHolder> answerAdapter;
    private BaseQuickAdapter<MineAdoptBean, BaseViewHolder> adoptAdapter;

    @Override
    protected ActivityQuestionsMineBinding getmViewBinding() {
        return ActivityQuestionsMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        // Each presenter gets its own model instance, so no model state is shared between the
        // three lists.
        mPresenter = new MineQuizPresenter();
        mPresenter.initPresenter(new QuestionsAnswersModel(), this);
        answerPresenter = new MineAnswerPresenter();
        answerPresenter.initPresenter(new QuestionsAnswersModel(), this);
        adoptPresenter = new MineAdoptPresenter();
        adoptPresenter.initPresenter(new QuestionsAnswersModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        quizAdapter = new BaseQuickAdapter<MineQuizBean, BaseViewHolder>(R.layout.item_mine_question) {
            @Override
            protected void convert(BaseViewHolder helper, MineQuizBean item) {
                // The content line shows the reply count; for example, 3 shows as 3个回答. Only this
                // list exposes the delete button and routes its tap to the child-click listener.
                helper.setText(R.id.question_title_tv, item.getTitle())
                        .setText(R.id.question_content_tv, item.getReplyNum() + "个回答")
                        .setText(R.id.question_time_tv, item.getCreateTime())
                        .setVisible(R.id.delete_tv, true)
                        .addOnClickListener(R.id.delete_tv);
            }
        };
        quizAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is captured before the dialog opens, so the confirmed delete uses the
                // tapped row even if the list changes while the dialog is open.
                final MineQuizBean quiz = quizAdapter.getItem(position);
                new TwoButtonDialog(MineQuestionAnswerActivity.this, "确定删除该提问?", new TwoButtonDialog.DialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        mPresenter.deleteQuiz(quiz.getId());
                    }

                    // Cancelling only closes the dialog; nothing is requested.
                    @Override
                    public void negativeClick() {
                    }
                }).showDialog();
            }
        });
        answerAdapter = new BaseQuickAdapter<MineAnswerBean, BaseViewHolder>(R.layout.item_mine_question) {
            @Override
            protected void convert(BaseViewHolder helper, MineAnswerBean item) {
                // An adopted answer gets （已采纳） appended to its content text.
                helper.setText(R.id.question_title_tv, item.getTitle())
                        .setText(R.id.question_content_tv, item.getContent() + (item.isAdopt() ? "（已采纳）" : ""))
                        .setText(R.id.question_time_tv, item.getCreateTime())
                        .setVisible(R.id.delete_tv, false);
            }
        };
        adoptAdapter = new BaseQuickAdapter<MineAdoptBean, BaseViewHolder>(R.layout.item_mine_question) {
            @Override
            protected void convert(BaseViewHolder helper, MineAdoptBean item) {
                helper.setText(R.id.question_title_tv, item.getTitle())
                        .setText(R.id.question_content_tv, item.getContent())
                        .setText(R.id.question_time_tv, item.getCreateTime())
                        .setVisible(R.id.delete_tv, false);
            }
        };
        // Page order must match the title order below: questions, answers, adopted.
        List<View> pages = Arrays.<View>asList(list(R.id.quiz_list, quizAdapter),
                list(R.id.answer_list, answerAdapter), list(R.id.adopt_list, adoptAdapter));
        LearnPagerUtil.setup(this, mViewBinding.magicIndicator, mViewBinding.viewPager,
                Arrays.asList("我的提问", "我的回答", "我的采纳"), pages);
    }

    /**
     * Wraps an adapter in a vertical RecyclerView with the given id, to serve as one pager page.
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
        // Each callback touches only its own adapter, so the three replies can arrive in any
        // order.
        mPresenter.pageQuerySuggestedList(PAGE_SIZE, PAGE_NUM);
        answerPresenter.pageQueryReplyList(PAGE_SIZE, PAGE_NUM);
        adoptPresenter.pageQueryAdoptList(PAGE_SIZE, PAGE_NUM);
    }

    @Override
    public void pageQuerySuggestedList(PagingBean<MineQuizBean> data) {
        quizAdapter.setNewData(data.getDatas());
    }

    @Override
    public void deleteQuiz(String message) {
        CommonToast.getInstance("删除成功").show();
        mPresenter.pageQuerySuggestedList(PAGE_SIZE, PAGE_NUM);
    }

    @Override
    public void pageQueryReplyList(PagingBean<MineAnswerBean> bean) {
        answerAdapter.setNewData(bean.getDatas());
    }

    @Override
    public void pageQueryAdoptList(PagingBean<MineAdoptBean> data) {
        adoptAdapter.setNewData(data.getDatas());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the two extra presenters are torn down here, after the base class's onDestroy.
        answerPresenter.onDestroy();
        adoptPresenter.onDestroy();
    }
}
