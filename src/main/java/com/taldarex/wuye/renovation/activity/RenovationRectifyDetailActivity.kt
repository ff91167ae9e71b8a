/*
 * One rectification bill ("item"): its fields and its check situations; a bill still 未完成 can be
 * passed or refused, which opens AddCheckSituationActivity ("item", "isPass"). A recorded check
 * ends this screen with RESULT_OK.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.databinding.ActivityRenovationRectifyDetailLayoutBinding
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean

class RenovationRectifyDetailActivity : BaseViewBindActivity<ActivityRenovationRectifyDetailLayoutBinding, BasePresenter<*, *>>() {

    private lateinit var item: RenovationRectifyBean

    private val adapter = object : BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.item_renovation_rectify_info_layout) {
        override fun convert(helper: BaseViewHolder, row: Pair<String, String?>) {
            helper.setText(R.id.name_tv, row.first).setText(R.id.value_tv, row.second ?: "")
        }
    }

    override fun getmViewBinding() = ActivityRenovationRectifyDetailLayoutBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = adapter
        mViewBinding.passBtn.setOnClickListener { check(true) }
        mViewBinding.refuseBtn.setOnClickListener { check(false) }
    }

    override fun initData() {
        item = intent.getSerializableExtra("item") as RenovationRectifyBean
        val rows = mutableListOf<Pair<String, String?>>(
            "整改单号" to item.code, "房屋" to item.houseCode, "状态" to item.billState, "整改内容" to item.concent,
            "整改期限" to item.limitedDate, "装修队" to item.constructionName, "负责人" to item.builderresponser,
            "负责人电话" to item.builderresponserPhone, "整改跟进人" to item.followPeopleName)
        item.decorateBillDecreformInspectInfos?.forEach {
            rows.add("检查${it.inspectResult ?: ""}" to "${it.inspectTime ?: ""} ${it.inspectorName ?: ""} ${it.inspectSituation ?: ""}")
        }
        adapter.setNewData(rows)
        mViewBinding.editLayout.visibility = if (item.billState == "已完成") View.GONE else View.VISIBLE
    }

    private fun check(isPass: Boolean) {
        startActivityForResult(Intent(this, AddCheckSituationActivity::class.java)
            .putExtra("item", item).putExtra("isPass", isPass), 1202)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1202 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
