/*
 * View for completing a bill: it gets the completion message and the project's other settings.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.ProjectOtherSetBean;

public interface CompleteBillView extends BaseView {
    void completeBill(String message);

    void getProjectOtherSet(ProjectOtherSetBean projectOtherSetBean);
}
