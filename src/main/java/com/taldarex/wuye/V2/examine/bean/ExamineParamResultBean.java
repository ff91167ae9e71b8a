package com.taldarex.wuye.V2.examine.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地保存的检查结果（清除缓存时清空）
 */
public class ExamineParamResultBean extends LitePalSupport {
}
