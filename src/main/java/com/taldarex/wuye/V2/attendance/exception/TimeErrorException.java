/*
 * Checked exception that hands its message straight to Exception.
 */
package com.taldarex.wuye.V2.attendance.exception;

/**
 * 本地时间与网络时间相差过大；message 为 "本地时间,网络时间"
 */
public class TimeErrorException extends Exception {
    public TimeErrorException(String message) {
        super(message);
    }
}
