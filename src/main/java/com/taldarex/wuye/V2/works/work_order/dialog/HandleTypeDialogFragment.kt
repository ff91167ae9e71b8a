/*
 * Shows a list of handle types and their times in an untitled dialog sized to 90% of the screen
 * width. The caller hands in the list with putData before the view is created; onCreateView then
 * gives it to a HandlerTypeAdapter on a RecyclerView, and initWindow styles the window. The close
 * icon and the confirm button both only dismiss the dialog, so nothing is returned to the caller.
 */
package com.taldarex.wuye.V2.works.work_order.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.HandleTypeBean

import java.util.ArrayList

class HandleTypeDialogFragment : DialogFragment() {


    /**
     * Created in onCreateView, so using it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handlerTypeAdapter: HandlerTypeAdapter
    /**
     * Starts empty, so the dialog shows an empty list if putData is never called.
     */
    private var types : List<HandleTypeBean> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.handle_type_dialog_layout, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val btnClose = view.findViewById<ImageView>(R.id.btn_close)
        val btnConfirm = view.findViewById<TextView>(com.taldarex.saas.R.id.btn_confirm)

        handlerTypeAdapter = HandlerTypeAdapter(R.layout.item_handle_type_dialog_layout)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = handlerTypeAdapter

        // The list is read only here, so a putData call after the view is built does not reach the
        // adapter.
        handlerTypeAdapter.setNewData(types)

        btnClose.setOnClickListener { dismiss() }
        btnConfirm.setOnClickListener { dismiss() }

        initWindow(dialog)
        return view
    }



    fun putData(data : List<HandleTypeBean>?){
        // A null list becomes an empty one, so the adapter never receives null.
        types = data ?: ArrayList()
    }

    private fun initWindow(dialog: Dialog?) {
        if (dialog == null) return
        val window = dialog.window!!

        // 设置圆角
        window.setBackgroundDrawableResource(R.drawable.shape_fill_ffffff_8)
        // Clears the decor view's padding so the rounded background reaches the window edges.
        window.decorView.setPadding(0, 0, 0, 0)

        // 设置宽高
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val params = window.attributes
        // For example, a 1080-pixel-wide display gives a 972-pixel-wide dialog.
        params.width = (metrics.widthPixels * 0.9).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    class HandlerTypeAdapter(layout : Int) : BaseQuickAdapter<HandleTypeBean, BaseViewHolder>(layout){
        override fun convert(viewHolder: BaseViewHolder, item: HandleTypeBean) {
            viewHolder.setText(com.taldarex.saas.R.id.type_name_tv, item.handleType)
            viewHolder.setText(com.taldarex.saas.R.id.time_tv, item.handleTime)
        }

    }

}
