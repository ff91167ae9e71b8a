/*
 * A report row extended with its memo, shown by the detail screen.
 */
package com.taldarex.wuye.V2.workReporting.bean;

/**
 * 工作上报详情：列表行的内容加上提交时的备注
 */
public class WorkReportDetailBean extends WorkReportListBean {

    private String memo;

    public String getMemo() {
        return memo;
    }
}
