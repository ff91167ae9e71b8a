/*
 * Parses the work-type list into pk_datadictionary and name pairs. SpecialTypeBean reuses the
 * nested Type, so changing it here changes how both replies are parsed.
 */
package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * Special-work types (hot work and similar): {"list":[{"pk_datadictionary","name"}]}.
 */
public class SpecialworktypeBean {
    private List<Type> list;

    public List<Type> getList() {
        return list;
    }

    public static class Type {
        private String pk_datadictionary;
        private String name;

        public String getPk_datadictionary() {
            return pk_datadictionary;
        }

        public String getName() {
            return name;
        }
    }
}
