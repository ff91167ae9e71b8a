/*
 * Write-mostly holder for a new work order report: callers fill it field by field through the
 * setters. Apart from photoIds, every field has only a setter, so the values can be read back only
 * by something that reads fields directly, such as reflection-based JSON serialization. Nothing is
 * validated or defaulted, so any field left unset stays null.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报事提交内容（workbill/bill/addBill 的 JSON 正文）
 */
public class WorkOrderSubmitInfo implements Serializable {
    /**
     * Photo ids are stored by reference without copying; null when never set, which is distinct
     * from an empty list.
     */
    private List<String> photoIds;
    private String content;
    /**
     * Ids and display names are separate fields set one by one; nothing ties a name to its id, so
     * a caller that changes one must set the other too.
     */
    private String projectId;
    private String projectName;
    private String houseId;
    private String houseName;
    private String informantName;
    private String phone;
    private String customerId;
    /**
     * Only the parent category and the chosen category are carried; unlike the list row bean there
     * is no second-level pair here.
     */
    private String workTypeParentId;
    private String workTypeParentName;
    private String workTypeId;
    private String workTypeName;
    private String businessSource;
    private String equipmentId;
    private String equipmentName;

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(List<String> photoIds) {
        this.photoIds = photoIds;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInformantName(String informantName) {
        this.informantName = informantName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setWorkTypeParentId(String workTypeParentId) {
        this.workTypeParentId = workTypeParentId;
    }

    public void setWorkTypeParentName(String workTypeParentName) {
        this.workTypeParentName = workTypeParentName;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }
}
