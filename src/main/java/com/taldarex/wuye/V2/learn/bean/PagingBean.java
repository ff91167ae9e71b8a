/*
 * Generic page holder: the element list plus total, pageNum and pageSize ints, which all default
 * to 0. Because T is erased at runtime, code that builds an instance by reflection must be given
 * the element type separately.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：{"datas":[...],"total":N}
 */
public class PagingBean<T> implements Serializable {

    private List<T> datas;
    private int total;
    private int pageNum;
    private int pageSize;

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
