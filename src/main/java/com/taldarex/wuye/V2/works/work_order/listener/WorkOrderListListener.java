/*
 * Host callbacks from the list tabs: one count setter per list (pool, to-do, handled, copied-to),
 * a boolean sort order, and the work-type and house-tree lists loaded for querying.
 */
package com.taldarex.wuye.V2.works.work_order.listener;

import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;

import java.util.List;

/**
 * 工单列表页：各列表把数量、排序和筛选数据交给宿主页面
 */
public interface WorkOrderListListener {
    void setWorkOrderPoolCount(int count);

    void setMyToDoCount(int count);

    void setMyHandleCount(int count);

    void setMyCopyToBillCount(int count);

    void setImageResBySort(boolean order);

    void queryWorkTypeParentForQuery(List<WorkTypeParentBean> workTypeParentBeans);

    void houseTree(List<HouseTreeBean> houseTreeBeans);
}
