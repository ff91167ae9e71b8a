/*
 * Callback contract that delivers the integral record bean to a screen.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.MyIntegralBean;

public interface MyCreaditRecordView extends BaseView{

    void myCreaditRecord(MyIntegralBean bean);

}
