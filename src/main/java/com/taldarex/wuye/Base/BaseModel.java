package com.taldarex.wuye.Base;

/**
 * 不访问网络的界面使用的空model
 */
public class BaseModel extends IBaseModel {
}
