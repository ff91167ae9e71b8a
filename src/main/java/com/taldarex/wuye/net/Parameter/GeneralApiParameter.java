/*
 * Builds a URL query string from an ApiParamMap. Entries follow the map's iteration order: the
 * first is joined with "?" and the rest with "&", and keys and values are URL-encoded as UTF-8.
 */
package com.taldarex.wuye.net.Parameter;

import com.taldarex.wuye.net.ApiParamMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 把参数表拼成URL的查询串："?k1=v1&k2=v2"（值按UTF-8编码，null为空串；没有参数时为空串）
 */
public class GeneralApiParameter {

    private final ApiParamMap mParamMap;

    public GeneralApiParameter(ApiParamMap paramMap) {
        mParamMap = paramMap;
    }

    public String getRequestString() {
        StringBuilder builder = new StringBuilder();
        if (mParamMap == null) {
            return "";
        }
        for (Map.Entry<String, ApiParamMap.ParamData> entry : mParamMap.entrySet()) {
            // The builder is empty only before the first entry. For example, {AccountCode="A 1",
            // UserId=null} gives "?AccountCode=A+1&UserId=".
            builder.append(builder.length() == 0 ? "?" : "&");
            String value = entry.getValue() == null || entry.getValue().value == null ? "" : entry.getValue().value;
            try {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                throw new IllegalStateException(e);
            }
        }
        return builder.toString();
    }
}
