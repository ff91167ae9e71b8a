/*
 * Binds each QualityChange into one row of a quick-adapter list: checked state, names, dates,
 * condition and problem text, plus the entries of gradeList split into one person-in-charge and a
 * joined list of other people. Rows are recycled, so every person field is reset before being
 * filled. Clicks on three child views reach the host through the adapter's child-click callback.
 * checked and checkedAll change the checked flag in the backing data and request a redraw, so
 * convert shows the new check-box state.
 */
package com.taldarex.wuye.sas.quality.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.bean.QualityPerson

class QualityUnConfirmAdapter(layout: Int) :
    BaseQuickAdapter<QualityChange, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: QualityChange) {
        helper.setChecked(R.id.check_box, item.checked)
        helper.setText(R.id.operatorName_tv, item.checkName)
        helper.setText(R.id.finishDate_tv, item.planEndDate)
        helper.setText(com.taldarex.saas.R.id.memo_tv, item.checkCondition)
        helper.setText(R.id.finishResults_tv, "整改")
        helper.getView<View>(R.id.rectify_layout).visibility = View.VISIBLE
        helper.setText(R.id.problemName_tv, item.problemName)
        val gradeList: List<QualityPerson>? = item.gradeList
        val buffer = StringBuffer()
        // Cleared first because view holders are reused; without this a row with no matching
        // gradeList entry would keep the previous row's text.
        helper.setText(R.id.person_in_charge_name_tv, "")
        helper.setText(R.id.person_in_charge_grade_tv, "")
        helper.setText(R.id.punish_grade_tv, "")
        helper.setText(R.id.punish_persons_tv, "")
        // An entry whose type is "管理人" fills the person-in-charge fields, and if several match the
        // last one wins. Any other entry overwrites the punish grade and appends its name plus a
        // comma, so others A and B build "A,B,".
        gradeList?.forEach { qualityPerson: QualityPerson ->
            if (qualityPerson.type == "管理人") {
                helper.setText(R.id.person_in_charge_name_tv, qualityPerson.personName)
                helper.setText(R.id.person_in_charge_grade_tv, qualityPerson.grade)
            } else {
                helper.setText(R.id.punish_grade_tv, qualityPerson.grade)
                buffer.append(qualityPerson.personName).append(",")
            }
        }
        val punishPersons = buffer.toString()
        // Drops the trailing comma, turning "A,B," into "A,B"; the blank check skips this when
        // there were no other entries.
        if (punishPersons.isNotBlank()) {
            helper.setText(R.id.punish_persons_tv, punishPersons.subSequence(0, punishPersons.length - 1))
        }

        helper.addOnClickListener(R.id.checked_layout)
        helper.addOnClickListener(R.id.btn_delete)
        helper.addOnClickListener(R.id.btn_rectify_detail)
    }

    /**
     * Flips one row's flag and redraws only that row; position must be a valid index into data.
     */
    fun checked(position: Int) {
        data[position].checked = !data[position].checked
        notifyItemChanged(position)
    }

    fun checkedAll(checked: Boolean) {
        data.forEach { it.checked = checked }
        // Redraws the whole list because any row's check box may have changed.
        notifyDataSetChanged()
    }

}
