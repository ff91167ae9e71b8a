/*
 * Parses a project's safety duties into a flat list of key and name pairs, read-only after parsing
 * since neither class offers setters.
 */
package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * Safety duties of a project: {"list":[{"pk_safetyduty","name"}]}.
 */
public class SafetydutyBean {
    private List<Duty> list;

    public List<Duty> getList() {
        return list;
    }

    public static class Duty {
        private String pk_safetyduty;
        private String name;

        public String getPk_safetyduty() {
            return pk_safetyduty;
        }

        public String getName() {
            return name;
        }
    }
}
