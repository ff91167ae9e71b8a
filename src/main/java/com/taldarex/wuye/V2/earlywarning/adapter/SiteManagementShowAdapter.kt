/*
 * The handling reports (debriefs) of an alarm: who reported and when, the text, and how many photos.
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.bean.AlarmDetailBean

class SiteManagementShowAdapter(layout: Int) : BaseQuickAdapter<AlarmDetailBean.Debrief, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: AlarmDetailBean.Debrief) {
        helper.setText(R.id.debrief_person_tv, "${item.createUserName ?: ""} ${item.createTime ?: ""}")
        helper.setText(R.id.debrief_content_tv, item.content)
        helper.setText(R.id.debrief_files_tv, "照片 ${item.paths?.size ?: 0} 张")
    }
}
