/*
 * Extends BaseView with one callback, getFollowRecordList, that passes the implementer a list of
 * FollowRecordBean entries rather than a single record.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.FollowRecordBean;

import java.util.List;

public interface FollowRecordView extends BaseView {
    void getFollowRecordList(List<FollowRecordBean> data);
}
