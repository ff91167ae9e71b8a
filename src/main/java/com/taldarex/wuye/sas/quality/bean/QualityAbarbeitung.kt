package com.taldarex.wuye.sas.quality.bean

/** The detail of a rectification bill: the bill, its graded people, its photos and its rectify/audit history. */
class QualityAbarbeitung {
    var abarbeitung: Abarbeitung = Abarbeitung()
    var grades: List<Grade>? = null
    var fileDocs: List<FinishDoc> = listOf()
    var result: List<QualityHistory>? = null
}
