/*
 * One step of a work order's track: who acted, when and what, plus two phone numbers.
 * WorkOrderTrackAdapter shows name, content and time and leaves the phone button to the screen,
 * which can read the numbers from this bean.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 工单轨迹的一条记录：谁、何时、做了什么
 */
public class TrackRecordBean implements Serializable {
    private String content;
    private String createTime;
    private String createUserName;
    /**
     * Operator's phone, kept apart from workPhone; either may be null.
     */
    private String operatorPhone;
    /**
     * Not read by WorkOrderTrackAdapter.
     */
    private String workPhone;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }
}
