/*
 * Extends BaseView with two work-type callbacks. queryWorkTypeParentForWork gets a single
 * WorkTypeBean, while queryWorkTypeTree gets a list of WorkTypeTreeBean nodes.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean;

import java.util.List;

public interface QueryWorkTypeView extends BaseView {
    void queryWorkTypeParentForWork(WorkTypeBean data);
    void queryWorkTypeTree(List<WorkTypeTreeBean> data);
}
