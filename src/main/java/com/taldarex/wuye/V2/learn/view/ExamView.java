/*
 * Callback contract through which a screen receives one page of learn evaluation entries in a
 * paging bean.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.LearnEvaluationBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface ExamView  extends BaseView{


    void getExamList(PagingBean<LearnEvaluationBean> examList);

}
