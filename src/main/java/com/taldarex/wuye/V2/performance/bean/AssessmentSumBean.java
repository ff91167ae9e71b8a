package com.taldarex.wuye.V2.performance.bean;

import java.io.Serializable;

/**
 * An appraisal round to review: name, period (date) and how many people it holds (total).
 */
public class AssessmentSumBean implements Serializable {
    public String id;
    public String name;
    public String date;
    public String total;
}
