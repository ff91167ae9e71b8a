package com.taldarex.wuye.V2.ehs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of grid choices; key names the field the chosen values filter on.
 */
public class GridAndTitleBean implements Serializable {
    private String title;
    private String key;
    private List<GridItem> items;

    public GridAndTitleBean(String title, String key, List<GridItem> items) {
        this.title = title;
        this.key = key;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public List<GridItem> getItems() {
        return items;
    }
}
