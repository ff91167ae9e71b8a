/*
 * Extends BaseView with one callback, getCurrentHandler, that passes the implementer a list of
 * CurrentHandlerBean entries rather than a single handler.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.CurrentHandlerBean;

import java.util.List;

public interface CurrentHandlerView extends BaseView {
    void getCurrentHandler(List<CurrentHandlerBean> data);
}
