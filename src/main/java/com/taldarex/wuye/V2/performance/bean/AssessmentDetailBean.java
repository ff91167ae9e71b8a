package com.taldarex.wuye.V2.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One appraisal with its items: the self grade and remark, the lead's grade and remark, and per item
 * the full score, my score and the lead's score.
 */
public class AssessmentDetailBean implements Serializable {
    public String id;
    public String name;
    public String assessBillStateEnum;
    public String selfGrade;
    public String selfEvaluate;
    public String leadGrade;
    public String leadEvaluate;
    public List<ItemBean> items;

    public static class ItemBean implements Serializable {
        public String id;
        public String name;
        public String fullScore;
        public String selfScore;
        public String leadScore;
    }
}
