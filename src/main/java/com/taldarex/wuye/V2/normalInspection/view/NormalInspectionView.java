/*
 * View contract through which results reach the screen: a plain message, a loaded
 * NormalInspectionBean, or an untyped object.
 */
package com.taldarex.wuye.V2.normalInspection.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean;

public interface NormalInspectionView  extends BaseView {
    //请求结果，成功，失败
    void onCallResult(String msg);

    //获取常规巡检单，详情回调
    void normalInspectionBean(NormalInspectionBean normalInspectionBean);

    //请求操作状态码回调
    void getNormalObject(Object object);
}
