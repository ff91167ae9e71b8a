/*
 * View that receives the list of receipt persons, as ServicePersonBean items.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean;

import java.util.List;

public interface ReceiptPersonListView extends BaseView {
    void getReceiptPersonList(List<ServicePersonBean> servicePersonBeans);
}
