/*
 * LitePal model for one floor of a HouseBuildingBean, the third level of the downloaded tree, with
 * its houses in floorList. Extending LitePalSupport lets it be stored and queried locally.
 */
package com.taldarex.wuye.V2.works.ownerinfomation.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 房产资料的楼层（pk_floor、floorName），floorList 为其房屋；本地表 housefloorbean
 */
public class HouseFloorBean extends LitePalSupport {

    private String floorName;
    private String pk_floor;
    private List<HouseDetailBean> floorList;

    public String getFloorName() {
        return floorName;
    }

    public String getPk_floor() {
        return pk_floor;
    }

    public List<HouseDetailBean> getFloorList() {
        return floorList;
    }
}
