package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * How a TreeDataFragment lets the user pick: MultiSingle picks one node of any level, LastSingle one
 * node of the last level, LastSingleArrow the same with an arrow on the nodes that open a level.
 */
public enum TreeType {
    MultiSingle,
    LastSingle,
    LastSingleArrow
}
