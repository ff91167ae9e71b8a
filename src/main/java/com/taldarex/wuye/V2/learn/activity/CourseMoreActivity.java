/*
 * Lists more courses or lecturers, and moreType decides the title, the visible list and the data
 * source. Recent and hot courses come back through CourseMorePresenter's view callbacks.
 * Lecturers, course types and type or name searches come from CourseMoreManger and a kept
 * CourseListManger instance, which push results to update. update tells results apart only by the
 * argument's class, so both managers share one handler. Any moreType other than recent, hot or
 * lecturer, including a missing extra, takes the type branch in initData and the 课程分类 title, but
 * the search bar and type list show only when it is exactly type.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.bean.CourseAuthorOutBean;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.CourseMoreItemBean;
import com.taldarex.wuye.V2.learn.bean.CourseMoreResultBean;
import com.taldarex.wuye.V2.learn.bean.CourseTypeBean;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;
import com.taldarex.wuye.V2.learn.manager.CourseListManger;
import com.taldarex.wuye.V2.learn.manager.CourseMoreManger;
import com.taldarex.wuye.V2.learn.model.CourseModel;
import com.taldarex.wuye.V2.learn.presenter.CourseMorePresenter;
import com.taldarex.wuye.V2.learn.util.LearnAdapters;
import com.taldarex.wuye.V2.learn.view.CourseMoreView;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.CustomTitle;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 学习页的“更多”：最近课程、热门课程、课程分类（按类型和名称查课程）、专业讲师（可关注）。
 * 打开哪一种由 moreType（recent / hot / type / lecturer）决定。
 */
public class CourseMoreActivity extends BaseActivity<CourseMorePresenter> implements CourseMoreView, Observer {

    /**
     * Every request asks for page 1 of at most 50 items with visibility ALL; later pages are not
     * fetched.
     */
    private static final String PAGE_NUM = "1";
    private static final String PAGE_SIZE = "50";
    private static final String VISIBILITY = "ALL";
    private String moreType;
    /**
     * Null until a type is tapped, so the first course load in the type view sends a null type id.
     */
    private String courseTypeId;
    private RecyclerView mRecyclerView;
    private EditText searchEdit;
    private BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> courseAdapter;
    private BaseQuickAdapter<CourseTypeBean, BaseViewHolder> typeAdapter;
    private BaseQuickAdapter<LecturerBean.DatasBean, BaseViewHolder> lecturerAdapter;
    private CourseListManger courseListManger;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_more;
    }

    @Override
    public void initView() {
        moreType = getIntent().getStringExtra("moreType");
        CustomTitle title = findViewById(R.id.mTitle_layout);
        // The title is picked by moreType, and anything unmatched falls through to 课程分类.
        title.setContentTitle("recent".equals(moreType) ? "最近课程" : "hot".equals(moreType) ? "热门课程"
                : "lecturer".equals(moreType) ? "专业讲师" : "课程分类");
        // The search bar and the horizontal type list show only in the type view.
        boolean byType = "type".equals(moreType);
        findViewById(R.id.search_layout).setVisibility(byType ? View.VISIBLE : View.GONE);
        searchEdit = findViewById(R.id.search_input_edit);
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search uses whichever type was last tapped together with the current text.
                loadCourses();
            }
        });
        RecyclerView typeList = findViewById(R.id.type_list);
        typeList.setVisibility(byType ? View.VISIBLE : View.GONE);
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new BaseQuickAdapter<CourseTypeBean, BaseViewHolder>(R.layout.item_course_type) {
            @Override
            protected void convert(BaseViewHolder helper, CourseTypeBean item) {
                helper.setText(R.id.type_name_tv, item.getTypeName());
            }
        };
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped type stays selected for later searches, and courses reload at once
                // with the current search text.
                courseTypeId = typeAdapter.getItem(position).getId();
                loadCourses();
            }
        });
        typeList.setAdapter(typeAdapter);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = LearnAdapters.courseAdapter(this);
        // The lecturer adapter runs this callback to rerun initData, which reloads the lecturer
        // list.
        lecturerAdapter = LearnAdapters.lecturerAdapter(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        // Only one of the two adapters is attached, but both are built so update can fill
        // whichever one a result belongs to.
        mRecyclerView.setAdapter("lecturer".equals(moreType) ? lecturerAdapter : courseAdapter);
        CourseMoreManger.getInstance().addObserver(this);
        // CourseListManger.getInstance() makes a new manager each time: keep the one observed
        courseListManger = CourseListManger.getInstance();
        // Both managers are observed in every mode, not only the one the current mode uses.
        courseListManger.addObserver(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new CourseMorePresenter();
        mPresenter.initPresenter(new CourseModel(), this);
    }

    @Override
    public void initData() {
        String userId = UserInfoUtil.getInstance().getUserId();
        if ("recent".equals(moreType)) {
            mPresenter.learnRecentCourseList(userId, PAGE_NUM, PAGE_SIZE);
        } else if ("hot".equals(moreType)) {
            mPresenter.learnfindHotCourse(userId, PAGE_NUM, PAGE_SIZE);
        } else if ("lecturer".equals(moreType)) {
            courseListManger.requestLecturer(PAGE_NUM, PAGE_SIZE);
        } else {
            // The type view asks for the type list and, without waiting for it, for courses with
            // no type chosen yet.
            CourseMoreManger.getInstance().request(VISIBILITY);
            loadCourses();
        }
    }

    /*** 按所选类型和搜索内容查课程*/
    private void loadCourses() {
        // Surrounding spaces are trimmed from the search text, and an empty box is sent as an
        // empty string.
        CourseMoreManger.getInstance().request(PAGE_NUM, PAGE_SIZE, VISIBILITY, courseTypeId,
                searchEdit.getText().toString().trim());
    }

    @Override
    public void learnRecentCourseList(CourseBean bean) {
        courseAdapter.setNewData(bean.getDatas());
    }

    @Override
    public void learnfindHotCourse(HotCourseBean hotCourse) {
        courseAdapter.setNewData(hotCourse.getDatas());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable o, Object arg) {
        // Each branch checks a different class. Any List notified by either manager is taken to be
        // a list of CourseTypeBean.
        if (arg instanceof CourseMoreResultBean) {
            courseAdapter.setNewData(((CourseMoreResultBean) arg).getDatas());
        } else if (arg instanceof CourseAuthorOutBean) {
            lecturerAdapter.setNewData(((CourseAuthorOutBean) arg).getDatas());
        } else if (arg instanceof List) {
            typeAdapter.setNewData((List<CourseTypeBean>) arg);
        } else if (arg instanceof String && !TextUtils.isEmpty((String) arg)) {
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CourseMoreManger.getInstance().deleteObserver(this);
        // Removes the same instance registered in initView.
        courseListManger.deleteObserver(this);
    }
}
