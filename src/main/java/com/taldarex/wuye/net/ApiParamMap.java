/*
 * Keeps request parameters in insertion order; putting a name again keeps its first place.
 */
package com.taldarex.wuye.net;

import java.util.LinkedHashMap;

/**
 * 请求参数表，按放入的顺序拼接
 */
public class ApiParamMap extends LinkedHashMap<String, ApiParamMap.ParamData> {

    public static class ParamData {
        public String value;

        public ParamData(String value) {
            this.value = value;
        }
    }
}
