/*
 * Holds one push message payload as a serializable object; Gson fills the five annotated fields
 * from the listed JSON keys and the remaining public fields from keys matching their own names.
 */
package com.taldarex.wuye.V2.system.Jpush;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushLearnData implements Serializable {
    @SerializedName("dataId")
    public String dataId;
    @SerializedName("code")
    public String code;
    @SerializedName("msgType")
    public String msgType;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public String billId;
    public String id;
    public String url;
    public String taskId;
    public String taskBillId;
    public String billState;
    public boolean inPool;
}
