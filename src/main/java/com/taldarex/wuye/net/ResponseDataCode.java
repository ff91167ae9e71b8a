/*
 * Parses a reply of the StateCode/ErrorMsg/Result form into fields. It also provides text(), which
 * ResponseData and ResponseV2Data use as well to turn a JSON member into a String.
 */
package com.taldarex.wuye.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 物业(PM)服务器的返回：{"StateCode":0,"ErrorMsg":"","Result":...}
 * 0为成功，4为需要提示ErrorMsg的错误；result为Result的原始Json文本（Result是字符串时为字符串本身）
 */
public class ResponseDataCode {

    public int mStateCode;
    public String mErrorMsg;
    public String result;

    public ResponseDataCode(String body) {
        try {
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            // A missing StateCode and any parse failure both give -1, so -1 cannot tell them
            // apart.
            mStateCode = object.has("StateCode") ? object.get("StateCode").getAsInt() : -1;
            mErrorMsg = text(object.get("ErrorMsg"));
            result = text(object.get("Result"));
        } catch (RuntimeException e) {
            mStateCode = -1;
        }
    }

    /**
     * 字符串取其值，其他Json取其文本，没有或null为null
     */
    static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Examples: "abc" gives abc without quotes, {"a":1} gives {"a":1}, 5 gives 5 and true
        // gives true.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return element.toString();
    }
}
