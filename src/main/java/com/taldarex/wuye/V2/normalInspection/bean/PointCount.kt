package com.taldarex.wuye.V2.normalInspection.bean

/** A point count for the task list; NormalInspectionListView names it, no caller reads a field. */
class PointCount
