/*
 * Stored through LitePal's LitePalSupport base and Serializable, so it can be passed in intents.
 * clone returns a shallow field-by-field copy of the same type, id and name included.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * A reason offered for an abnormal check item.
 */
public class AbnormalOption extends LitePalSupport implements Serializable, Cloneable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public AbnormalOption clone() throws CloneNotSupportedException {
        return (AbnormalOption) super.clone();
    }
}
