/*
 * Checked exception that hands its message straight to Exception.
 */
package com.taldarex.wuye.V2.attendance.exception;

/**
 * 获取网络时间失败
 */
public class TimeFailException extends Exception {
    public TimeFailException(String message) {
        super(message);
    }
}
