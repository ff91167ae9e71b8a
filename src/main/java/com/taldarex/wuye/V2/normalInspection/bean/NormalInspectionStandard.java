/*
 * Holds a point's standard, with its check items and documents. saveStandard copies id into
 * beanId. It gives each check item its own beanId and this standard's server id as standardId, and
 * saves the items and filedocs before the standard itself. saveInspectionDetail looks a standard
 * up by beanId before saving it, so one stored copy serves every point that names the same server
 * id.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import java.util.List;
import org.litepal.crud.LitePalSupport;

/**
 * The inspection standard of a point: its check items and documents.
 */
public class NormalInspectionStandard extends LitePalSupport implements Serializable {
    private long id;
    private String beanId;
    private String name;
    private List<NormalInspectionStandardTaskContent> taskList;
    private List<FileDocs> filedocs;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NormalInspectionStandardTaskContent> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<NormalInspectionStandardTaskContent> taskList) {
        this.taskList = taskList;
    }

    public List<FileDocs> getFiledocs() {
        return filedocs;
    }

    public void setFiledocs(List<FileDocs> filedocs) {
        this.filedocs = filedocs;
    }
}
