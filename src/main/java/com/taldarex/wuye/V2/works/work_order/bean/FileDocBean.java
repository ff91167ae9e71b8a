package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * A file record of the file service (filedoc/file/doc/upload answers a list of them).
 */
public class FileDocBean implements Serializable {
    private String id;
    private String name;
    private String fileName;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
