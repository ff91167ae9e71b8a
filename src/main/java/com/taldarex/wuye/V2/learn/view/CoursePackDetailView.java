/*
 * Callback contract for a course pack detail screen. It receives the pack details and the result
 * of beginning to learn from that pack.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.CoursePackDetailBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackLearnBean;

public interface CoursePackDetailView extends BaseView {

    void courePackDetail(CoursePackDetailBean bean);

    void beginLearnFromCoursePackage(CoursePackLearnBean bean);

}
