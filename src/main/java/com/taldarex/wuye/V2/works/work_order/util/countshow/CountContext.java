package com.taldarex.wuye.V2.works.work_order.util.countshow;

/**
 * 标签上的数量：超过 99 显示 "99+"
 */
public class CountContext {

    private static final int MAX_COUNT = 99;

    public static String getCountShow(int count) {
        return count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count);
    }
}
