/*
 * Extends BaseView with one callback, getTrackRecord, that hands the implementer a list of
 * TrackRecordBean entries.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean;

import java.util.List;

public interface TrackRecordView extends BaseView {
    void getTrackRecord(List<TrackRecordBean> data);
}
