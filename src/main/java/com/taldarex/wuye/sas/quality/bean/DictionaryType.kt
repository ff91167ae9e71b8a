package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** A dictionary entry (for example a 品质核查问题类型): its id and value, shown by the picker. */
class DictionaryType : Serializable {
    var id: String? = null
    var dictType: String? = null
    var dictValue: String? = null

    override fun toString(): String = dictValue ?: ""
}
