/*
 * Parses one special-work permit as the detail reply returns it. It holds the keys of its project,
 * work type and safety duty, the names and text entered when applying, its finish state and an
 * opinion, all as strings with getters only.
 */
package com.taldarex.wuye.V2.ehs.bean;

/**
 * A special-work permit: what was applied for (the form's fields), its state and the latest approval opinion.
 */
public class SpecialWorkDetailBean {
    private String pk_specialwork;
    private String pk_project;
    /**
     * The work type arrives twice: here under the same field name as the key of
     * SpecialworktypeBean.Type, and as display text in worktype_name.
     */
    private String pk_datadictionary;
    private String pk_safetyduty;
    private String worktype_name;
    private String work_detail;
    private String work_reason;
    private String safety_guardian;
    private String principal;
    private String proposer;
    private String apply_date;
    private String finish_state;
    /**
     * There is a single string, so only one opinion travels with the permit.
     */
    private String opinion;

    public String getPk_specialwork() {
        return pk_specialwork;
    }

    public String getPk_project() {
        return pk_project;
    }

    public String getPk_datadictionary() {
        return pk_datadictionary;
    }

    public String getPk_safetyduty() {
        return pk_safetyduty;
    }

    public String getWorktype_name() {
        return worktype_name;
    }

    public String getWork_detail() {
        return work_detail;
    }

    public String getWork_reason() {
        return work_reason;
    }

    public String getSafety_guardian() {
        return safety_guardian;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getProposer() {
        return proposer;
    }

    public String getApply_date() {
        return apply_date;
    }

    public String getFinish_state() {
        return finish_state;
    }

    public String getOpinion() {
        return opinion;
    }
}
