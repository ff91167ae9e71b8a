/*
 * One page of CourseMoreItemBean entries for the courseware home, with a total count. Both fields
 * are plain, unchecked accessors.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课件首页课程（分页）
 */
public class CourseListOutBean implements Serializable {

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
