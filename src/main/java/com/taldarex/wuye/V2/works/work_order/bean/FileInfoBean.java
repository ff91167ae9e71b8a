/*
 * FileBean with a settable server file id and url, so one object can carry a local path and, once
 * set, the server's references.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * 文件信息：本地文件，上传后带服务端文件id与地址
 */
public class FileInfoBean extends FileBean {

    /**
     * Null until setFileId is called.
     */
    private String fileId;
    private String url;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
