/*
 * A LitePal row for one device, linked to its items through detailts and to its bill through
 * maintainworkdetail_id. Only that bill link has a setter; every other field has a getter only.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 工单中的一台设备（本地表，开始保养时存下，maintainworkdetail_id 指向其工单）：主键、所属工单、名称、位置、状态，
 * detailts 为其保养项目
 */
public class MaintainEquipItemBean extends LitePalSupport {

    private String pk_maintaskbillequi;
    private String pk_maintaskbill;
    private String equiname;
    private String position;
    private String equistate;
    /**
     * An int foreign key to the bill's local row id, the value of MaintainWorkDetail.getId, kept
     * apart from the server key pk_maintaskbill.
     */
    private int maintainworkdetail_id;
    private List<MaintainEquipItemDetail> detailts;

    public String getPk_maintaskbillequi() {
        return pk_maintaskbillequi;
    }

    public String getPk_maintaskbill() {
        return pk_maintaskbill;
    }

    public String getEquiname() {
        return equiname;
    }

    public String getPosition() {
        return position;
    }

    public String getEquistate() {
        return equistate;
    }

    public void setMaintainworkdetail_id(int maintainworkdetail_id) {
        this.maintainworkdetail_id = maintainworkdetail_id;
    }

    /**
     * The screen's local summary reads this eagerly to count items, and it treats null as an empty
     * list.
     */
    public List<MaintainEquipItemDetail> getDetailts() {
        return detailts;
    }
}
