/*
 * Carries one days value as a String; nothing here parses it, so callers must convert it before
 * doing any arithmetic.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 签到天数
 */
public class SignBean implements Serializable {

    private String days;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

}
