/*
 * Parses a gateway reply into mCode, mMsg and mData, taking member text from
 * ResponseDataCode.text. The constants are code values of this reply form.
 */
package com.taldarex.wuye.net;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * SaaS网关的返回：{"code":200,"message":"...","data":...}
 * mData为data的原始Json文本（data是字符串时为字符串本身）
 */
public class ResponseV2Data {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NO_PERMISSION = 401;
    public static final int CODE_ERROR = 406;
    public static final int CODE_NO_LOATION = 404;
    public static final int CODE_LOGIN_OVERDUE = 4011;//登录失效
    public static final int CODE_LOGIN_OVERDUE_TWO = 4012;//登录失效
    public static final int SERVER_ERROR = 500;

    public int mCode;
    public String mMsg;
    public String mData;

    public ResponseV2Data(String body) {
        try {
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            // A missing code gives 0, which matches none of the constants; only a failure gives
            // -1.
            mCode = object.has("code") ? object.get("code").getAsInt() : 0;
            mMsg = ResponseDataCode.text(object.get("message"));
            mData = ResponseDataCode.text(object.get("data"));
        } catch (RuntimeException e) {
            // A failure, such as a body that is not a JSON object or a non-numeric code, sets -1
            // with a fixed message, and mData stays null.
            mCode = -1;
            mMsg = "网络请求出错";
        }
    }
}
