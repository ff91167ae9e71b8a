/*
 * Extends BaseView with one callback, getDictionaryList, that passes the implementer a list of
 * DictionaryTypeBean entries rather than a single value.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean;

import java.util.List;

public interface DictionaryListView extends BaseView {
    void getDictionaryList(List<DictionaryTypeBean> data);
}
