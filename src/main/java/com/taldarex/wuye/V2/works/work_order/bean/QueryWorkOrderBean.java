/*
 * Query body for the to-do list that has setters and no getters, so its fields are only read when
 * the object is serialized. Strings and the list stay null when not set, page and size stay 0, and
 * orderByAsc stays false.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.util.List;

/**
 * 我的待办查询条件（workbill/bill/getMyToDoBillList 的 JSON 正文）
 */
public class QueryWorkOrderBean {
    private String businessSource;
    /**
     * Sent as set; nothing here checks whether paging starts at 0 or 1.
     */
    private int page;
    private int size;
    private boolean orderByAsc;
    private String status;
    private String projectId;
    /**
     * Several first-level work-type ids can be sent at once; null and an empty list are distinct
     * values.
     */
    private List<String> workTypeParentIds;
    private String searchText;

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setOrderByAsc(boolean orderByAsc) {
        this.orderByAsc = orderByAsc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setWorkTypeParentIds(List<String> workTypeParentIds) {
        this.workTypeParentIds = workTypeParentIds;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
