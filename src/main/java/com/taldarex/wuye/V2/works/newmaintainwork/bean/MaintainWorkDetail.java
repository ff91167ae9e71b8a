/*
 * A LitePal row for one bill, in which id is the local row id and pk_maintaskbill is the server
 * key.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 维保工单（本地表，同步或开始设备时存下）：主键、名称、状态、执行人、下载它的用户 userid，equipItemBeens 为其设备
 */
public class MaintainWorkDetail extends LitePalSupport {

    private int id;
    private String pk_maintaskbill;
    private String billname;
    private String jobstate;
    private String executorname;
    /**
     * The screen sets this on the bill it sends with a begin request, and its local reads select
     * bills by userid equal to the current user.
     */
    private String userid;
    /**
     * One-to-many with MaintainEquipItemBean, whose maintainworkdetail_id points back at this
     * row's id.
     */
    private List<MaintainEquipItemBean> equipItemBeens;

    public int getId() {
        return id;
    }

    public String getPk_maintaskbill() {
        return pk_maintaskbill;
    }

    public String getBillname() {
        return billname;
    }

    public String getJobstate() {
        return jobstate;
    }

    public String getExecutorname() {
        return executorname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<MaintainEquipItemBean> getEquipItemBeens() {
        return equipItemBeens;
    }
}
