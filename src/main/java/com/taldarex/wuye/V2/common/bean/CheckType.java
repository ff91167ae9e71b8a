package com.taldarex.wuye.V2.common.bean;

/**
 * One choice of a filter dialog's grid (a type name) and whether it is checked.
 */
public class CheckType {
    public String typeName;
    public boolean checked;

    public CheckType(String typeName) {
        this.typeName = typeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
