/*
 * Read-only wrapper for the parent category list; with no setter or constructor, the list is set
 * only by field-level deserialization and is otherwise null.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目下可报的工单大类（workbill/type/queryWorkTypeParentForWork）
 */
public class WorkTypeBean implements Serializable {
    private List<WorkTypeParentSetBean> optionalTypeParentSet;

    public List<WorkTypeParentSetBean> getOptionalTypeParentSet() {
        return optionalTypeParentSet;
    }
}
