/*
 * A plain holder with no logic: four fields with getters and setters, stored through
 * LitePalSupport and Serializable. taskOptionId is text, like the chosen-option id that the
 * check-item adapter stores, whereas option ids themselves are longs.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * The recorded answer of one check item of a point (taskId names the item).
 */
public class AbnormalResult extends LitePalSupport implements Serializable {
    private String taskId;
    private boolean abnormal;
    private String taskOptionId;
    private String testResults;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getTaskOptionId() {
        return taskOptionId;
    }

    public void setTaskOptionId(String taskOptionId) {
        this.taskOptionId = taskOptionId;
    }

    public String getTestResults() {
        return testResults;
    }

    public void setTestResults(String testResults) {
        this.testResults = testResults;
    }
}
