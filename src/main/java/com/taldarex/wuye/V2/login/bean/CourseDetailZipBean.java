/*
 * Groups three results into one object whose references are set once in the constructor and have
 * no setters; unlike its parts it is not Serializable.
 */
package com.taldarex.wuye.V2.login.bean;

import com.taldarex.wuye.V2.learn.bean.CourseCatalogBean;
import com.taldarex.wuye.V2.learn.bean.CourseDetailBean2;

/**
 * 课程详情、简介、目录三个请求合并后的结果
 */
public class CourseDetailZipBean {

    private CourseDetailBean2 courseDetailBean2;
    private CourseIntroduceBean courseIntroduceBean;
    private CourseCatalogBean courseCatalogBean;

    /**
     * Stores the three arguments as given, with no null checks, so a getter returns null for a
     * missing part.
     */
    public CourseDetailZipBean(CourseDetailBean2 courseDetailBean2, CourseIntroduceBean courseIntroduceBean, CourseCatalogBean courseCatalogBean) {
        this.courseDetailBean2 = courseDetailBean2;
        this.courseIntroduceBean = courseIntroduceBean;
        this.courseCatalogBean = courseCatalogBean;
    }

    public CourseDetailBean2 getCourseDetailBean2() {
        return courseDetailBean2;
    }

    public CourseIntroduceBean getCourseIntroduceBean() {
        return courseIntroduceBean;
    }

    public CourseCatalogBean getCourseCatalogBean() {
        return courseCatalogBean;
    }
}
