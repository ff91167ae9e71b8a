/*
 * One page of CourseMoreItemBean entries with a total count. It has the same shape as the other
 * paged course beans here, and no accessor checks its value.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 最近课程（分页）
 */
public class CourseBean implements Serializable {

    private List<CourseMoreItemBean> datas;
    private int total;

    public List<CourseMoreItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CourseMoreItemBean> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
