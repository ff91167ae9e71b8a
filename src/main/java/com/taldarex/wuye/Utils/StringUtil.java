package com.taldarex.wuye.Utils;

import com.taldarex.wuye.V2.app.App;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 取字符串资源
     */
    public static String getStringId(int resId) {
        return App.mContext.getString(resId);
    }
}
