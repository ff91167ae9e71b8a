/*
 * Wraps a course's directory as a list of CourseDirectoryVOListBean, a type from the login
 * package. The list is stored and returned as is, so it is null when unset.
 */
package com.taldarex.wuye.V2.learn.bean;

import com.taldarex.wuye.V2.login.bean.CourseDirectoryVOListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程目录
 */
public class CourseCatalogBean implements Serializable {

    private List<CourseDirectoryVOListBean> courseDirectoryVOList;

    public List<CourseDirectoryVOListBean> getCourseDirectoryVOList() {
        return courseDirectoryVOList;
    }

    public void setCourseDirectoryVOList(List<CourseDirectoryVOListBean> courseDirectoryVOList) {
        this.courseDirectoryVOList = courseDirectoryVOList;
    }

}
