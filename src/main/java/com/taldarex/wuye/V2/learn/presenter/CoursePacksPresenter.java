/*
 * Fetches one page of course packages and passes the paged result to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.CoursePackBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.CoursePacksModel;
import com.taldarex.wuye.V2.learn.view.CoursePacksView;

public class CoursePacksPresenter extends BasePresenter<CoursePacksModel, CoursePacksView> {
    /**
     * All three arguments are passed through as strings. The view method is courePacklist, while
     * this presenter method is named courePackagelist.
     */
    public void courePackagelist(String pageNum, String pageSize, String is_get_course) {
        model
                .courePacklist(pageNum, pageSize, is_get_course)
                .subscribe(new ResultObserver<PagingBean<CoursePackBean>>(this) {
                    @Override
                    public void _onNext(PagingBean<CoursePackBean> pagingBean) {
                        if (getView() != null) {
                            getView().courePacklist(pagingBean);
                        }
                    }
                });
    }
}
