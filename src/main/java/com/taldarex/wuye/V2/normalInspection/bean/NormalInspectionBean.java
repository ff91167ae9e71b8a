/*
 * Holds one page answer of the task bill lists. getNormalInspectionList shows datas, reading null
 * as an empty list, and gives total (not the number of rows) to the tab count.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of inspection task bills (datas, total).
 */
public class NormalInspectionBean implements Serializable {
    private int total;
    private List<NormalInspectionDetail> datas;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NormalInspectionDetail> getDatas() {
        return datas;
    }

    public void setDatas(List<NormalInspectionDetail> datas) {
        this.datas = datas;
    }
}
