/*
 * Builds the course and lecturer list adapters and sends follow requests. A lecturer row's label
 * calls concernLecturer, which listens once on the shared QuestionDetailManager and runs the
 * caller's refresh on success, so the label changes only after the caller reloads its data.
 */
package com.taldarex.wuye.V2.learn.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.activity.CourseDetailActivity;
import com.taldarex.wuye.V2.learn.bean.CourseMoreItemBean;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;
import com.taldarex.wuye.V2.learn.manager.QuestionDetailManager;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Observable;
import java.util.Observer;

/**
 * 学习页与“更多”页共用的课程列表、讲师列表（关注/已关注）及关注讲师
 */
public class LearnAdapters {

    /*** 课程列表，点击打开课程详情*/
    public static BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> courseAdapter(final Context context) {
        // Held in a final local so the click listener can read the clicked item from it.
        final BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> adapter = new BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder>(R.layout.item_learn_course) {
            @Override
            protected void convert(BaseViewHolder helper, CourseMoreItemBean item) {
                helper.setText(R.id.course_name_tv, item.getCourseName())
                        .setText(R.id.course_info_tv, item.getLecturerName() + "  " + item.getLearnNum() + "人学习");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // context starts the activity directly, so it should be an Activity; other
                // contexts need FLAG_ACTIVITY_NEW_TASK, which is not set here.
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("courseId", adapter.getItem(position).getId());
                context.startActivity(intent);
            }
        });
        return adapter;
    }

    /*** 讲师列表，点“关注/已关注”关注或取消关注，成功后执行 refresh*/
    public static BaseQuickAdapter<LecturerBean.DatasBean, BaseViewHolder> lecturerAdapter(final Runnable refresh) {
        final BaseQuickAdapter<LecturerBean.DatasBean, BaseViewHolder> adapter = new BaseQuickAdapter<LecturerBean.DatasBean, BaseViewHolder>(R.layout.item_learn_lecturer) {
            @Override
            protected void convert(BaseViewHolder helper, LecturerBean.DatasBean item) {
                // addOnClickListener makes the label report through the child-click listener below
                // instead of the row click.
                helper.setText(R.id.lecturer_name_tv, item.getName())
                        .setText(R.id.lecturer_profession_tv, item.getProfession())
                        .setText(R.id.concern_tv, item.isConcern() ? "已关注" : "关注")
                        .addOnClickListener(R.id.concern_tv);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // The same call serves both follow and unfollow; the label shows isConcern from
                // the data, so it flips only after refresh reloads it.
                concernLecturer(adapter.getItem(position).getId(), refresh);
            }
        });
        return adapter;
    }

    /*** 关注或取消关注讲师，成功后执行 done*/
    public static void concernLecturer(String lecturerId, final Runnable done) {
        QuestionDetailManager manager = QuestionDetailManager.getInstance();
        // Registers before sending so the reply cannot be missed, and reacts to the very next
        // notification from the shared manager, whichever request caused it.
        manager.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Removes itself first so it fires once; java.util.Observable notifies from a copy
                // of its observer list, so removing during update is allowed.
                o.deleteObserver(this);
                // A String is an error message to show; any other value, null included, counts as
                // success and runs done.
                if (arg instanceof String) {
                    CommonToast.getInstance((String) arg).show();
                } else {
                    done.run();
                }
            }
        });
        manager.concernLecturer(lecturerId);
    }
}
