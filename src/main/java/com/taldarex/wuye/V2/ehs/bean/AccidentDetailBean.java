/*
 * Holds one accident event's full record as parsed from a reply. Every value, including the date
 * and the state, is a plain string, and there are only getters, so the object is read-only to its
 * callers.
 */
package com.taldarex.wuye.V2.ehs.bean;

/**
 * One accident event as reported, with its closing fields once finished ("finish_state" "1").
 */
public class AccidentDetailBean {
    private String pk_accidentevent;
    private String accident_address;
    private String accident_date;
    private String accident_pass;
    /**
     * Kept as a string, so callers compare the state as text, never as a number.
     */
    private String finish_state;
    private String reform_measure;
    private String reason_analysis;

    public String getPk_accidentevent() {
        return pk_accidentevent;
    }

    public String getAccident_address() {
        return accident_address;
    }

    public String getAccident_date() {
        return accident_date;
    }

    public String getAccident_pass() {
        return accident_pass;
    }

    public String getFinish_state() {
        return finish_state;
    }

    public String getReform_measure() {
        return reform_measure;
    }

    public String getReason_analysis() {
        return reason_analysis;
    }
}
