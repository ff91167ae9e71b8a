package com.taldarex.wuye.V2.earlywarning.bean

/** Reserve materials counted by kind: kind -> number of entries. */
class MaterialsStatisticBean : LinkedHashMap<String, Int>()
