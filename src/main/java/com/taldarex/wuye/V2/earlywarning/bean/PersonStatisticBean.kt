package com.taldarex.wuye.V2.earlywarning.bean

/** Reserve people counted by role: role -> number of people. */
class PersonStatisticBean : LinkedHashMap<String, Int>()
