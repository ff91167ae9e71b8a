/*
 * One equipment row in LitePal's local database, with a name, a project id and a type id; it has
 * only getters, and SynchronizeDataPresenter saves lists of it fetched from the server.
 */
package com.taldarex.wuye.V2.mine.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 本地保存的设备列表，报修时选择设备用（退出登录时清空）；选择页按设备类型与项目读取，按名称搜索
 */
public class EquipmentWorkBean extends LitePalSupport implements Serializable {
    private String name;
    private String projectId;
    private String typeId;

    public String getName() {
        return name;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTypeId() {
        return typeId;
    }
}
