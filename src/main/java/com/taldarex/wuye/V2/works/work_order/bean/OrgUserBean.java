package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * Reply bean of a SaasService endpoint; members come with the screens that read them.
 */
public class OrgUserBean implements Serializable {

    private String id;
    private String realName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
