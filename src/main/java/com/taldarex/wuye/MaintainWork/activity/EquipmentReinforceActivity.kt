/*
 * Runs one screen in two modes chosen by the intent. With no "tasks" extra, it hands a whole
 * maintenance bill to one colleague through satveTra; otherwise it asks colleagues to reinforce
 * one piece of equipment through satveRan. Two presenters feed it: contactPresenter fills the
 * staff list, and mPresenter loads the performance and sends the request. Tapping a staff row goes
 * through check into checkedAdapter, and submit reads that adapter's data. Each success callback
 * ends in done, which returns RESULT_OK to the caller.
 */
package com.taldarex.wuye.MaintainWork.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.MaintainWork.adapter.ReinforcePersonCheckedAdapter
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.bean.PerformanceBean
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainEquipmentPresenter
import com.taldarex.wuye.MaintainWork.view.EquipmentReinforceView
import com.taldarex.wuye.MaintainWork.view.SatveTraView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.ContactPerson
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.NormalInspectionPresenter
import com.taldarex.wuye.V2.normalInspection.view.ContactListView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_equipment_reinforce.*

/**
 * 转单（type 转单：保养工单 maintainTaskBean 转给一位同事，satveTra）或呼叫增援（type 呼叫增援：进行中的设备
 * tasks 请同事增援，先查该设备的绩效，satveRan；成功后本地设备为呼叫增援锁单）。点同事加入已选人员
 * （ReinforcePersonCheckedAdapter，可删除），提交后以 RESULT_OK 关闭
 */
class EquipmentReinforceActivity : BaseActivity<MaintainEquipmentPresenter>(), SatveTraView,
    EquipmentReinforceView, ContactListView {

    // Second presenter, used only for the contact list; it is created here, so onDestroy releases
    // it here.
    private val contactPresenter = NormalInspectionPresenter()
    private lateinit var checkedAdapter: ReinforcePersonCheckedAdapter
    // Source list of all colleagues; its rows are only read on click and never edited on this
    // screen.
    private val staffAdapter = object : BaseQuickAdapter<ContactPerson, BaseViewHolder>(R.layout.item_person_name_layout) {
        override fun convert(helper: BaseViewHolder, item: ContactPerson) {
            helper.setText(R.id.person_name_tv, item.name.orEmpty())
        }
    }
    // Title text and mode switch; only the exact value 转单 limits the selection to one person.
    private var type = ""
    // Null in bill-transfer mode; submit tests this to choose between satveTra and satveRan.
    private var equipment: EquipmentListBean? = null

    override fun getLayoutId() = R.layout.activity_equipment_reinforce

    override fun initPresenter() {
        mPresenter = MaintainEquipmentPresenter()
        mPresenter.initPresenter(MaintainEquipmentModel(), this)
        contactPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView() {
        type = intent.getStringExtra("type").orEmpty()
        // A missing extra yields null, which selects bill-transfer mode for the rest of the
        // screen.
        equipment = intent.getSerializableExtra("tasks") as EquipmentListBean?
        titleLayout.setContentTitle(type)
        checkedAdapter = ReinforcePersonCheckedAdapter.Builder(this)
            .setItemlayoutResId(R.layout.item_reinforce_person_checked)
            .setDeleteId(R.id.btn_delete)
            .build() as ReinforcePersonCheckedAdapter
        person_list.layoutManager = LinearLayoutManager(this)
        person_list.adapter = checkedAdapter
        staff_list.layoutManager = LinearLayoutManager(this)
        staff_list.adapter = staffAdapter
        // The click is resolved against the adapter's current data, so the position matches the
        // list set by contactList.
        staffAdapter.setOnItemClickListener { _, _, position -> check(staffAdapter.data[position]) }
        btn_submit.setOnClickListener { submit() }
    }

    override fun initData() {
        contactPresenter.requestContacts("")
        // Performance is fetched only in reinforcement mode; the server id in beanId is used, and
        // id is the fallback when beanId is null.
        equipment?.let { mPresenter.getPerformance(it.beanId ?: it.id.toString()) }
    }

    override fun contactList(list: List<ContactPerson>) {
        staffAdapter.setNewData(list.toMutableList())
    }

    /** 转单只交给一人；增援可请多人 */
    private fun check(person: ContactPerson) {
        // Colleagues are matched by id, so tapping the same person twice adds nothing.
        if (checkedAdapter.getData().any { it.id == person.id }) return
        // In transfer mode the earlier choice is dropped first, so the list never holds more than
        // one person.
        if (type == "转单") checkedAdapter.getData().clear()
        checkedAdapter.addData(listOf(person))
    }

    private fun submit() {
        val persons = checkedAdapter.getData()
        if (persons.isEmpty()) {
            CommonToast.getInstance("请选择人员").show()
            return
        }
        resetToFirstLoad()
        val equip = equipment
        if (equip == null) {
            // Bill-transfer mode casts the extra without a null check, so the caller must pass
            // maintainTaskBean whenever tasks is absent.
            val bill = intent.getSerializableExtra("maintainTaskBean") as MaintainTaskBean
            // Only persons[0] is sent; check keeps exactly one person in this mode.
            mPresenter.satveTra(mapOf("modelId" to (bill.beanId ?: bill.id.toString()), "taskName" to bill.name.orEmpty(),
                    "receiveUserId" to persons[0].id.orEmpty(), "receiveUserName" to persons[0].name.orEmpty()))
        } else {
            // The reinforcement request is a JSON body. modelId is the parent bill's beanId,
            // taskEquiIds is the equipment's server id, and persons holds one {toId, toName}
            // object per chosen colleague; for example, two picks give a two-element array.
            val json = JsonObject()
            json.addProperty("modelId", equip.parentId)
            json.addProperty("taskName", equip.taskName)
            json.addProperty("taskEquiIds", equip.beanId ?: equip.id.toString())
            json.add("persons", JsonArray().apply {
                persons.forEach { add(JsonObject().apply { addProperty("toId", it.id); addProperty("toName", it.name) }) }
            })
            mPresenter.satveRan(json.toString())
        }
    }

    // Reply to the getPerformance call made in initData; the label stays hidden until this
    // arrives.
    override fun getPerformance(performanceBean: PerformanceBean) {
        performance_tv.text = "绩效：${performanceBean.performance.orEmpty()}"
        performance_tv.visibility = View.VISIBLE
    }

    override fun satveTraResult(result: String?) {
        done("转单申请已提交")
    }

    // Marks the local equipment row as locked for reinforcement before closing; update(it.id)
    // writes to the LitePal row whose local id is it.id.
    override fun satveRan(result: String?) {
        equipment?.let {
            it.lockState = "呼叫增援锁单"
            it.update(it.id)
        }
        done("增援申请已提交")
    }

    // Shared ending for both modes: a toast, RESULT_OK with an empty intent, then the screen
    // closes.
    private fun done(message: String) {
        CommonToast.getInstance(message).show()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onDestroy() {
        // contactPresenter is not mPresenter, so it is released explicitly before the base
        // teardown.
        contactPresenter.onDestroy()
        super.onDestroy()
    }
}
