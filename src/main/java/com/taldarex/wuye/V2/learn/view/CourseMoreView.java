/*
 * Callback contract for a course listing screen that receives recent courses or hot courses as
 * beans.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;

public interface CourseMoreView extends BaseView{

    void learnRecentCourseList(CourseBean bean);

    void learnfindHotCourse(HotCourseBean hotCourse);
}
