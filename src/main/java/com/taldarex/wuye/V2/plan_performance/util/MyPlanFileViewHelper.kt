/*
 * Binds a list of attachment names to a RecyclerView and lets an ImageView fold and unfold it. The
 * constructor wires the layout manager, the adapter and the toggle, so callers only call putData
 * to fill or replace the rows.
 */
package com.taldarex.wuye.V2.plan_performance.util

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean

/**
 * 计划任务附件列表：显示附件名称，折叠按钮展开或收起列表
 */
class MyPlanFileViewHelper(private val btnFold: ImageView, private val fileList: RecyclerView) {

    private val adapter = object : BaseQuickAdapter<FileInfoBean, BaseViewHolder>(R.layout.item_my_plan_file_layout) {
        override fun convert(helper: BaseViewHolder, item: FileInfoBean) {
            helper.setText(R.id.file_name_tv, item.name)
        }
    }

    init {
        fileList.layoutManager = LinearLayoutManager(fileList.context)
        fileList.adapter = adapter
        btnFold.setOnClickListener {
            // A visible list means this tap folds it, and the button is then selected. For
            // example, a visible list becomes GONE and the button is marked selected.
            val folded = fileList.visibility == View.VISIBLE
            fileList.visibility = if (folded) View.GONE else View.VISIBLE
            btnFold.isSelected = folded
        }
    }

    fun putData(files: List<FileInfoBean>?) {
        // A null list shows no rows instead of failing.
        adapter.setNewData(files?.toMutableList() ?: mutableListOf())
    }
}
