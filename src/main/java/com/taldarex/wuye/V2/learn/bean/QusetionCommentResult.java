/*
 * Holds one page of answers with the same two fields and accessors as QusetionCommentInfo, yet the
 * two classes are separate types and cannot be assigned to each other.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的回答（分页）
 */
public class QusetionCommentResult implements Serializable {

    private List<QusetionCommentBean> datas;
    private int total;

    public List<QusetionCommentBean> getDatas() {
        return datas;
    }

    public void setDatas(List<QusetionCommentBean> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
