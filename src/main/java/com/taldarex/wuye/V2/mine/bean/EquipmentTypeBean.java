package com.taldarex.wuye.V2.mine.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地保存的设备类型（退出登录时清空）
 */
public class EquipmentTypeBean extends LitePalSupport {
}
