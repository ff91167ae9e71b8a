/*
 * A dialog lists items of any type by their toString() and reports the tapped position. setData
 * keeps the caller's list and renders it through notifyData. The search row, shown or hidden with
 * setHasSearch, only reports the typed query, and any filtering is left to the caller.
 */
package com.taldarex.wuye.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import com.taldarex.wuye.R

/**
 * Picks one item of a list, shown by its toString(); with setHasSearch a search row asks the
 * search listener for new data, which the caller puts into the same list and shows with notifyData.
 */
class CommSelectAlertDialog<T>(context: Context) : Dialog(context, R.style.widget_dialog) {

    private var data: List<T> = emptyList()
    private var itemOnclickListener: ((Int) -> Unit)? = null
    private var searchListener: ((String) -> Unit)? = null
    /**
     * The adapter holds its own list of strings, so data reaches the screen only through
     * notifyData.
     */
    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mutableListOf())
    private val searchLayout: View
    private val searchEdit: EditText

    init {
        setContentView(R.layout.widget_comm_select_dialog)
        searchLayout = findViewById<View>(R.id.comm_select_search_layout)!!
        searchEdit = findViewById<EditText>(R.id.comm_select_search_edit)!!
        val listView = findViewById<ListView>(R.id.comm_select_list)!!
        listView.adapter = adapter
        // The dialog closes first, then the position is sent. That position indexes data as it
        // stood at the last notifyData.
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            itemOnclickListener?.invoke(position)
        }
        findViewById<View>(R.id.comm_select_search_btn)!!.setOnClickListener {
            // The query is trimmed and may be empty. The dialog stays open so the results can be
            // shown in it.
            searchListener?.invoke(searchEdit.text.toString().trim())
        }
    }

    fun setHasSearch(hasSearch: Boolean) {
        searchLayout.visibility = if (hasSearch) View.VISIBLE else View.GONE
    }

    fun setSearchHint(hint: String) {
        searchEdit.hint = hint
    }

    fun setSearchListener(listener: (String) -> Unit) {
        searchListener = listener
    }

    fun setItemOnclickListener(listener: (Int) -> Unit) {
        itemOnclickListener = listener
    }

    fun setData(data: List<T>) {
        this.data = data
        notifyData()
    }

    fun notifyData() {
        // The list is rebuilt from scratch each time. Changes the caller makes inside the list
        // passed to setData show after this call, while a new list object needs setData.
        adapter.clear()
        adapter.addAll(data.map { it.toString() })
    }
}
