/*
 * A plain, LitePal-stored, serializable holder of a document's name, path and fileType, with no
 * logic of its own; values go in only through the setters.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * A document attached to an inspection standard.
 */
public class FileDocs extends LitePalSupport implements Serializable {
    private String name;
    private String path;
    private String fileType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
