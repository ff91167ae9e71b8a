package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

/**
 * A transfer record returned when a task bill is handed to a colleague.
 */
public class NormalInspection implements Serializable {
    private String id;
    private String taskBillId;
    private String toId;
    private String toName;
    /** the task bill's name, shown in the inspection statistics lists */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskBillId() {
        return taskBillId;
    }

    public void setTaskBillId(String taskBillId) {
        this.taskBillId = taskBillId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getName() {
        return name;
    }
}
