/*
 * Holds one page of follow-up records for a plan detail; ConcernsActivity replaces its list with
 * datas on every delivery. Serializable on both classes lets them go into Intent extras or
 * Bundles.
 */
package com.taldarex.wuye.V2.works.weekplan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 计划明细的跟进记录的一页（queryplanrecord）：datas 为记录，total 为总数
 */
public class ConcernsBean implements Serializable {

    private int total;
    private List<RecordBean> datas;

    public int getTotal() {
        return total;
    }

    public List<RecordBean> getDatas() {
        return datas;
    }

    /**
     * 一条记录：关注人、时间，评价过的记录另有满意度与评价内容（updateplanrecord）
     */
    public static class RecordBean implements Serializable {
        /**
         * ConcernsActivity stores this as recordId when the row is tapped and sends it with the
         * next evaluation.
         */
        private String pk_planrecord;
        private String createUserName;
        private String createTime;
        /**
         * Null means the record has not been evaluated, and ConcernsActivity then shows the follow
         * label instead.
         */
        private String evaluatesatisfaction;
        private String evaluatememo;

        public String getPk_planrecord() {
            return pk_planrecord;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvaluatesatisfaction() {
            return evaluatesatisfaction;
        }

        public String getEvaluatememo() {
            return evaluatememo;
        }
    }
}
