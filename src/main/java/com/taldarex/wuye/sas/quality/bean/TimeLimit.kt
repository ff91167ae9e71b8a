package com.taldarex.wuye.sas.quality.bean

/** Hours after the planned end at which each warning (warnN) and timeout (overN) level starts. */
class TimeLimit {
    var warn1: Int = 0
    var over1: Int = 0
    var warn2: Int = 0
    var over2: Int = 0
    var warn3: Int = 0
    var over3: Int = 0
}
