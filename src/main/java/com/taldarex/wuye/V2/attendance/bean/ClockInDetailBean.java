/*
 * Plain Serializable holder of one day's reply, so it can be passed in an Intent extra; it has
 * getters and setters only and no logic, and its lists and settings object are whatever the reply
 * filled, possibly null.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The day's attendance (staffmng/punch/record/detail): shift name, shifts with their punches, clock-in area and settings.
 */
public class ClockInDetailBean implements Serializable {
    private String workName;
    private boolean enableOptWork;
    private String regionType;
    /**
     * Clock-in points; each is an AddressListBean holding a latitude/longitude pair as strings and
     * a range in metres.
     */
    private List<AddressListBean> addressListVos;
    /**
     * One entry per shift; each PunchTimeBean carries its punches as PunchTimeDetailBean items, as
     * PunchDataListActivity reads them.
     */
    private List<PunchTimeBean> punchTimeVos;
    private AttendanceSetBean attendanceSet;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public boolean isEnableOptWork() {
        return enableOptWork;
    }

    public void setEnableOptWork(boolean enableOptWork) {
        this.enableOptWork = enableOptWork;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public List<AddressListBean> getAddressListVos() {
        return addressListVos;
    }

    public void setAddressListVos(List<AddressListBean> addressListVos) {
        this.addressListVos = addressListVos;
    }

    public List<PunchTimeBean> getPunchTimeVos() {
        return punchTimeVos;
    }

    public void setPunchTimeVos(List<PunchTimeBean> punchTimeVos) {
        this.punchTimeVos = punchTimeVos;
    }

    public AttendanceSetBean getAttendanceSet() {
        return attendanceSet;
    }

    public void setAttendanceSet(AttendanceSetBean attendanceSet) {
        this.attendanceSet = attendanceSet;
    }
}
