package com.taldarex.wuye.V2.earlywarning.bean

/** A reserve material kept at a building: name, number and unit. */
class MaterialsBean {
    var name: String? = null
    var number: String? = null
    var unit: String? = null
}
