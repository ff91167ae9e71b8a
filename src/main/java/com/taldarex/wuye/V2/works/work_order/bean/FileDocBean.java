package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 文件服务上传返回的文件：id、文件名、地址
 */
public class FileDocBean implements Serializable {

    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
