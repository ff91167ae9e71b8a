/*
 * One page of rows of type T plus a total; the list screen reads only the rows.
 */
package com.taldarex.wuye.V2.workReporting.bean;

import java.util.List;

/**
 * 物业服务器分页查询的一页：本页的记录和总数
 */
public class N9PagingResultBean<T> {

    private int total;
    private List<T> datas;

    public int getTotal() {
        return total;
    }

    public List<T> getDatas() {
        return datas;
    }
}
