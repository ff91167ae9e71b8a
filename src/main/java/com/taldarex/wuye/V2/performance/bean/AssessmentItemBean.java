package com.taldarex.wuye.V2.performance.bean;

import java.io.Serializable;

/**
 * One of my appraisals: its name, period (date), state and score.
 */
public class AssessmentItemBean implements Serializable {
    public String id;
    public String name;
    public String date;
    public String assessBillStateEnum;
    public String score;
}
