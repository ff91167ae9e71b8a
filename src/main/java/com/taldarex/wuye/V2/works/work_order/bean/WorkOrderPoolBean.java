/*
 * Plain serializable data holder for one row of a work order list: each private field is reached
 * only through its own getter and setter, with no validation, copying or derived values.
 * Identifiers, text, phone numbers, times and durations are all kept as strings exactly as
 * received; the rework count is the only number, and urgent, paid and read are the only flags.
 * Being Serializable, a row can be placed in a Bundle or Intent extra and rebuilt on the other
 * side, and the option list is declared as ArrayList, which is itself serializable.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表的一行（工单池、待办、已处理、抄送、我创建的）
 */
public class WorkOrderPoolBean implements Serializable {
    /**
     * Three separate identifiers are stored side by side; nothing here links or checks them, so a
     * caller has to pick the one its request needs.
     */
    private String id;
    private String billId;
    private String billDetailId;
    private String projectId;
    /**
     * Status is free text exactly as received; this class does not limit it to a fixed set of
     * values or compare it to anything.
     */
    private String status;
    private String content;
    private String copyContent;
    /**
     * houseName and the informant fields are display text only; no house or informant id is kept
     * on a list row.
     */
    private String houseName;
    private String informantName;
    private String informantType;
    /**
     * The report time is stored as text and never parsed here, so any date handling has to happen
     * where it is shown.
     */
    private String informantTime;
    private String phone;
    private String workPhone;
    /**
     * Normal hours is a string rather than a number, so it can be null or empty and must be
     * checked before it is shown or used in arithmetic.
     */
    private String normalHours;
    private String overTimeStatusMsg;
    private String handleType;
    /**
     * The category comes as three id and name pairs (parent, second, and workTypeId/workTypeName),
     * each set on its own with nothing keeping a pair consistent.
     */
    private String workTypeParentId;
    private String workTypeParentName;
    private String workTypeSecondId;
    private String workTypeSecondName;
    private String workTypeId;
    private String workTypeName;
    /**
     * Primitive fields: reworkTimes starts at 0 and urgent, paid and read start at false when
     * never set, so a missing value looks the same as a real 0 or false.
     */
    private int reworkTimes;
    private boolean urgent;
    private boolean paid;
    private boolean read;
    /**
     * Null until set. The setter keeps the caller's list and the getter hands back that same
     * instance, so changes made through either reference show up in this row.
     */
    private ArrayList<String> operationOption;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCopyContent() {
        return copyContent;
    }

    public void setCopyContent(String copyContent) {
        this.copyContent = copyContent;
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

    public String getInformantType() {
        return informantType;
    }

    public void setInformantType(String informantType) {
        this.informantType = informantType;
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

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getNormalHours() {
        return normalHours;
    }

    public void setNormalHours(String normalHours) {
        this.normalHours = normalHours;
    }

    public String getOverTimeStatusMsg() {
        return overTimeStatusMsg;
    }

    public void setOverTimeStatusMsg(String overTimeStatusMsg) {
        this.overTimeStatusMsg = overTimeStatusMsg;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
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

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public ArrayList<String> getOperationOption() {
        return operationOption;
    }

    public void setOperationOption(ArrayList<String> operationOption) {
        this.operationOption = operationOption;
    }
}
