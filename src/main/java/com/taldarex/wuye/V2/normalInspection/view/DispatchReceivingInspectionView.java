/*
 * View callback that receives the message and request id of a dispatch or receive operation.
 */
package com.taldarex.wuye.V2.normalInspection.view;

import com.taldarex.wuye.Base.BaseView;

public interface DispatchReceivingInspectionView extends BaseView {
    void dispatchOrReceivingResult(String msg, int requestId); //请求操作状态码回调
}
