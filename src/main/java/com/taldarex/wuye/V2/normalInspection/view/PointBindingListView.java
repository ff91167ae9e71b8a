/*
 * View contract that receives a page of InspectionPointInfo entries through getPointList and a
 * list of HouseTreeBean nodes through getProjectList.
 */
package com.taldarex.wuye.V2.normalInspection.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionPointInfo;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;

import java.util.List;

public interface PointBindingListView extends BaseView {

    void getPointList(PagingBean<InspectionPointInfo> pointList);

    void getProjectList(List<HouseTreeBean> houseTree);
}
