/*
 * Loads one page of the user's adopted answers. pageNo and pageSize go to the model unchanged as
 * strings, and the resulting paging bean is handed to the view. Delivery is skipped when the view
 * has detached, and thread choice is left to the model's observable.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.MineAdoptBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.QuestionsAnswersModel;
import com.taldarex.wuye.V2.learn.view.MineAdoptView;

public class MineAdoptPresenter extends BasePresenter<QuestionsAnswersModel, MineAdoptView> {
    public void pageQueryAdoptList(String pageNo, String pageSize) {
        model.pageQueryAdoptList(pageNo, pageSize)
                .subscribe(new ResultObserver<PagingBean<MineAdoptBean>>(this) {
                    @Override
                    public void _onNext(PagingBean<MineAdoptBean> mineAdoptBeanPagingBean) {
                        if (getView() != null) {
                            getView().pageQueryAdoptList(mineAdoptBeanPagingBean);
                        }
                    }
                });
    }
}
