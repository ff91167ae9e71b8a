/*
 * Shows one course, named by the courseId extra: its header, introduction, chapter list and
 * comments. Two presenters work side by side: CourseDetailPresenter loads the course data, and
 * CourseCataloguePresenter starts chapters, checks courseware, downloads files and records
 * completion. initView builds the two lists, initPresenter creates both presenters, and initData
 * sends the requests. Results come back through the CourseDetailView and CourseCatalogueView
 * callbacks, which fill the adapters and text views. Comments are read straight from a new
 * CourseModel instead of through a presenter.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.bean.CourseBeginLearnBean;
import com.taldarex.wuye.V2.learn.bean.CourseCatalogBean;
import com.taldarex.wuye.V2.learn.bean.CourseDetailBean2;
import com.taldarex.wuye.V2.learn.bean.CourseLearnCompleteBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentInfo;
import com.taldarex.wuye.V2.learn.model.CourseCatalogueModel;
import com.taldarex.wuye.V2.learn.model.CourseModel;
import com.taldarex.wuye.V2.learn.presenter.CourseCataloguePresenter;
import com.taldarex.wuye.V2.learn.presenter.CourseDetailPresenter;
import com.taldarex.wuye.V2.learn.view.CourseCatalogueView;
import com.taldarex.wuye.V2.learn.view.CourseDetailView;
import com.taldarex.wuye.V2.login.bean.CourseDirectoryVOListBean;
import com.taldarex.wuye.V2.login.bean.CourseIntroduceBean;
import com.taldarex.wuye.widget.CommonToast;

/**
 * 课程详情：简介、目录与评论；学习章节（图文、PDF、视频），下载课件，完成学习
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements CourseDetailView, CourseCatalogueView {

    /**
     * A second presenter beside mPresenter. It serves the CourseCatalogueView callbacks and is
     * released explicitly in onDestroy.
     */
    private CourseCataloguePresenter cataloguePresenter;
    private BaseQuickAdapter<CourseDirectoryVOListBean, BaseViewHolder> chapterAdapter;
    /**
     * Read once in initView, then reused by initData and the complete button. It is null when the
     * extra is absent.
     */
    private String courseId;
    private BaseQuickAdapter<QusetionCommentBean, BaseViewHolder> commentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {
        courseId = getIntent().getStringExtra("courseId");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter = new BaseQuickAdapter<CourseDirectoryVOListBean, BaseViewHolder>(R.layout.item_course_chapter) {
            @Override
            protected void convert(BaseViewHolder helper, CourseDirectoryVOListBean item) {
                // The download button is visible only when the chapter type is exactly 视频 or PDF.
                // Every row gets both buttons registered as child click targets.
                helper.setText(R.id.chapter_name_tv, item.getName())
                        .setText(R.id.chapter_type_tv, item.getType())
                        .setVisible(R.id.chapter_download_btn, "视频".equals(item.getType()) || "PDF".equals(item.getType()))
                        .addOnClickListener(R.id.chapter_learn_btn)
                        .addOnClickListener(R.id.chapter_download_btn);
            }
        };
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseDirectoryVOListBean chapter = chapterAdapter.getItem(position);
                // Any child click other than the learn button is handled as a download. This holds
                // because only these two ids are registered as click targets.
                if (view.getId() == R.id.chapter_learn_btn) {
                    // The begin-learning record is sent, and the courseware check runs straight
                    // after it without waiting for the reply; beginLearnFromCourse below does
                    // nothing with that reply.
                    cataloguePresenter.beginLearnFromCourse(chapter.getId());
                    cataloguePresenter.checkCourseware(chapter, CourseDetailActivity.this);
                } else {
                    cataloguePresenter.downloadFile(chapter, CourseDetailActivity.this);
                }
            }
        });
        recyclerView.setAdapter(chapterAdapter);
        RecyclerView commentList = findViewById(R.id.comment_list);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new BaseQuickAdapter<QusetionCommentBean, BaseViewHolder>(R.layout.item_learn_course) {
            @Override
            protected void convert(BaseViewHolder helper, QusetionCommentBean item) {
                // The row header joins the author name and the creation time with two spaces.
                helper.setText(R.id.course_name_tv, item.getCreateUserName() + "  " + item.getCreateTime())
                        .setText(R.id.course_info_tv, item.getContent());
            }
        };
        commentList.setAdapter(commentAdapter);
        findViewById(R.id.learn_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion is reported for the current user id. The reward text in the reply is
                // shown by learnComplete.
                cataloguePresenter.learnComplete(courseId, UserInfoUtil.getInstance().getUserId());
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new CourseDetailPresenter();
        mPresenter.initPresenter(new CourseModel(), this);
        cataloguePresenter = new CourseCataloguePresenter();
        cataloguePresenter.initPresenter(new CourseCatalogueModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.learnCourseDetail(courseId, "COURSE", null);
        // Only page 1 with up to 50 comments is requested, so any comments beyond the fiftieth are
        // not shown. Only _onNext is handled here.
        new CourseModel().learnCourseReply(courseId, "1", "50").subscribe(new ResultObserver<QusetionCommentInfo>(mPresenter, false) {
            @Override
            public void _onNext(QusetionCommentInfo info) {
                commentAdapter.setNewData(info.getDatas());
            }
        });
    }

    /**
     * The info line joins the lecturer name and the learner count, for example lecturer name, two
     * spaces, then 12 becomes 12人学习.
     */
    @Override
    public void learnCourseDetail(CourseDetailBean2 bean) {
        ((TextView) findViewById(R.id.course_name_tv)).setText(bean.getCourseName());
        ((TextView) findViewById(R.id.course_info_tv)).setText(bean.getLecturerName() + "  " + bean.getLearnNum() + "人学习");
    }

    @Override
    public void learnCourseIntroduce(CourseIntroduceBean bean) {
        ((TextView) findViewById(R.id.introduction_tv)).setText(bean.getIntroduction());
    }

    @Override
    public void learnCourseCatalogBean(CourseCatalogBean bean) {
        chapterAdapter.setNewData(bean.getCourseDirectoryVOList());
    }

    @Override
    public void learnComplete(CourseLearnCompleteBean bean) {
        // An empty or null reward gives the plain message. Otherwise the reward text is appended,
        // so a reward of 5积分 shows 学习完成，获得5积分.
        CommonToast.getInstance(TextUtils.isEmpty(bean.getReward()) ? "已完成学习" : "学习完成，获得" + bean.getReward()).show();
    }

    /**
     * Required by CourseCatalogueView; the begin-learning reply is not used on this screen.
     */
    @Override
    public void beginLearnFromCourse(CourseBeginLearnBean bean) {
    }

    @Override
    public void startPlay(CourseDirectoryVOListBean bean, String token) {
        // The token from the catalogue presenter is handed to the video screen as its path extra.
        // The chapter bean is not used.
        Intent intent = new Intent(this, VideoViewZoomActivity.class);
        intent.putExtra("path", token);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only cataloguePresenter is released in this method; mPresenter is not touched here.
        cataloguePresenter.onDestroy();
    }
}
