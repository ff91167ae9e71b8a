/*
 * Serializable so a whole record can travel in an Intent extra, as PendingApprovalActivity reads
 * it from "LeaveRecordDetail"; getters and setters only.
 */
package com.taldarex.wuye.V2.attendance.bean;

import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import java.io.Serializable;
import java.util.List;

/**
 * An attendance application (leave, overtime, go-out, patch card, delay) with its form values and state.
 */
public class MyLeaveApprovalBean implements Serializable {
    /**
     * The id sent back to the server when approving, revoking or submitting this record.
     */
    private String recordId;
    /**
     * Shown as the title of the approval screen.
     */
    private String businessType;
    /**
     * Compared with "待审批" to decide which approval or revoke controls appear.
     */
    private String state;
    /**
     * Its userId is compared, as a string, with the logged-in user's id to tell the applicant from
     * an approver.
     */
    private UserViewBean originator;
    /**
     * Raw JSON text, not a list; the display side parses it into MapBean label/value rows.
     */
    private String formComponentValues;
    private List<FileDocBean> fileDocs;
    private String createTime;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public UserViewBean getOriginator() {
        return originator;
    }

    public void setOriginator(UserViewBean originator) {
        this.originator = originator;
    }

    public String getFormComponentValues() {
        return formComponentValues;
    }

    public void setFormComponentValues(String formComponentValues) {
        this.formComponentValues = formComponentValues;
    }

    public List<FileDocBean> getFileDocs() {
        return fileDocs;
    }

    public void setFileDocs(List<FileDocBean> fileDocs) {
        this.fileDocs = fileDocs;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
