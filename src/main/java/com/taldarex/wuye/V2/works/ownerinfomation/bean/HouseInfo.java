/*
 * Not a LitePal model. HouseInformationActivity counts its address entries and treats null as
 * zero.
 */
package com.taldarex.wuye.V2.works.ownerinfomation.bean;

import java.util.List;

/**
 * 房产资料下载的返回（REQUEST_HOUSE_INFORMATION）：address 为项目 → 楼栋 → 楼层 → 房屋
 */
public class HouseInfo {

    private List<HouseBean> address;

    public List<HouseBean> getAddress() {
        return address;
    }
}
