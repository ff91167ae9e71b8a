package com.taldarex.wuye.V2.works.work_order.util.countshow;

/**
 * How a count is shown in a tab title: as the number, or "99+" above 99.
 */
public class CountContext {

    public static String getCountShow(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
