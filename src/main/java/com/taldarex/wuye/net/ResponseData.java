/*
 * Parses a PM server reply body into public fields with Gson's tree parser, taking the text of
 * each member from ResponseDataCode.text. Any runtime failure while parsing sets mStateCode to -1.
 * Fields read before the failing step are kept and the rest stay null.
 */
package com.taldarex.wuye.net;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 物业(PM)服务器的旧式返回：{"result":"success"|"fail","failmessage":"..."}，
 * 也带StateCode/ErrorMsg/Result时一并读出（result为Result的原始Json文本）
 */
public class ResponseData {
    public static final String CODE_OK = "success";
    public static final String CODE_FAIL = "fail";

    public String mResult;
    public int mStateCode;
    public String mErrorMsg;
    /** 失败说明（failmessage，没有时为 ErrorMsg） */
    public String mMsg;
    public String result;

    public ResponseData(String body) {
        try {
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            mResult = ResponseDataCode.text(object.get("result"));
            // A missing StateCode gives -1, the same value as a parse failure.
            mStateCode = object.has("StateCode") ? object.get("StateCode").getAsInt() : -1;
            // failmessage wins over ErrorMsg whenever the key is present, even if its JSON value
            // is null.
            mErrorMsg = object.has("failmessage") ? ResponseDataCode.text(object.get("failmessage"))
                    : ResponseDataCode.text(object.get("ErrorMsg"));
            mMsg = mErrorMsg;
            result = ResponseDataCode.text(object.get("Result"));
        } catch (RuntimeException e) {
            // Example: {"result":"fail","StateCode":"x"} keeps mResult "fail" but leaves
            // mErrorMsg, mMsg and result null.
            mStateCode = -1;
        }
    }
}
