/*
 * Builds the dialog content from radio_dialog_layout and wires it to its RadioDialogFragment.
 * Close and cancel only dismiss the dialog, while confirm goes through the fragment's confirm. The
 * list shows the fragment's typeData through a RadioItemAdapter. Each row tap goes back to the
 * fragment's selectItem, which updates the checked flags and refreshes the adapter.
 */
package com.taldarex.wuye.sas.quality.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.R

class RadioDialogView(override val radioDialogFragment: RadioDialogFragment<*>) : IRadioDialogView,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * This field holds the title passed to the view, so that initView(View) can write it to the
     * title text view.
     */
    private var title = "选择"
    private val typeAdapter = RadioItemAdapter(R.layout.item_common_filter_layout)

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        title: String
    ): View {
        // The title is stored before inflating the layout, because initView(View) reads this field
        // and not the parameter.
        this.title = title
        val contentView = inflater.inflate(R.layout.radio_dialog_layout, container, false)
        initView(contentView)
        return contentView
    }

    fun initView(contentView: View) {
        // The title and confirm ids come from com.taldarex.saas.R, the other ids from
        // com.taldarex.wuye.R.
        val title_tv = contentView.findViewById<TextView>(com.taldarex.saas.R.id.title_tv)
        val btn_cancel = contentView.findViewById<TextView>(R.id.btn_cancel)
        val btn_close = contentView.findViewById<ImageView>(R.id.btn_close)
        val btn_confirm = contentView.findViewById<TextView>(com.taldarex.saas.R.id.btn_confirm)
        val typeList = contentView.findViewById<RecyclerView>(R.id.type_list)

        title_tv.text = title
        btn_close.setOnClickListener {
            radioDialogFragment.dismiss()
        }
        btn_cancel.setOnClickListener {
            radioDialogFragment.dismiss()
        }
        btn_confirm.setOnClickListener {
            radioDialogFragment.confirm()
        }
        // The fragment's context is used for the layout manager, so this must run while the
        // fragment is attached.
        typeList.layoutManager = LinearLayoutManager(radioDialogFragment.context)
        typeList.adapter = typeAdapter
        // The adapter is filled with the fragment's typeData, so putData must have been called
        // before the view is built.
        typeAdapter.setNewData(radioDialogFragment.typeData)
        typeAdapter.setOnItemClickListener(this)
    }

    /**
     * The adapter is passed on so that selectItem can update every row, not just the tapped one.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        radioDialogFragment.selectItem(adapter, position)
    }
}
