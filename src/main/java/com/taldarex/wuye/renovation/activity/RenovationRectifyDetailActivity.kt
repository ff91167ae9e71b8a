/*
 * One rectification bill ("item"): its fields and its check situations; a bill still 未完成 can be
 * passed or refused, which opens AddCheckSituationActivity ("item", "isPass"), or transferred (转单) to a
 * person picked in OrganizationPersonSingleActivity ("checkedItem"). A recorded check or a transfer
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
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.V3.certificatephoto.activity.OrganizationPersonSingleActivity
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.databinding.ActivityRenovationRectifyDetailLayoutBinding
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.model.RenovationRectifyModel
import com.taldarex.wuye.renovation.presenter.RenovationRectifyPresenter
import com.taldarex.wuye.renovation.view.RenovationTransferView
import com.taldarex.wuye.widget.CommonToast

class RenovationRectifyDetailActivity : BaseViewBindActivity<ActivityRenovationRectifyDetailLayoutBinding, RenovationRectifyPresenter>(),
    RenovationTransferView {

    /**
     * Set from the Intent in initData. check, rightOnClick and the person launcher all read it, so
     * it must be set before any click.
     */
    private lateinit var item: RenovationRectifyBean

    /**
     * Rows are label/value pairs; a null value shows as an empty string.
     */
    private val adapter = object : BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.item_renovation_rectify_info_layout) {
        override fun convert(helper: BaseViewHolder, row: Pair<String, String?>) {
            helper.setText(R.id.name_tv, row.first).setText(R.id.value_tv, row.second ?: "")
        }
    }

    /**
     * The picked person comes back under the key checkedItem and is passed with this bill to
     * transferOrder, whose reply arrives in transferResult.
     */
    private val selectPersonLauncher = launchActivityForResultData<OrgUserBean>("checkedItem") {
        mPresenter.transferOrder(item, it)
    }

    override fun getmViewBinding() = ActivityRenovationRectifyDetailLayoutBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = RenovationRectifyPresenter()
        mPresenter.initPresenter(RenovationRectifyModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = adapter
        mViewBinding.passBtn.setOnClickListener { check(true) }
        mViewBinding.refuseBtn.setOnClickListener { check(false) }
    }

    override fun initData() {
        // The caller must pass item; a missing extra makes the cast throw.
        item = intent.getSerializableExtra("item") as RenovationRectifyBean
        // Row order here is the display order.
        val rows = mutableListOf<Pair<String, String?>>(
            "整改单号" to item.code, "房屋" to item.houseCode, "状态" to item.billState, "整改内容" to item.concent,
            "整改期限" to item.limitedDate, "装修队" to item.constructionName, "负责人" to item.builderresponser,
            "负责人电话" to item.builderresponserPhone, "整改跟进人" to item.followPeopleName)
        item.decorateBillDecreformInspectInfos?.forEach {
            // One row per check record, with null parts as empty strings. A record with only
            // inspector name X gives the label 检查 and the value " X ".
            rows.add("检查${it.inspectResult ?: ""}" to "${it.inspectTime ?: ""} ${it.inspectorName ?: ""} ${it.inspectSituation ?: ""}")
        }
        adapter.setNewData(rows)
        // A finished bill hides the pass/refuse controls and the 转单 title; rightOnClick checks the
        // state again.
        mViewBinding.editLayout.visibility = if (item.billState == "已完成") View.GONE else View.VISIBLE
        mViewBinding.mTitleLayout.setRightTitle(if (item.billState == "已完成") "" else "转单")
    }

    override fun rightOnClick() {
        if (item.billState != "已完成") selectPersonLauncher.launch(Intent(this, OrganizationPersonSingleActivity::class.java))
    }

    /**
     * The server's message is shown as is. RESULT_OK is what makes RenovationRectifyListActivity
     * reload, because it ignores other results.
     */
    override fun transferResult(data: String) {
        CommonToast.getInstance(data).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun check(isPass: Boolean) {
        // isPass tells AddCheckSituationActivity whether this is a pass or a refusal; request code
        // 1202 is matched in onActivityResult.
        startActivityForResult(Intent(this, AddCheckSituationActivity::class.java)
            .putExtra("item", item).putExtra("isPass", isPass), 1202)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A recorded check ends this screen the same way as a transfer, so the list reloads.
        if (requestCode == 1202 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
