/*
 * Holds the evaluations of one plan detail; ConcernsActivity shows only the last entry.
 * Implementing Serializable, in the nested class too, lets instances go into Intent extras or
 * Bundles.
 */
package com.taldarex.wuye.V2.works.weekplan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 计划明细的评价结果（queryplanrecordbypj）：datas 为评价过的记录
 */
public class AppraiseResultOutBean implements Serializable {

    private List<AppraiseResultBean> datas;

    public List<AppraiseResultBean> getDatas() {
        return datas;
    }

    /**
     * 一条评价：满意度与评价内容
     */
    public static class AppraiseResultBean implements Serializable {
        private String evaluatesatisfaction;
        private String evaluatememo;

        public String getEvaluatesatisfaction() {
            return evaluatesatisfaction;
        }

        public String getEvaluatememo() {
            return evaluatememo;
        }
    }
}
