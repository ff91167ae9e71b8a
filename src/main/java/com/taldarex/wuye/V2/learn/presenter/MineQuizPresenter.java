/*
 * Serves two screens from one presenter typed on BaseView: paging the user's suggested questions
 * and deleting one. Each result is delivered through an instanceof check. A view gets a callback
 * only if it implements the matching interface, MineQuizView for the list and DeleteQuizView for
 * deletion.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.MineQuizBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.QuestionsAnswersModel;
import com.taldarex.wuye.V2.learn.view.DeleteQuizView;
import com.taldarex.wuye.V2.learn.view.MineQuizView;

public class MineQuizPresenter extends BasePresenter<QuestionsAnswersModel, BaseView> {
    public void pageQuerySuggestedList(String pageNo, String pageSize) {
        model.pageQuerySuggestedList(pageNo, pageSize)
                .subscribe(new ResultObserver<PagingBean<MineQuizBean>>(this) {
                    @Override
                    public void _onNext(PagingBean<MineQuizBean> mineQuizBeanPagingBean) {
                        if (getView() instanceof MineQuizView)
                            ((MineQuizView) getView()).pageQuerySuggestedList(mineQuizBeanPagingBean);
                    }
                });
    }

    /**
     * 删除问题
     *
     * @param suggestedId 问题id
     */
    public void deleteQuiz(String suggestedId) {
        model.deleteQuiz(suggestedId)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String s) {
                        // instanceof is false for a null view, so this check also covers a
                        // detached view. A view without DeleteQuizView gets nothing.
                        if (getView() instanceof DeleteQuizView)
                            ((DeleteQuizView) getView()).deleteQuiz(s);
                    }
                });
    }
}
