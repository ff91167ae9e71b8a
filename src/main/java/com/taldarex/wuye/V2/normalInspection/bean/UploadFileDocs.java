package com.taldarex.wuye.V2.normalInspection.bean;

import com.taldarex.wuye.V2.works.work_order.bean.FileBean;

/**
 * A photo or video taken at an inspection point (taskContentId empty) or for one check item of it,
 * kept on the device until the bill is uploaded.
 */
public class UploadFileDocs extends FileBean {
    private String pointId;
    private String taskContentId;
    private String taskBillId;
    private String fileType;
    private long fileSize;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getTaskContentId() {
        return taskContentId;
    }

    public void setTaskContentId(String taskContentId) {
        this.taskContentId = taskContentId;
    }

    public String getTaskBillId() {
        return taskBillId;
    }

    public void setTaskBillId(String taskBillId) {
        this.taskBillId = taskBillId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
