/*
 * LitePal model for one house, the leaf of the downloaded tree and one entry of a HouseFloorBean's
 * floorList. HouseInformationActivity selects these rows by userid and shows hcode, hname and
 * build_area. Every area is kept as a String, so adding or comparing areas needs parsing first.
 */
package com.taldarex.wuye.V2.works.ownerinfomation.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 房产资料的一间房屋：编码、名称、各项面积、业主 custid；本地表 housedetailbean 另记下载它的用户 userid
 */
public class HouseDetailBean extends LitePalSupport {

    private String hpk;
    private String hcode;
    private String hname;
    private String build_area;
    private String share_area;
    private String property_area;
    private String sales_area;
    private String use_area;
    private String reduce_area;
    private String bill_area;
    private String custid;
    /**
     * Has no getter; it is matched by column name in the where clause that loads the current
     * user's houses.
     */
    private String userid;

    public String getHpk() {
        return hpk;
    }

    public String getHcode() {
        return hcode;
    }

    public String getHname() {
        return hname;
    }

    public String getBuild_area() {
        return build_area;
    }

    public String getShare_area() {
        return share_area;
    }

    public String getProperty_area() {
        return property_area;
    }

    public String getSales_area() {
        return sales_area;
    }

    public String getUse_area() {
        return use_area;
    }

    public String getReduce_area() {
        return reduce_area;
    }

    public String getBill_area() {
        return bill_area;
    }

    public String getCustid() {
        return custid;
    }
}
