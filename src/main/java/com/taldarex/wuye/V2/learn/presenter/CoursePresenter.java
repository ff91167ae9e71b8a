/*
 * Loads the course home screen's four data sets with a single zipped request. It validates each
 * response code, then passes the banner list, the recent courses, the hot courses and the popular
 * lecturers to the view in that order.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.RxApi.ErrorResponse;
import com.taldarex.wuye.V2.learn.bean.BannerBean;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;
import com.taldarex.wuye.V2.learn.bean.LearnZipBean;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;
import com.taldarex.wuye.V2.learn.model.CourseModel;
import com.taldarex.wuye.V2.learn.view.CourseHomeView;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.List;

public class CoursePresenter extends BasePresenter<CourseModel, CourseHomeView> {

    public void loadCourseDataRequest(String userId, String pageNum, String pageSize) {

        // The banner request takes only userId; the other three use the same page number and page
        // size. zip emits once all four requests have each produced a result.
        Observable.zip(
                model.learnBannerListZip(userId),
                model.learnRecentCourseListZip(userId, pageNum, pageSize),
                model.learnfindHotCourseZip(userId, pageNum, pageSize),
                model.learnPopularLecturerZip(userId, pageNum, pageSize),
                new Function4<HttpResult<List<BannerBean>>,
                        HttpResult<CourseBean>,
                        HttpResult<HotCourseBean>,
                        HttpResult<LecturerBean>, LearnZipBean>() {
                    @Override
                    public LearnZipBean apply(HttpResult<List<BannerBean>> bannerBeans,
                                              HttpResult<CourseBean> courseBean,
                                              HttpResult<HotCourseBean> hotCourseBean,
                                              HttpResult<LecturerBean> lecturerBean) throws Exception {
                        // The checks run in argument order. The first response whose code is not
                        // 200 is thrown as an ErrorResponse, so the observer's error path runs and
                        // none of the four view methods is called.
                        if (bannerBeans.getCode() != 200) {
                            throw new ErrorResponse(bannerBeans);
                        }
                        if (courseBean.getCode() != 200) {
                            throw new ErrorResponse(courseBean);
                        }
                        if (hotCourseBean.getCode() != 200) {
                            throw new ErrorResponse(hotCourseBean);
                        }
                        if (lecturerBean.getCode() != 200) {
                            throw new ErrorResponse(lecturerBean);
                        }
                        return new LearnZipBean(bannerBeans.getData(),
                                courseBean.getData(),
                                hotCourseBean.getData(), lecturerBean.getData());
                    }
                }).subscribe(new ResultObserver<LearnZipBean>(this) {
            @Override
            public void _onNext(LearnZipBean learnZipBean) {
                CourseHomeView courseHomeView = getView();
                // All four view updates are skipped together if the view has detached.
                if (courseHomeView != null) {
                    courseHomeView.learnBannerList(learnZipBean.getBannerBeans());
                    courseHomeView.learnRecentCourseList(learnZipBean.getCourseBean());
                    courseHomeView.learnfindHotCourse(learnZipBean.getHotCourseBean());
                    courseHomeView.learnPopularLecturer(learnZipBean.getLecturerBean());
                }
            }
        });
    }

}
