/*
 * Carries a task bill between the server lists, the screens and the device store.
 * saveInspectionDetail copies id into beanId as text and stamps that value into each point's
 * taskbillId. Before that it deletes any bill already stored under the same value, so beanId is
 * the key by which stored bills are found, replaced and removed. The list fragment therefore
 * passes id for the server tabs and beanId for the stored tabs.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import java.util.List;
import org.litepal.crud.LitePalSupport;

/**
 * An inspection task bill (巡检单) with its points, as the server sends it and as it is kept in\nLitePal. id is the local row id once stored; beanId then holds the server id. lock is set while an\nin-progress transfer waits for its answer (ranId, toId, toName).
 */
public class NormalInspectionDetail extends LitePalSupport implements Serializable {
    /**
     * saveRantIdAndLock and recoverLockState update the row by this id, so a stored bill must keep
     * the id it was loaded with from the store.
     */
    private long id;
    /**
     * Matched as text by the query "beanId = ?". A server id 42 is stored as "42" and must be
     * looked up with that exact string.
     */
    private String beanId;
    private String name;
    private String typeName;
    private String projectId;
    private String projectName;
    /**
     * getInspectionDetails sorts this as a plain string and counts null as empty. A bill with no
     * planned start therefore comes first under "正序" and last otherwise.
     */
    private String planstarttime;
    private String planendtime;
    private String starttime;
    private String endtime;
    /**
     * Stored bills are picked by exact match: tab 2 asks for "进行中" and tab 3 for "已完成". A bill
     * with any other status is stored but shown in neither tab.
     */
    private String billstatus;
    private int totalPointNum;
    private boolean ifOrder;
    /**
     * saveRantIdAndLock sets this together with ranId, toId and toName. recoverLockState also
     * calls setToDefault("lock"), because LitePal's update skips fields that hold their type's
     * default value, so writing false alone would not reach the row. That method leaves ranId,
     * toId and toName as they were.
     */
    private boolean lock;
    private String ranId;
    private String toId;
    private String toName;
    private String routeId;
    private String fromId;
    private String fromName;
    private String ranState;
    /**
     * Filled only by queries that pass true to find. saveInspectionDetail saves each point before
     * the bill. isUploaded treats null as a bill with no points, and such a bill never counts as
     * uploaded.
     */
    private List<NormalInspectionPoint> taskbillObj;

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPlanstarttime() {
        return planstarttime;
    }

    public void setPlanstarttime(String planstarttime) {
        this.planstarttime = planstarttime;
    }

    public String getPlanendtime() {
        return planendtime;
    }

    public void setPlanendtime(String planendtime) {
        this.planendtime = planendtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getBillstatus() {
        return billstatus;
    }

    public void setBillstatus(String billstatus) {
        this.billstatus = billstatus;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    public boolean isIfOrder() {
        return ifOrder;
    }

    public void setIfOrder(boolean ifOrder) {
        this.ifOrder = ifOrder;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getRanId() {
        return ranId;
    }

    public void setRanId(String ranId) {
        this.ranId = ranId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getRanState() {
        return ranState;
    }

    public void setRanState(String ranState) {
        this.ranState = ranState;
    }

    public List<NormalInspectionPoint> getTaskbillObj() {
        return taskbillObj;
    }

    public void setTaskbillObj(List<NormalInspectionPoint> taskbillObj) {
        this.taskbillObj = taskbillObj;
    }
}
