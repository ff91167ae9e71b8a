/*
 * LitePal model for one building of a HouseBean project, the second level of the downloaded tree,
 * with its floors in buildingMessage. Extending LitePalSupport lets it be stored and queried
 * locally.
 */
package com.taldarex.wuye.V2.works.ownerinfomation.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 房产资料的楼栋（pk_build、buildingName），buildingMessage 为其楼层；本地表 housebuildingbean
 */
public class HouseBuildingBean extends LitePalSupport {

    private String buildingName;
    private String pk_build;
    private List<HouseFloorBean> buildingMessage;

    public String getBuildingName() {
        return buildingName;
    }

    public String getPk_build() {
        return pk_build;
    }

    public List<HouseFloorBean> getBuildingMessage() {
        return buildingMessage;
    }
}
