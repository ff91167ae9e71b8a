/*
 * To-do filters arrive as lists of checked beans; handled-bill filters arrive as one state plus a
 * start and end time, all as strings.
 */
package com.taldarex.wuye.V2.works.work_order.listener;

import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;

import java.util.List;

/**
 * 侧滑筛选菜单的搜索与筛选结果
 */
public interface WorkOrderFilterListener {
    void search(String content);

    void filterMyToDoBill(List<CheckBean> states, List<CheckBean> projects, List<CheckBean> categories);

    void filterMyHandleBill(String state, String startTime, String endTime);
}
