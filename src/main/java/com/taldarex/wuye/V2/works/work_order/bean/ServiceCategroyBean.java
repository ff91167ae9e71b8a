package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * 服务类别节点（多级列表示例用）
 */
public class ServiceCategroyBean extends MultiLevelBean {
}
