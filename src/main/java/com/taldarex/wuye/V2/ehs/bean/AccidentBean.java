/*
 * Parses one page of the accident list reply; each Accident keeps only the key, address, date and
 * finish state, all as strings, and there are no setters, so values come only from parsing.
 */
package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * One page of accident events: {"datas":[...],"total":N}.
 */
public class AccidentBean {
    private List<Accident> datas;
    /**
     * Reported by the server for the whole query rather than counted from datas, so it can differ
     * from this page's list size.
     */
    private int total;

    public List<Accident> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }

    public static class Accident {
        private String pk_accidentevent;
        private String accident_address;
        private String accident_date;
        private String finish_state;

        public String getPk_accidentevent() {
            return pk_accidentevent;
        }

        public String getAccident_address() {
            return accident_address;
        }

        public String getAccident_date() {
            return accident_date;
        }

        public String getFinish_state() {
            return finish_state;
        }
    }
}
