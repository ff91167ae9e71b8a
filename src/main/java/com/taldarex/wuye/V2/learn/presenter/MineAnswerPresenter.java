/*
 * Loads one page of the user's replies by passing the string page number and size to the model and
 * forwarding the paging bean to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.MineAnswerBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.QuestionsAnswersModel;
import com.taldarex.wuye.V2.learn.view.MineAnswerView;

public class MineAnswerPresenter extends BasePresenter<QuestionsAnswersModel, MineAnswerView> {

    public void pageQueryReplyList(String pageNo, String pageSize) {
        model.pageQueryReplyList(pageNo, pageSize)
                .subscribe(new ResultObserver<PagingBean<MineAnswerBean>>(this) {
                    @Override
                    public void _onNext(PagingBean<MineAnswerBean> mineAnswerBeanPagingBean) {
                        // Skipped when no view is attached, so a response that arrives after the
                        // screen detaches is dropped.
                        if (getView() != null) {
                            getView().pageQueryReplyList(mineAnswerBeanPagingBean);
                        }
                    }
                });
    }
}
