package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * A picture shown or picked on a screen: a stored file (id, name, url) or a local one (filePath).
 */
public class FileBean implements Serializable {
    private String id;
    private String name;
    private String url;
    private String filePath;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
