/*
 * Wraps four question-and-answer calls on the learn service: paged lists of the user's replies,
 * questions and adopted answers, plus deleting a question by id. Each call goes through
 * ObservableUtil.dataOrErrorOnUi, and the three list calls build the same two-key paging map.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.MineAdoptBean;
import com.taldarex.wuye.V2.learn.bean.MineAnswerBean;
import com.taldarex.wuye.V2.learn.bean.MineQuizBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QuestionsAnswersModel extends IBaseModel {

    private LearnService mApiService;

    public QuestionsAnswersModel() {
        mApiService = NewNetApi.createService(LearnService.class, 1);
    }

    /**
     * 我的回答 分页
     */
    public Observable<PagingBean<MineAnswerBean>> pageQueryReplyList(String pageSize, String pageNum) {
        // Paging values arrive as strings and are stored unchanged, so the caller must pass
        // numeric text. A null argument is stored as a null map value.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return ObservableUtil.dataOrErrorOnUi(mApiService.pageQueryReplyList(map));
    }

    /**
     * 我的提问
     */
    public Observable<PagingBean<MineQuizBean>> pageQuerySuggestedList(String pageSize, String pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return ObservableUtil.dataOrErrorOnUi(mApiService.pageQuerySuggestedList(map));
    }


    /**
     * 我的采纳
     */
    public Observable<PagingBean<MineAdoptBean>> pageQueryAdoptList(String pageSize, String pageNum) {
        // The insertion order differs from the other two list methods but has no effect on a
        // HashMap's contents.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        return ObservableUtil.dataOrErrorOnUi(mApiService.pageQueryAdoptList(map));
    }

    /**
     * 删除提问
     */
    public Observable<String> deleteQuiz(String id) {
        // The id is forwarded as given, with no check for null or empty.
        return ObservableUtil.dataOrErrorOnUi(mApiService.deleteQuiz(id));
    }
}
