package com.taldarex.wuye.Personal.bean;

/**
 * The profile fields sent as the updateinfo JSON: name, sex, phone.
 */
public class PeopleInfo {
    private String name;
    private String sex;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
