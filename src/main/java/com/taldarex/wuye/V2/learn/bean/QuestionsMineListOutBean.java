/*
 * Holds one page of question entries, using QuestionAndAnswerBean.DatasBean as the element type so
 * it shares that class's fields, plus a total that is not tied to the list size.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的问答或收藏的问题（分页）
 */
public class QuestionsMineListOutBean implements Serializable {

    private List<QuestionAndAnswerBean.DatasBean> datas;
    private int total;

    public List<QuestionAndAnswerBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<QuestionAndAnswerBean.DatasBean> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
