/*
 * Holds one page of plan details; MainWorkActivity replaces its list with datas each time the
 * current tab's manager answers. Serializable on both classes lets them go into Intent extras or
 * Bundles.
 */
package com.taldarex.wuye.V2.works.weekplan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 周期计划明细的一页（queryPlanReportBill_d）：datas 为计划明细，total 为总数
 */
public class MyplanBean implements Serializable {

    private int total;
    private List<PlanBean> datas;

    public int getTotal() {
        return total;
    }

    public List<PlanBean> getDatas() {
        return datas;
    }

    /**
     * 一条计划明细：id、状态、内容、负责人、截止日期、是否完成（Finish：0 未完成，1 已完成）
     */
    public static class PlanBean implements Serializable {
        /**
         * Passed to ConcernsActivity as an extra, together with planreport_d_state, when the row
         * is tapped.
         */
        private String pk_planreport_d;
        private String planreport_d_state;
        private String planContent;
        private String userName;
        private String endDate;
        /**
         * The field name starts with a capital letter. Its getter getFinish appears in Kotlin as
         * finish, where only "1" counts as completed.
         */
        private String Finish;

        public String getPk_planreport_d() {
            return pk_planreport_d;
        }

        public String getPlanreport_d_state() {
            return planreport_d_state;
        }

        public String getPlanContent() {
            return planContent;
        }

        public String getUserName() {
            return userName;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFinish() {
            return Finish;
        }
    }
}
