/*
 * Stand-in for the JPush SDK cn.jpush.android.api.NotificationMessage: a push notification; the
 * project reads its extras JSON.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;
}
