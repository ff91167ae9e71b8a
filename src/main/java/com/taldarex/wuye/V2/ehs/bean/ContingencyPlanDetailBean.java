package com.taldarex.wuye.V2.ehs.bean;

/**
 * One contingency plan: its name and the measures it prescribes.
 */
public class ContingencyPlanDetailBean {
    private String plan_name;
    private String content;

    public String getPlan_name() {
        return plan_name;
    }

    public String getContent() {
        return content;
    }
}
