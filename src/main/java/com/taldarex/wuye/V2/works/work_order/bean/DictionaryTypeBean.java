package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * Reply bean of a SaasService endpoint; members come with the screens that read them.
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
}
