/*
 * Validates phone-number strings with a regular expression.
 */
package com.taldarex.wuye.Utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class PatternUtil {

    /**
     * "12345678901" matches. A number with a "+86" prefix, spaces, or any other length does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 11位、以1开头的手机号
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
