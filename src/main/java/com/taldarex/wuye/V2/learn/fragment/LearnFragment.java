/*
 * Shows two panels in one layout: a course panel (banner, recent and hot courses, lecturers)
 * filled by CoursePresenter through the CourseHomeView callbacks, and a question panel filled by
 * singleton managers through java.util.Observer. initView builds the lists, wires the buttons,
 * registers with three managers and applies the stored panel choice; initData, which needs the
 * presenter from initPresenter, requests course data and the first question page. Asking is a
 * round trip: the ask button fetches the question-type tree, update opens the dialog with it,
 * submit sends a create request, and a null result from that manager reloads the questions.
 * onDestroyView undoes the registrations.
 */
package com.taldarex.wuye.V2.learn.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseFragment;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.activity.CourseMoreActivity;
import com.taldarex.wuye.V2.learn.activity.CoursePacksActivity;
import com.taldarex.wuye.V2.learn.activity.QuestionDetailActivity;
import com.taldarex.wuye.V2.learn.bean.BannerBean;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.CourseMoreItemBean;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;
import com.taldarex.wuye.V2.learn.bean.QuestionAndAnswerBean;
import com.taldarex.wuye.V2.learn.bean.QuestionsAndAnswersTypeTreeListInfo;
import com.taldarex.wuye.V2.learn.manager.LearnQuizCreateIssueManager;
import com.taldarex.wuye.V2.learn.manager.LearnQuizTypeTreeListManager;
import com.taldarex.wuye.V2.learn.manager.QuestionAndAnswersListManager;
import com.taldarex.wuye.V2.learn.model.CourseModel;
import com.taldarex.wuye.V2.learn.presenter.CoursePresenter;
import com.taldarex.wuye.V2.learn.util.GoodsImageLoader;
import com.taldarex.wuye.V2.learn.util.LearnAdapters;
import com.taldarex.wuye.V2.learn.view.CourseHomeView;
import com.taldarex.wuye.widget.CommonToast;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 学习首页：“学习”页为轮播图、最近课程、热门课程、人气讲师；“问答”页为问题列表
 */
public class LearnFragment extends BaseFragment<CoursePresenter> implements CourseHomeView, Observer {

    /**
     * Every request this fragment sends asks for page 1 with 10 items, passed as strings; nothing
     * here asks for a later page.
     */
    private static final String PAGE_NUM = "1";
    private static final String PAGE_SIZE = "10";
    private View courseLayout;
    private View questionLayout;
    private Banner banner;
    private BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> recentAdapter;
    private BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> hotAdapter;
    private BaseQuickAdapter<LecturerBean.DatasBean, BaseViewHolder> lecturerAdapter;
    private BaseQuickAdapter<QuestionAndAnswerBean.DatasBean, BaseViewHolder> questionAdapter;
    /**
     * Stored choice of panel, kept even while the views do not exist: setIndexStatus can run
     * before initView, and initView then applies it.
     */
    private boolean showQuestion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        courseLayout = view.findViewById(R.id.course_layout);
        questionLayout = view.findViewById(R.id.question_layout);
        view.findViewById(R.id.learn_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexStatus(true, false);
            }
        });
        view.findViewById(R.id.answer_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexStatus(false, true);
            }
        });
        banner = view.findViewById(R.id.mBanner);
        // The loader must be set before learnBannerList calls banner.update, since it is what
        // turns each cover-link string into a loaded image.
        banner.setImageLoader(new GoodsImageLoader());
        // Two separate adapter instances, because each RecyclerView needs its own adapter and data
        // list even though the rows look alike.
        recentAdapter = LearnAdapters.courseAdapter(getContext());
        hotAdapter = LearnAdapters.courseAdapter(getContext());
        // After a follow or unfollow succeeds, initData reloads all course data and the question
        // list, so a lecturer's label changes only when fresh data arrives, not on the tap itself.
        lecturerAdapter = LearnAdapters.lecturerAdapter(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        // Rows show title, type plus answer count, and author plus time; the layout's delete
        // control is hidden, so a row here only opens the detail.
        questionAdapter = new BaseQuickAdapter<QuestionAndAnswerBean.DatasBean, BaseViewHolder>(R.layout.item_mine_question) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionAndAnswerBean.DatasBean item) {
                helper.setText(R.id.question_title_tv, item.getTitle())
                        .setText(R.id.question_content_tv, item.getTypeName() + "  " + item.getReplyNum() + "个回答")
                        .setText(R.id.question_time_tv, item.getCreateUserName() + "  " + item.getCreateTime())
                        .setVisible(R.id.delete_tv, false);
            }
        };
        list(view, R.id.recent_course_list, recentAdapter);
        list(view, R.id.hot_course_list, hotAdapter);
        list(view, R.id.lecturer_list, lecturerAdapter);
        list(view, R.id.question_list, questionAdapter);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                intent.putExtra("issueId", questionAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.course_packs_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CoursePacksActivity.class));
            }
        });
        // Four buttons open the same activity; only the moreType extra differs: type, recent, hot
        // or lecturer.
        more(view, R.id.course_type_btn, "type");
        more(view, R.id.recent_more_btn, "recent");
        more(view, R.id.hot_more_btn, "hot");
        more(view, R.id.lecturer_more_btn, "lecturer");
        view.findViewById(R.id.ask_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens no dialog itself: it only requests the type tree, and update shows the
                // dialog once the tree arrives, so each tap costs one request.
                LearnQuizTypeTreeListManager.getInstance().request();
            }
        });
        // These registrations must stay paired with the deleteObserver calls in onDestroyView;
        // otherwise the singletons keep this fragment and keep calling update after its views are
        // gone.
        QuestionAndAnswersListManager.getInstance().addObserver(this);
        LearnQuizTypeTreeListManager.getInstance().addObserver(this);
        LearnQuizCreateIssueManager.getInstance().addObserver(this);
        // Applies the stored choice; e.g. after an earlier setIndexStatus(false, true),
        // showQuestion is true, this passes (false, true) and the question panel shows.
        setIndexStatus(!showQuestion, showQuestion);
    }

    /*** 课程分类及最近、热门课程和讲师的“更多”*/
    private void more(View view, int id, final String moreType) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CourseMoreActivity.class);
                intent.putExtra("moreType", moreType);
                startActivity(intent);
            }
        });
    }

    private void list(View view, int id, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = view.findViewById(id);
        // Without a layout manager a RecyclerView lays out no items; a vertical
        // LinearLayoutManager stacks the rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CoursePresenter();
        mPresenter.initPresenter(new CourseModel(), this);
    }

    @Override
    protected void initData() {
        // Needs mPresenter, so it must run after initPresenter; it also runs as the lecturer
        // list's refresh after a follow change.
        mPresenter.loadCourseDataRequest(UserInfoUtil.getInstance().getUserId(), PAGE_NUM, PAGE_SIZE);
        QuestionAndAnswersListManager.getInstance().request(PAGE_NUM, PAGE_SIZE, "ALL");
    }

    /**
     * 打开学习页或问答页
     */
    public void setIndexStatus(boolean isToLearn, boolean isToAnswer) {
        // Only answer-without-learn picks the question panel: (false, true) gives true, while
        // (true, false), (true, true) and (false, false) all give the course panel.
        showQuestion = isToAnswer && !isToLearn;
        if (courseLayout != null) {
            courseLayout.setVisibility(showQuestion ? View.GONE : View.VISIBLE);
            questionLayout.setVisibility(showQuestion ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void learnBannerList(List<BannerBean> banners) {
        // Collects one cover link per banner in the given order; an empty list updates the banner
        // with no images.
        List<String> images = new ArrayList<>();
        for (BannerBean bannerBean : banners) {
            images.add(bannerBean.getCoverLink());
        }
        banner.update(images);
    }

    @Override
    public void learnRecentCourseList(CourseBean bean) {
        // setNewData replaces the whole list with this page, so rows from an earlier load
        // disappear.
        recentAdapter.setNewData(bean.getDatas());
    }

    @Override
    public void learnPopularLecturer(LecturerBean bean) {
        lecturerAdapter.setNewData(bean.getDatas());
    }

    @Override
    public void learnfindHotCourse(HotCourseBean hotCourse) {
        hotAdapter.setNewData(hotCourse.getDatas());
    }

    /*** 提问：标题、描述和问题类型（类型来自问题类型树）*/
    private void showAskDialog(final List<QuestionsAndAnswersTypeTreeListInfo.DataBean> types) {
        // A new dialog is built on every call, so each arrival of the type tree opens its own
        // dialog.
        final Dialog dialog = new Dialog(getContext(), R.style.widget_dialog);
        dialog.setContentView(R.layout.dialog_ask_question);
        final EditText titleEt = dialog.findViewById(R.id.ask_title_et);
        final EditText contentEt = dialog.findViewById(R.id.ask_content_et);
        final TextView typeTv = dialog.findViewById(R.id.ask_type_tv);
        // A one-element array lets the picker listener write the chosen id into a final local that
        // the submit listener reads; null means no type picked yet.
        final String[] typeId = new String[1];
        typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are added in the same order as types, so the picker's index maps straight
                // back: picking the second name gives options1 = 1 and types.get(1).
                List<String> names = new ArrayList<>();
                for (QuestionsAndAnswersTypeTreeListInfo.DataBean type : types) {
                    names.add(type.getName());
                }
                OptionsPickerView<String> picker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only the first column is used; options2 and options3 are ignored since
                        // only one list is set on the picker.
                        typeId[0] = types.get(options1).getId();
                        typeTv.setText(types.get(options1).getName());
                    }
                }).build();
                picker.setPicker(names);
                picker.show();
            }
        });
        dialog.findViewById(R.id.ask_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked first and then the type; a title of only spaces trims to
                // empty and is refused, while the description may stay empty.
                String title = titleEt.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    CommonToast.getInstance("请输入问题标题").show();
                } else if (typeId[0] == null) {
                    CommonToast.getInstance("请选择问题类型").show();
                } else {
                    dialog.dismiss();
                    LearnQuizCreateIssueManager.getInstance().request(new ArrayList<String>(), title,
                            contentEt.getText().toString().trim(), typeId[0], "ALL");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Branch order matters: the type tree is checked first, a null from the create manager
        // means success, a QuestionAndAnswerBean from any manager fills the list, and a non-empty
        // String is shown as a toast; other values, including null from the other managers, are
        // ignored.
        if (arg instanceof QuestionsAndAnswersTypeTreeListInfo) {
            showAskDialog(((QuestionsAndAnswersTypeTreeListInfo) arg).getData());
        } else if (o instanceof LearnQuizCreateIssueManager && arg == null) {
            CommonToast.getInstance("提问成功").show();
            // Reloads the first page so the new question appears; the result comes back through
            // the QuestionAndAnswerBean branch.
            QuestionAndAnswersListManager.getInstance().request(PAGE_NUM, PAGE_SIZE, "ALL");
        } else if (arg instanceof QuestionAndAnswerBean) {
            questionAdapter.setNewData(((QuestionAndAnswerBean) arg).getDatas());
        } else if (arg instanceof String && !TextUtils.isEmpty((String) arg)) {
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the three addObserver calls of initView, so no manager calls update on this
        // fragment after its views are destroyed.
        QuestionAndAnswersListManager.getInstance().deleteObserver(this);
        LearnQuizTypeTreeListManager.getInstance().deleteObserver(this);
        LearnQuizCreateIssueManager.getInstance().deleteObserver(this);
    }
}
