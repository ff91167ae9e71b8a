/*
 * Requests a course package's detail, or starts learning a course within a package, and passes
 * each result to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.CoursePackDetailBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackLearnBean;
import com.taldarex.wuye.V2.learn.model.CoursePacksModel;
import com.taldarex.wuye.V2.learn.view.CoursePackDetailView;

public class CoursePackDetailPresenter extends BasePresenter<CoursePacksModel, CoursePackDetailView> {
    /**
     * Fetches the package detail by its record id; the result is dropped if the view is gone.
     */
    public void courePackDetail(String recordId) {
        model
                .courePackDetail(recordId)
                .subscribe(new ResultObserver<CoursePackDetailBean>(this) {
                    @Override
                    public void _onNext(CoursePackDetailBean coursePackDetailBean) {
                        if (getView() != null) {
                            getView().courePackDetail(coursePackDetailBean);
                        }
                    }
                });
    }
    /**
     * Both ids go to the model unchanged; the view receives the learning bean only if it is still
     * attached.
     */
    public void beginLearnFromCoursePackage(String packageId, String courseId){
        model
                .beginLearnFromCoursePackage(packageId, courseId)
                .subscribe(new ResultObserver<CoursePackLearnBean>(this) {
                    @Override
                    public void _onNext(CoursePackLearnBean coursePackLearnBean) {
                        if (getView()!=null){
                            getView().beginLearnFromCoursePackage(coursePackLearnBean);
                        }
                    }
                });
    }
}
