/*
 * The host of the status tabs, from which each tab reads the selected time.
 */
package com.taldarex.wuye.V2.plan_performance.view;

import java.util.Date;

/**
 * 我的计划任务页面（各状态页签的宿主）：提供当前选择的时间
 */
public interface MyPlanListHomeView {
    Date getSelectTime();
}
