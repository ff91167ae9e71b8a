/*
 * Extends BaseView with one callback, getProjectOtherSet, that hands the implementer a single
 * ProjectOtherSetBean, not a list.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.ProjectOtherSetBean;

public interface ProjectOtherSetView extends BaseView {
    void getProjectOtherSet(ProjectOtherSetBean data);
}
