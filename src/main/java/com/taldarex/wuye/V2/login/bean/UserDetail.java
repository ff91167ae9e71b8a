package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * A staff member's contact details.
 */
public class UserDetail implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String workPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }
}
