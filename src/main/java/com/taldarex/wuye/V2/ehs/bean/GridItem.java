package com.taldarex.wuye.V2.ehs.bean;

import java.io.Serializable;

/**
 * One choice of a grid filter: the text shown, the value it stands for, and whether it is chosen.
 */
public class GridItem implements Serializable {
    private String name;
    private String code;
    private boolean checked;

    public GridItem(String name, String code, boolean checked) {
        this.name = name;
        this.code = code;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
