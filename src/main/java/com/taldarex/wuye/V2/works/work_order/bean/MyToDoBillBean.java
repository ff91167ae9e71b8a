package com.taldarex.wuye.V2.works.work_order.bean;

import com.taldarex.wuye.V2.learn.bean.PagingBean;

import java.io.Serializable;

/**
 * 我的待办：分页的工单
 */
public class MyToDoBillBean implements Serializable {
    private PagingBean<WorkOrderPoolBean> pageResultData;

    public PagingBean<WorkOrderPoolBean> getPageResultData() {
        return pageResultData;
    }

    public void setPageResultData(PagingBean<WorkOrderPoolBean> pageResultData) {
        this.pageResultData = pageResultData;
    }
}
