package com.taldarex.wuye.Base;

/**
 * MVP的M：各模块的model继承它，自己创建所需的Service
 */
public abstract class IBaseModel {
}
