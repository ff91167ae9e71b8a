/*
 * The executor list of a work order; the maintenance screen shows the executors' names under an
 * executor label.
 */
package com.taldarex.wuye.V2.works.newInspection.bean;

import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainPeopleBean;

import java.util.List;

/**
 * 工单的执行人（newmain/querymainexecutor，整个返回体）：datas 为执行人
 */
public class NewInspectionPeopleInfo {

    public List<MaintainPeopleBean.People> datas;
}
