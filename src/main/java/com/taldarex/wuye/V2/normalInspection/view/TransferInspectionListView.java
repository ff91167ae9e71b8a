/*
 * View callback that receives the NormalInspectionBean loaded for the transfer order list.
 */
package com.taldarex.wuye.V2.normalInspection.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean;

public interface TransferInspectionListView extends BaseView{
    void getTransferOrderList(NormalInspectionBean bean);
}
