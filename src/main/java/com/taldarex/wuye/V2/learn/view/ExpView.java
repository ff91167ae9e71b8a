/*
 * Callback contract that delivers the experience record bean to a screen.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.MyExpRecordBean;

public interface ExpView extends BaseView{


    void myExpRecord(MyExpRecordBean data);

}
