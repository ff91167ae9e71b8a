/*
 * Reply of the to-do query: one page of WorkOrderPoolBean rows in pageResultData, plus four counts
 * that have only getters and so are filled only reflectively.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import com.taldarex.wuye.V2.learn.bean.PagingBean;

import java.io.Serializable;

/**
 * 我的待办：分页的工单
 */
public class MyToDoBillBean implements Serializable {
    /**
     * Snake-case names are the field names as they stand; each count stays 0 when not filled.
     */
    private int prepare_supervise_count;
    private int prepare_dispatch_count;
    private int processing_count;
    private int prepare_receive_count;
    /**
     * Null when the reply has no page; callers reading rows must check it.
     */
    private PagingBean<WorkOrderPoolBean> pageResultData;

    public PagingBean<WorkOrderPoolBean> getPageResultData() {
        return pageResultData;
    }

    public void setPageResultData(PagingBean<WorkOrderPoolBean> pageResultData) {
        this.pageResultData = pageResultData;
    }

    public int getPrepare_supervise_count() {
        return prepare_supervise_count;
    }

    public int getPrepare_dispatch_count() {
        return prepare_dispatch_count;
    }

    public int getProcessing_count() {
        return processing_count;
    }

    public int getPrepare_receive_count() {
        return prepare_receive_count;
    }
}
