/*
 * Read-only dictionary entry with id, type and value; it has no setters or constructor arguments,
 * so its fields can only be filled reflectively, as a JSON mapper does.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 数据字典的一项（userauth/dictionary/list）
 */
public class DictionaryTypeBean implements Serializable {

    private String id;
    private String dictType;
    private String dictValue;

    public String getId() {
        return id;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    /**
     * 选择框显示的文字
     */
    @Override
    public String toString() {
        // Lets a list or spinner that calls toString show the value; a null dictValue yields null
        // here.
        return dictValue;
    }
}
