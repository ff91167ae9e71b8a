package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报事提交内容（workbill/bill/addBill 的 JSON 正文）
 */
public class WorkOrderSubmitInfo implements Serializable {
    private List<String> photoIds;

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(List<String> photoIds) {
        this.photoIds = photoIds;
    }
}
