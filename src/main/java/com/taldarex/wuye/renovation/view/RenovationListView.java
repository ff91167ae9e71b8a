/*
 * Two overloads, paged (PagingBean) and plain List; each passes the status back so the view knows
 * which list the data fills.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean;

import java.util.List;

/**
 * 装修巡检单列表：status 为列表的状态（待接单、转单待接单、进行中、已完成）
 */
public interface RenovationListView extends BaseView {
    void getRenovationList(PagingBean<RenovationInspectionBean> data, String status);

    void getRenovationList(List<RenovationInspectionBean> data, String status);
}
