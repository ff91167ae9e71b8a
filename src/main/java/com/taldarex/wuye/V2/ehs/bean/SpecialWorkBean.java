/*
 * Parses one page of special-work permits. Each SpecialWork holds its key plus the four strings
 * SpecialWorkAdapter writes into a row: work type name, detail, applied work date and finish
 * state.
 */
package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * One page of special-work permits: {"datas":[...],"total":N}.
 */
public class SpecialWorkBean {
    private List<SpecialWork> datas;
    private int total;

    public List<SpecialWork> getDatas() {
        return datas;
    }

    public static class SpecialWork {
        /**
         * This is the only field the adapter does not display; it is what identifies the permit.
         */
        private String pk_specialwork;
        private String worktype_name;
        private String work_detail;
        private String apply_work_date;
        private String finish_state;

        public String getPk_specialwork() {
            return pk_specialwork;
        }

        public String getWorktype_name() {
            return worktype_name;
        }

        public String getWork_detail() {
            return work_detail;
        }

        public String getApply_work_date() {
            return apply_work_date;
        }

        public String getFinish_state() {
            return finish_state;
        }
    }
}
