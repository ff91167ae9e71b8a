/*
 * Callback contract for a course catalogue screen. It reports learning completion and learning
 * start, and it hands over a directory entry with a token so playback can begin.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.CourseBeginLearnBean;
import com.taldarex.wuye.V2.learn.bean.CourseLearnCompleteBean;
import com.taldarex.wuye.V2.login.bean.CourseDirectoryVOListBean;

public interface CourseCatalogueView extends BaseView{


    void learnComplete(CourseLearnCompleteBean bean);

    void beginLearnFromCourse(CourseBeginLearnBean bean);
    void startPlay(CourseDirectoryVOListBean bean, String token);
}
