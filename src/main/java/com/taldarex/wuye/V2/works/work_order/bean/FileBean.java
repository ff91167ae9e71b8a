package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 选择的文件（图片）：本地路径与文件名
 */
public class FileBean implements Serializable {

    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The local path (the same as getPath()).
     */
    public String getFilePath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
