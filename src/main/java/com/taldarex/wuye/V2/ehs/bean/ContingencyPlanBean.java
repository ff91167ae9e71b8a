/*
 * Parses one page of contingency plans. Each Plan holds its key plus the plan name and
 * accident-type name, all strings, and there are no setters.
 */
package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * One page of contingency plans: {"datas":[{"pk_contingencyplan","plan_name","accidenttype_name"}],"total":N}.
 */
public class ContingencyPlanBean {
    private List<Plan> datas;
    /**
     * The server's count for the whole query, not the length of this page's datas.
     */
    private int total;

    public List<Plan> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }

    public static class Plan {
        private String pk_contingencyplan;
        private String plan_name;
        private String accidenttype_name;

        public String getPk_contingencyplan() {
            return pk_contingencyplan;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getAccidenttype_name() {
            return accidenttype_name;
        }
    }
}
