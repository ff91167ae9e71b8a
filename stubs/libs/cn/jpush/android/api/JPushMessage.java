/*
 * Stand-in for the JPush SDK cn.jpush.android.api.JPushMessage: the result of an alias or tag
 * operation (0 = success).
 */
package cn.jpush.android.api;

public class JPushMessage {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
