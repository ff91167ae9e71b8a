/*
 * A plain holder with public fields and no logic of its own.
 */
package com.taldarex.wuye.sas.mine.bean;

/**
 * 积分项（积分类型）
 */
public class DocumentTypeBean {
    public String id;
    public String name;
}
