/*
 * Loads a course detail page by running three model requests together and merging their results.
 * Observable.zip waits for one result from each request and checks each response code. It then
 * packs the three data parts into a CourseDetailZipBean, which the view receives in three calls.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.RxApi.ErrorResponse;
import com.taldarex.wuye.V2.learn.bean.CourseCatalogBean;
import com.taldarex.wuye.V2.learn.bean.CourseDetailBean2;
import com.taldarex.wuye.V2.learn.model.CourseModel;
import com.taldarex.wuye.V2.learn.view.CourseDetailView;
import com.taldarex.wuye.V2.login.bean.CourseDetailZipBean;
import com.taldarex.wuye.V2.login.bean.CourseIntroduceBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

public class CourseDetailPresenter extends BasePresenter<CourseModel, CourseDetailView> {
    public void learnCourseDetail(String recordId, String userId, String companyId) {
        // The zipper runs only after all three requests have emitted; a failure in any one of them
        // ends the stream without a combined value.
        Observable.zip(model.learnCourseDetailZip(recordId, userId, companyId),
                model.learnCourseIntroductionZip(recordId),
                model.learnCourseDirectoryZip(recordId, userId, companyId),
                new Function3<HttpResult<CourseDetailBean2>, HttpResult<CourseIntroduceBean>, HttpResult<CourseCatalogBean>, CourseDetailZipBean>() {
                    @Override
                    public CourseDetailZipBean apply(HttpResult<CourseDetailBean2> courseDetailBeanHttpResult, HttpResult<CourseIntroduceBean> courseIntroduceBean, HttpResult<CourseCatalogBean> courseCatalogBeanHttpResult) throws Exception {
                        // Codes are checked in order: detail, then introduction, then catalogue.
                        // The first code other than 200 is thrown as an ErrorResponse, which
                        // reaches the ResultObserver as an error instead of _onNext.
                        if (courseDetailBeanHttpResult.getCode() != 200) {
                            throw new ErrorResponse(courseDetailBeanHttpResult);
                        }
                        if (courseIntroduceBean.getCode() != 200) {
                            throw new ErrorResponse(courseIntroduceBean);
                        }
                        if (courseCatalogBeanHttpResult.getCode() != 200) {
                            throw new ErrorResponse(courseCatalogBeanHttpResult);
                        }
                        return new CourseDetailZipBean(courseDetailBeanHttpResult.getData(),
                                courseIntroduceBean.getData(), courseCatalogBeanHttpResult.getData());
                    }
                }).subscribe(new ResultObserver<CourseDetailZipBean>(this) {
            @Override
            public void _onNext(CourseDetailZipBean courseDetailZipBean) {
                CourseDetailView courseDetailView = getView();
                // The three view calls run only if the view is still attached, in the order
                // detail, introduction, catalogue.
                if (courseDetailView != null) {
                    courseDetailView.learnCourseDetail(courseDetailZipBean.getCourseDetailBean2());
                    courseDetailView.learnCourseIntroduce(courseDetailZipBean.getCourseIntroduceBean());
                    courseDetailView.learnCourseCatalogBean(courseDetailZipBean.getCourseCatalogBean());
                }
            }

        });
    }
}
