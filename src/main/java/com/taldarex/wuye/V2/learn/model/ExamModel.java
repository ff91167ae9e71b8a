/*
 * Fetches one page of exam evaluations as a PagingBean of LearnEvaluationBean, unwrapped by
 * ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.LearnEvaluationBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

public class ExamModel extends IBaseModel {
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    public Observable<PagingBean<LearnEvaluationBean>> getExamList(int pageNum, int pageSize) {
        // The arguments reach the service as pageSize then pageNum, the reverse of this method's
        // own parameter order.
        return ObservableUtil.dataOrErrorOnUi(mLearnService.getExamList(pageSize, pageNum));
    }
}
