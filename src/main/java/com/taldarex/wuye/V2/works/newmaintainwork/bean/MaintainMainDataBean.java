/*
 * A single public map from status name to Integer count, with no logic.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.Map;

/**
 * 新设备维保首页统计（queryhomepagestatistics）：maintainMainData 为所选月份各状态（jobstate）的工单数
 */
public class MaintainMainDataBean {

    public Map<String, Integer> maintainMainData;
}
