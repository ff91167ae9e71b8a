/*
 * Read-only project setting with one flag, false unless filled.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 项目的工单其他设置（workbill/otherSet/getProjectOtherSet）
 */
public class ProjectOtherSetBean implements Serializable {
    /**
     * 现场完成工单时材料费用可修改
     */
    private boolean materialCostCanBeChange;

    public boolean isMaterialCostCanBeChange() {
        return materialCostCanBeChange;
    }
}
