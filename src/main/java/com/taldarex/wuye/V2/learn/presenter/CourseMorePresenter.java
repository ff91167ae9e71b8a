/*
 * Fetches one page of recent courses or one page of hot courses for a user and passes the result
 * to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;
import com.taldarex.wuye.V2.learn.model.CourseModel;
import com.taldarex.wuye.V2.learn.view.CourseMoreView;

public class CourseMorePresenter extends BasePresenter<CourseModel, CourseMoreView> {
    /**
     * The page number and page size are passed to the model unchanged, as strings.
     */
    public void learnRecentCourseList(String userId, String pageNum, String pageSize) {
        model
                .learnRecentCourseList(userId, pageNum, pageSize)
                .subscribe(new ResultObserver<CourseBean>(this) {
                    @Override
                    public void _onNext(CourseBean courseBean) {
                        // The null check drops the result when the view has detached before the
                        // response arrives.
                        if (getView() != null) {
                            getView().learnRecentCourseList(courseBean);
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as learnRecentCourseList, using the hot-course request.
     */
    public void learnfindHotCourse(String userId, String pageNum, String pageSize) {
        model
                .learnfindHotCourse(userId, pageNum, pageSize)
                .subscribe(new ResultObserver<HotCourseBean>(this) {
                    @Override
                    public void _onNext(HotCourseBean hotCourseBean) {
                        if (getView() != null) {
                            getView().learnfindHotCourse(hotCourseBean);
                        }
                    }
                });
    }
}
