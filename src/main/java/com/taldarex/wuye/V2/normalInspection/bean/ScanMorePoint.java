/*
 * Bundles what a scan result row needs: the matched point in scanPoint, the display fields of the
 * bill that owns it (lineName, planned start and end, type, project, point count, ifOrder), and
 * that bill's point list in points. It has only getters and setters, so nothing ties scanPoint to
 * points or totalPointNum to the size of the list; whoever fills it must keep them consistent. It
 * is Serializable, and so are its field types, NormalInspectionPoint included, so it can travel
 * whole in an Intent extra.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One match of a scanned code among the stored task bills: the point and its bill.
 */
public class ScanMorePoint implements Serializable {
    private boolean ifOrder;
    private String lineName;
    private String planstarttime;
    private String planendtime;
    private NormalInspectionPoint scanPoint;
    private int totalPointNum;
    private String typeName;
    private String projectName;
    private String projectId;
    private List<NormalInspectionPoint> points;

    public boolean isIfOrder() { return ifOrder; }
    public void setIfOrder(boolean ifOrder) { this.ifOrder = ifOrder; }
    public String getLineName() { return lineName; }
    public void setLineName(String lineName) { this.lineName = lineName; }
    public String getPlanstarttime() { return planstarttime; }
    public void setPlanstarttime(String planstarttime) { this.planstarttime = planstarttime; }
    public String getPlanendtime() { return planendtime; }
    public void setPlanendtime(String planendtime) { this.planendtime = planendtime; }
    public NormalInspectionPoint getScanPoint() { return scanPoint; }
    public void setScanPoint(NormalInspectionPoint scanPoint) { this.scanPoint = scanPoint; }
    public int getTotalPointNum() { return totalPointNum; }
    public void setTotalPointNum(int totalPointNum) { this.totalPointNum = totalPointNum; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getProjectName() { return projectName; }
    public void setProjectName(String projectName) { this.projectName = projectName; }
    public String getProjectId() { return projectId; }
    public void setProjectId(String projectId) { this.projectId = projectId; }
    public List<NormalInspectionPoint> getPoints() { return points; }
    public void setPoints(List<NormalInspectionPoint> points) { this.points = points; }
}
