package com.taldarex.wuye.Utils;

import com.taldarex.wuye.V2.ehs.bean.GridItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed choice lists of the grid filters.
 */
public class GridItemUtil {

    /** The task kinds of a quality check (its emphasis): key tasks or ordinary ones. */
    public static List<GridItem> qualityTaskType() {
        List<GridItem> items = new ArrayList<>();
        items.add(new GridItem("重点任务", "是", false));
        items.add(new GridItem("普通任务", "否", false));
        return items;
    }
}
