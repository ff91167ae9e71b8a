package com.taldarex.wuye.sas.quality.bean

/** The reply of a task download: the checks, their checkpoints (one list per check) and files. */
class QualityDownBean {
    var checkbill: MutableList<QualityProjectData> = mutableListOf()
    var checkpoint: List<List<QualityCheckpoint>>? = null
    var doc: MutableList<QualityFile>? = null
}
