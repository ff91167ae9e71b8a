package com.taldarex.wuye.V2.works.work_order.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 离线数据的同步状态（退出登录时清空）
 */
public class SynchronizeDataStatus extends LitePalSupport {
}
