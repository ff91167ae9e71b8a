/*
 * Callback contract that delivers integral and experience info, plus a boolean outcome for a
 * tenant change.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.IntegralAndExpBean;

public interface LearnInfoView extends BaseView {

    void learnInfo(IntegralAndExpBean bean);

    void changeTenant(boolean code);

}
