/*
 * Shows either the user's courses or their learning records in one RecyclerView, switched by two
 * tabs. Both lists come from the MineLearnManger singleton, which this activity observes from
 * initView until onDestroy. showCourses swaps the adapter and requests the matching first page,
 * and update routes each result to an adapter by its type. The Intent extra mineCourseType picks
 * the starting tab.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.CourseMineListOutBean;
import com.taldarex.wuye.V2.learn.bean.CourseMoreItemBean;
import com.taldarex.wuye.V2.learn.bean.CourseRecordBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.manager.MineLearnManger;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Observable;
import java.util.Observer;

/**
 * 我的课程（mineCourseType为“课程”）和学习记录
 */
public class MineCourseActivity extends BaseActivity implements Observer {

    private BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> courseAdapter;
    private BaseQuickAdapter<CourseRecordBean, BaseViewHolder> recordAdapter;
    private RecyclerView recyclerView;
    private MineLearnManger learnManger;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_course;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters share the item_learn_course layout. Course rows show the learning progress
        // in the info line; record rows show status and time there.
        courseAdapter = new BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder>(R.layout.item_learn_course) {
            @Override
            protected void convert(BaseViewHolder helper, CourseMoreItemBean item) {
                helper.setText(R.id.course_name_tv, item.getCourseName())
                        .setText(R.id.course_info_tv, item.getLearnProgress());
            }
        };
        recordAdapter = new BaseQuickAdapter<CourseRecordBean, BaseViewHolder>(R.layout.item_learn_course) {
            @Override
            protected void convert(BaseViewHolder helper, CourseRecordBean item) {
                // The info line is the status, two spaces, then the creation time.
                helper.setText(R.id.course_name_tv, item.getCourseName())
                        .setText(R.id.course_info_tv, item.getLearnStatus() + "  " + item.getCreateTime());
            }
        };
        TextView courseTab = findViewById(R.id.course_tab);
        TextView recordTab = findViewById(R.id.record_tab);
        courseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourses(true);
            }
        });
        recordTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourses(false);
            }
        });
        // The activity stays registered on the shared manager until onDestroy, so every result the
        // manager publishes reaches update, including results for the tab not currently shown.
        learnManger = MineLearnManger.getInstance();
        learnManger.addObserver(this);
    }

    @Override
    public void initData() {
        // Any value other than exactly 课程, including a missing extra, opens the records tab.
        showCourses("课程".equals(getIntent().getStringExtra("mineCourseType")));
    }

    private void showCourses(boolean course) {
        if (course) {
            // The adapter is swapped before the request, so returning to a tab briefly shows that
            // adapter's previous data until the new page arrives.
            recyclerView.setAdapter(courseAdapter);
            learnManger.requestMineCourse("1", "50");
        } else {
            recyclerView.setAdapter(recordAdapter);
            learnManger.requestRecordCourse("1", "50");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable o, Object arg) {
        // CourseMineListOutBean is tested before PagingBean. Any PagingBean goes to the record
        // list through an unchecked cast.
        if (arg instanceof CourseMineListOutBean) {
            courseAdapter.setNewData(((CourseMineListOutBean) arg).getDatas());
        } else if (arg instanceof PagingBean) {
            recordAdapter.setNewData(((PagingBean<CourseRecordBean>) arg).getDatas());
        } else if (arg instanceof String && !TextUtils.isEmpty((String) arg)) {
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        learnManger.deleteObserver(this);
    }
}
