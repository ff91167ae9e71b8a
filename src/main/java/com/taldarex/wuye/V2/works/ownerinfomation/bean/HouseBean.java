package com.taldarex.wuye.V2.works.ownerinfomation.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地保存的用户房产信息（清除缓存时清空）
 */
public class HouseBean extends LitePalSupport {
}
