/*
 * Reuses MaintainPeopleBean.People, and the screen lists these names as helpers.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.List;

/**
 * 工单的协助人信息（queryraninfo，整个返回体）：datas 为协助人
 */
public class NewMaintainHelpPeopleBean {

    public List<MaintainPeopleBean.People> datas;
}
