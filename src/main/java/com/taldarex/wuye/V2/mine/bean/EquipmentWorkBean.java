package com.taldarex.wuye.V2.mine.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地保存的设备列表，报修时选择设备用（退出登录时清空）
 */
public class EquipmentWorkBean extends LitePalSupport {
}
