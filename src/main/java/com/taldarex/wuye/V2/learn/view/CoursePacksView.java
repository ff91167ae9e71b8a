/*
 * Callback contract through which a screen receives one page of course packs wrapped in a paging
 * bean.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.CoursePackBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface CoursePacksView extends BaseView{


    void courePacklist(PagingBean<CoursePackBean> data);

}
