/*
 * Full detail of one work order: identity, project and house, status and status list, informant,
 * work-type levels, costs, flags, audit ids, text fields and the list of handling steps. Both this
 * class and the nested DetailsBean are Serializable, and the lists hold only strings and
 * DetailsBean, so the whole object, details included, can be written with Java serialization.
 * Every field has a getter and nearly all have setters; orgId has only a getter.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单详情（workbill/bill/detail）
 */
public class WorkOrderDetailBean implements Serializable {
    /**
     * Id of the work order; billDetailId below is a separate id.
     */
    private String id;
    /**
     * Separate from id and from each DetailsBean id; this bean does not relate them.
     */
    private String billDetailId;
    private String projectId;
    private String projectName;
    private String houseId;
    /**
     * Holds one status, while billStatusArray can hold several; nothing here keeps the two
     * consistent.
     */
    private String status;
    private List<String> billStatusArray;
    private String informantType;
    private String chargeObject;
    /**
     * Three levels of work type, parent, second and final, each an id-name pair; the bean does not
     * check that they match.
     */
    private String workTypeParentId;
    private String workTypeParentName;
    private String workTypeSecondId;
    private String workTypeSecondName;
    private String workTypeId;
    private String workTypeName;
    /**
     * Number of reworks, 0 when not set, stored apart from the rework flag.
     */
    private int reworkTimes;
    /**
     * laborCost, materialCost and otherCost are separate doubles; no total is computed here.
     */
    private double laborCost;
    private double materialCost;
    private double otherCost;
    /**
     * This flag and the booleans below default to false when not set.
     */
    private boolean paid;
    private boolean urgent;
    private boolean forcePhoto;
    private boolean siteEvaluationSign;
    private boolean rework;
    private boolean reinforced;
    /**
     * Independent of lockReason, so a reason can be present while locked is false.
     */
    private boolean locked;
    /**
     * With only a getter, orgId can be filled only reflectively, never through a setter of this
     * class.
     */
    private String orgId;
    private String lockReason;
    /**
     * Ids of close, suspend and paid-to-unpaid audits; null when not set.
     */
    private String closeAuditId;
    private String suspendAuditId;
    private String paidToUnpaidAuditId;
    private String content;
    private String houseName;
    private String informantName;
    /**
     * Times are kept as strings, so any ordering or formatting is left to the caller.
     */
    private String informantTime;
    private String phone;
    private String businessSource;
    /**
     * Stored as a string, not a number.
     */
    private String normalHours;
    private String handlerName;
    private String beginTime;
    private String finishTime;
    /**
     * Operation names as strings; the bean gives them no meaning.
     */
    private List<String> operationOption;
    /**
     * Handling steps in the order stored; null when never set.
     */
    private List<DetailsBean> details;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getInformantName() {
        return informantName;
    }

    public void setInformantName(String informantName) {
        this.informantName = informantName;
    }

    public String getInformantTime() {
        return informantTime;
    }

    public void setInformantTime(String informantTime) {
        this.informantTime = informantTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public String getNormalHours() {
        return normalHours;
    }

    public void setNormalHours(String normalHours) {
        this.normalHours = normalHours;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public List<String> getOperationOption() {
        return operationOption;
    }

    public void setOperationOption(List<String> operationOption) {
        this.operationOption = operationOption;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillDetailId() {
        return billDetailId;
    }

    public void setBillDetailId(String billDetailId) {
        this.billDetailId = billDetailId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getBillStatusArray() {
        return billStatusArray;
    }

    public void setBillStatusArray(List<String> billStatusArray) {
        this.billStatusArray = billStatusArray;
    }

    public String getInformantType() {
        return informantType;
    }

    public void setInformantType(String informantType) {
        this.informantType = informantType;
    }

    public String getChargeObject() {
        return chargeObject;
    }

    public void setChargeObject(String chargeObject) {
        this.chargeObject = chargeObject;
    }

    public String getWorkTypeParentId() {
        return workTypeParentId;
    }

    public void setWorkTypeParentId(String workTypeParentId) {
        this.workTypeParentId = workTypeParentId;
    }

    public String getWorkTypeParentName() {
        return workTypeParentName;
    }

    public void setWorkTypeParentName(String workTypeParentName) {
        this.workTypeParentName = workTypeParentName;
    }

    public String getWorkTypeSecondId() {
        return workTypeSecondId;
    }

    public void setWorkTypeSecondId(String workTypeSecondId) {
        this.workTypeSecondId = workTypeSecondId;
    }

    public String getWorkTypeSecondName() {
        return workTypeSecondName;
    }

    public void setWorkTypeSecondName(String workTypeSecondName) {
        this.workTypeSecondName = workTypeSecondName;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public int getReworkTimes() {
        return reworkTimes;
    }

    public void setReworkTimes(int reworkTimes) {
        this.reworkTimes = reworkTimes;
    }

    public double getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(double laborCost) {
        this.laborCost = laborCost;
    }

    public double getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(double materialCost) {
        this.materialCost = materialCost;
    }

    public double getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(double otherCost) {
        this.otherCost = otherCost;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public boolean isForcePhoto() {
        return forcePhoto;
    }

    public void setForcePhoto(boolean forcePhoto) {
        this.forcePhoto = forcePhoto;
    }

    public boolean isSiteEvaluationSign() {
        return siteEvaluationSign;
    }

    public void setSiteEvaluationSign(boolean siteEvaluationSign) {
        this.siteEvaluationSign = siteEvaluationSign;
    }

    public boolean isRework() {
        return rework;
    }

    public void setRework(boolean rework) {
        this.rework = rework;
    }

    public boolean isReinforced() {
        return reinforced;
    }

    public void setReinforced(boolean reinforced) {
        this.reinforced = reinforced;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getLockReason() {
        return lockReason;
    }

    public void setLockReason(String lockReason) {
        this.lockReason = lockReason;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getCloseAuditId() {
        return closeAuditId;
    }

    public void setCloseAuditId(String closeAuditId) {
        this.closeAuditId = closeAuditId;
    }

    public String getSuspendAuditId() {
        return suspendAuditId;
    }

    public void setSuspendAuditId(String suspendAuditId) {
        this.suspendAuditId = suspendAuditId;
    }

    public String getPaidToUnpaidAuditId() {
        return paidToUnpaidAuditId;
    }

    public void setPaidToUnpaidAuditId(String paidToUnpaidAuditId) {
        this.paidToUnpaidAuditId = paidToUnpaidAuditId;
    }

    /**
     * Returns the held list itself, so changes to it change this bean.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * 工单的一次处理（派单、接单、开始……）
     */
    public static class DetailsBean implements Serializable {
        /**
         * Id of the step, separate from the order's id.
         */
        private String id;
        private String beginTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }
    }
}
