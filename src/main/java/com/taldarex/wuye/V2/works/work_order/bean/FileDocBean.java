/*
 * Adds a server id and url to FileBean; the String constructor sets only the local path, leaving
 * id, url and name null.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 文件服务上传返回的文件：id、文件名（name 继承自 FileBean）、地址；或一张待上传的本地图片（path）
 */
public class FileDocBean extends FileBean implements Serializable {

    private String id;
    private String url;

    public FileDocBean() {
    }

    /**
     * An entry for a local picture; with name null, toFormPart falls back to the file's own name.
     */
    public FileDocBean(String path) {
        setPath(path);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
