/*
 * Callback contract for a course detail screen. The screen receives the course detail, its
 * introduction and its catalog as three separate beans, each through its own method.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.CourseCatalogBean;
import com.taldarex.wuye.V2.learn.bean.CourseDetailBean2;
import com.taldarex.wuye.V2.login.bean.CourseIntroduceBean;

public interface CourseDetailView extends BaseView {

    void learnCourseDetail(CourseDetailBean2 bean);

    void learnCourseIntroduce(CourseIntroduceBean bean);

    void learnCourseCatalogBean(CourseCatalogBean bean);

}
