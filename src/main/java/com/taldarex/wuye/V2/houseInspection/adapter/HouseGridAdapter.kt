/*
 * Feeds a table in which rows are floors, columns are household numbers and cells are houses.
 * Floor labels, column titles and the corner all use the same title layout. Each cell shows the
 * house name and bill status, is tinted by whether the status is 待申领, and passes the house to the
 * click callback given by the caller. The activity supplies the data as floor labels, column
 * titles and one house list per floor.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HousePatternTreeBean

/**
 * 楼层 x 户 的房屋表：待申领的房屋可点
 */
class HouseGridAdapter(context: Context, private val onHouseClick: (HousePatternTreeBean) -> Unit) :
    BaseExcelPanelAdapter<String, String, HousePatternTreeBean>(context) {

    /**
     * Plain holder; the views are looked up again on each bind.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Shared by the top, left and corner headers; the corner passes a null parent.
     */
    private fun text(parent: ViewGroup?) =
        Holder(LayoutInflater.from(mContext).inflate(R.layout.item_house_grid_title, parent, false))

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(mContext).inflate(R.layout.item_house_grid_cell, parent, false))

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, verticalPosition: Int, horizontalPosition: Int) {
        /**
         * The row is the floor and the column is the household slot.
         */
        val house = getMajorItem(verticalPosition, horizontalPosition)
        holder.itemView.findViewById<TextView>(R.id.house_name_tv).text = house.houseName
        holder.itemView.findViewById<TextView>(R.id.house_status_tv).text = house.billStatus
        /**
         * Green for houses waiting to be claimed, grey for every other status.
         */
        holder.itemView.setBackgroundColor(if (house.billStatus == "待申领") Color.parseColor("#C8E6C9") else Color.parseColor("#E0E0E0"))
        /**
         * Every cell is clickable whatever its status; the activity then asks the presenter who
         * holds the house.
         */
        holder.itemView.setOnClickListener { onHouseClick(house) }
    }

    override fun onCreateTopViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = text(parent)

    override fun onBindTopViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getTopItem(position)
    }

    override fun onCreateLeftViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = text(parent)

    /**
     * Appends 层 to the floor value, so floor 5 shows as 5层.
     */
    override fun onBindLeftViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${getLeftItem(position)}层"
    }

    override fun onCreateTopLeftView(): View = text(null).itemView
}
