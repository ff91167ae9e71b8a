package com.taldarex.wuye.V2.performance.bean;

import java.io.Serializable;

/**
 * One person's appraisal in a round: name, role, state and score.
 */
public class UserInfoVOBean implements Serializable {
    public String id;
    public String userName;
    public String roleName;
    public String assessBillStateEnum;
    public String score;
}
