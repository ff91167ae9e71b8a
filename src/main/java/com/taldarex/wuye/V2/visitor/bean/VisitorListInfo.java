/*
 * Serializable, so a record can travel in an Intent extra; any field may be null.
 */
package com.taldarex.wuye.V2.visitor.bean;

import java.io.Serializable;

/**
 * 一条访客记录：访客、电话、到访时间、到访房屋、事由和被访人
 */
public class VisitorListInfo implements Serializable {

    public String pk_visitor;
    public String visitor_name;
    public String visitor_phone;
    public String visit_time;
    public String house_name;
    public String reason;
    public String staff_name;
}
