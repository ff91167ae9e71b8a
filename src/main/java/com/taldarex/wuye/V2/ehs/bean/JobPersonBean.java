package com.taldarex.wuye.V2.ehs.bean;

/**
 * A worker of a special-work permit (sent as the JSON array work_person).
 */
public class JobPersonBean {
    private String name;
}
