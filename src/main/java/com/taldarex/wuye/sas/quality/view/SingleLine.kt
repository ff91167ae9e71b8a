package com.taldarex.wuye.sas.quality.view

import java.io.Serializable

/** One row of a single-line choice list (a person): its id and the name shown. */
interface SingleLine : Serializable {
    val id: String?
    val name: String?
}
