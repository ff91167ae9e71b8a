/*
 * Extends BaseView with one callback, getVisitRecordList, that passes the implementer a list of
 * ReturnVisitRecordBean entries rather than one record.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.ReturnVisitRecordBean;

import java.util.List;

public interface ReturnVisitRecordView extends BaseView {
    void getVisitRecordList(List<ReturnVisitRecordBean> data);
}
