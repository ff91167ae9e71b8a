/*
 * Mutable pairing of a project id with that project's selectable parent categories, through plain
 * getters and setters. The setter stores the given list without copying, and both fields stay null
 * until set.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个项目的可选工单大类
 */
public class WorkTypeParentBean implements Serializable {
    private String projectId;
    private List<WorkTypeParentSetBean> optionalTypeParentSet;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public List<WorkTypeParentSetBean> getOptionalTypeParentSet() {
        return optionalTypeParentSet;
    }

    public void setOptionalTypeParentSet(List<WorkTypeParentSetBean> optionalTypeParentSet) {
        this.optionalTypeParentSet = optionalTypeParentSet;
    }
}
