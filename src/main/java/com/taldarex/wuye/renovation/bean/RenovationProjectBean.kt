package com.taldarex.wuye.renovation.bean

import org.litepal.crud.LitePalSupport

/**
 * 本地保存的装修申请项目（清除缓存时清空）
 */
class RenovationProjectBean : LitePalSupport()
