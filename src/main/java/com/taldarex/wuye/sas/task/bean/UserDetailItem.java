package com.taldarex.wuye.sas.task.bean;

import com.taldarex.wuye.V2.login.bean.LearnBean;
import com.taldarex.wuye.V2.login.bean.WorkHistory;

/**
 * A row of the profile's history list. type: 1 education header, 2 work header, 3 education
 * entry (learnBean), 4 work entry (workBean).
 */
public class UserDetailItem {
    private int type;
    private WorkHistory workBean;
    private LearnBean learnBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WorkHistory getWorkBean() {
        return workBean;
    }

    public void setWorkBean(WorkHistory workBean) {
        this.workBean = workBean;
    }

    public LearnBean getLearnBean() {
        return learnBean;
    }

    public void setLearnBean(LearnBean learnBean) {
        this.learnBean = learnBean;
    }
}
