/*
 * One page of lecturer entries, reusing LecturerBean.DatasBean as the item type, alongside a total
 * count. Both fields are stored and returned as is.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专业讲师（分页）
 */
public class CourseAuthorOutBean implements Serializable {

    private List<LecturerBean.DatasBean> datas;
    private int total;

    public List<LecturerBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<LecturerBean.DatasBean> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
