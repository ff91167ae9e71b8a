package com.taldarex.wuye.V2.fileConfig

import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.V2.works.work_order.bean.FileBean

/** What a file row of a form shows and allows: its list, the ways to add, the limit, deleting. */
class FileConfig {
    var maxNum: Int = 9
    var fileRecyclerView: RecyclerView? = null
    var fileBeans: MutableList<FileBean> = ArrayList()
    var enums: List<FileSelectEnum> = ArrayList()
    var deleteEnable: Boolean = false
}
