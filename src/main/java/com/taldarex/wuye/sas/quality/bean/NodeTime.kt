package com.taldarex.wuye.sas.quality.bean

/** A timeout level: its name, its hours after the planned end, and the level after it. */
class NodeTime(var type: String, var hour: Int, var next: NodeTime?)
