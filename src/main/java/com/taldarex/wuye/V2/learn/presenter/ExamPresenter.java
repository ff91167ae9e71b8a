/*
 * Fetches one page of exams and passes the paged result to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.LearnEvaluationBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.ExamModel;
import com.taldarex.wuye.V2.learn.view.ExamView;

public class ExamPresenter extends BasePresenter<ExamModel, ExamView> {
    public void getExamList(int pageNum, int pageSize) {
        model
                .getExamList(pageNum,pageSize)
                .subscribe(new ResultObserver<PagingBean<LearnEvaluationBean>>(this) {
                    @Override
                    public void _onNext(PagingBean<LearnEvaluationBean> learnEvaluationBeanPagingBean) {
                        // The view is read once into a local variable, so the null check and the
                        // call use the same reference.
                        ExamView examView = getView();
                        if (examView!=null){
                            examView.getExamList(learnEvaluationBeanPagingBean);
                        }
                    }
                });
    }
}
