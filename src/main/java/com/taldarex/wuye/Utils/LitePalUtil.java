/*
 * Clears LitePal tables; the returned count is the number of rows deleted.
 */
package com.taldarex.wuye.Utils;

import org.litepal.LitePal;

/**
 * LitePal表操作
 */
public class LitePalUtil {

    /**
     * 清空一个表
     */
    public static int deleteAll(Class<?> modelClass) {
        return LitePal.deleteAll(modelClass);
    }
}
