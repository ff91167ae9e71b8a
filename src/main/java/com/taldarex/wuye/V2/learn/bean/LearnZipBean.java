/*
 * Bundles four separately fetched results, all passed to the constructor. With no setters, the
 * references cannot be replaced afterward, though the objects they point to stay mutable.
 * Arguments are stored unchecked, so a null input stays null, and this class does not implement
 * Serializable.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.util.List;

/**
 * 学习首页的四个请求合并后的结果
 */
public class LearnZipBean {

    private List<BannerBean> bannerBeans;
    private CourseBean courseBean;
    private HotCourseBean hotCourseBean;
    private LecturerBean lecturerBean;

    public LearnZipBean(List<BannerBean> bannerBeans, CourseBean courseBean, HotCourseBean hotCourseBean, LecturerBean lecturerBean) {
        this.bannerBeans = bannerBeans;
        this.courseBean = courseBean;
        this.hotCourseBean = hotCourseBean;
        this.lecturerBean = lecturerBean;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public HotCourseBean getHotCourseBean() {
        return hotCourseBean;
    }

    public LecturerBean getLecturerBean() {
        return lecturerBean;
    }
}
