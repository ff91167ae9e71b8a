package com.taldarex.wuye.V2.works.newInspection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taldarex.wuye.R

/**
 * A grid of photos (or one video) of a form. With type 0 a last "add" cell follows while fewer than
 * maxNum files are shown; type 1 only shows them. Taps go to the listener by position (the add cell
 * is the last position); with showDelete each file has a delete mark.
 */
class TakePhotoGridAdapter @JvmOverloads constructor(
    private val context: Context,
    private val paths: List<String>,
    private val type: Int,
    private var maxNum: Int,
    private val listener: onClickItemListener?,
    private val showDelete: Boolean = true
) : RecyclerView.Adapter<TakePhotoGridAdapter.Holder>() {

    interface onClickItemListener {
        fun click(position: Int)
        fun imgDeleteClick(position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun resetMaxNum(max: Int) {
        maxNum = max
        notifyDataSetChanged()
    }

    private fun hasAddCell() = type == 0 && paths.size < maxNum

    override fun getItemCount(): Int = paths.size + if (hasAddCell()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_take_photo_grid, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.take_photo_iv)
        val delete = holder.itemView.findViewById<TextView>(R.id.take_photo_delete)
        val add = holder.itemView.findViewById<TextView>(R.id.take_photo_add)
        val isAdd = position >= paths.size
        add.visibility = if (isAdd) View.VISIBLE else View.GONE
        image.visibility = if (isAdd) View.GONE else View.VISIBLE
        delete.visibility = if (!isAdd && showDelete && type == 0) View.VISIBLE else View.GONE
        if (!isAdd) {
            image.contentDescription = paths[position]
            Glide.with(context).load(paths[position]).into(image)
        }
        holder.itemView.setOnClickListener { listener?.click(holder.adapterPosition) }
        delete.setOnClickListener { listener?.imgDeleteClick(holder.adapterPosition) }
    }
}
