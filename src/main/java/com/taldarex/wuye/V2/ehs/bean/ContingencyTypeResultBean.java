/*
 * Parses the accident types as a flat list. The two levels show only through the pk_onetype that
 * each entry repeats, so grouping the types under their first-level type is left to the caller.
 */
package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * Accident types with their first-level type: {"list":[{"pk_onetype","pk_accidenttype","name"}]}.
 */
public class ContingencyTypeResultBean {
    private List<Type> list;

    public List<Type> getList() {
        return list;
    }

    public static class Type {
        private String pk_onetype;
        private String pk_accidenttype;
        private String name;

        public String getPk_onetype() {
            return pk_onetype;
        }

        public String getPk_accidenttype() {
            return pk_accidenttype;
        }

        public String getName() {
            return name;
        }
    }
}
