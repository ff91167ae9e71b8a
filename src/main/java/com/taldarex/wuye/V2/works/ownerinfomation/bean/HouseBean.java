/*
 * LitePal model for one downloaded project, the top of the project, building, floor and house
 * tree. Extending LitePalSupport lets it be saved to and read from the local database.
 */
package com.taldarex.wuye.V2.works.ownerinfomation.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 房产资料：一个项目（pk_project、pname），project 为其楼栋；本地表 housebean 另记下载它的用户 userid
 */
public class HouseBean extends LitePalSupport {

    private String pname;
    private String pk_project;
    private String userid;
    private List<HouseBuildingBean> project;

    public String getPname() {
        return pname;
    }

    public String getPk_project() {
        return pk_project;
    }

    public List<HouseBuildingBean> getProject() {
        return project;
    }
}
