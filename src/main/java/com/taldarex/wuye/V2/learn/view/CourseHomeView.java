/*
 * Callback contract for a course home screen that receives four separate results, each through its
 * own method: a list of banners, recent courses, popular lecturers and hot courses.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.BannerBean;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;

import java.util.List;

public interface CourseHomeView extends BaseView {

    void learnBannerList(List<BannerBean> banner);

    void learnRecentCourseList(CourseBean bean);

    void learnPopularLecturer(LecturerBean bean);

    void learnfindHotCourse(HotCourseBean hotCourse);
}
