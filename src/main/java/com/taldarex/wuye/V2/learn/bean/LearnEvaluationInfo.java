/*
 * Carries one page of evaluation entries and a total count; the list stays null until set, and
 * total is not derived from its size.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 测评（分页）
 */
public class LearnEvaluationInfo implements Serializable {

    private List<LearnEvaluationBean> datas;
    private int total;

    public List<LearnEvaluationBean> getDatas() {
        return datas;
    }

    public void setDatas(List<LearnEvaluationBean> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
