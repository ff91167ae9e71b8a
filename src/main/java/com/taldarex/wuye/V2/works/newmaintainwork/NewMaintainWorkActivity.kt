/*
 * One screen drives twelve maintenance managers. Its buttons send queries or actions, the screen
 * observes all twelve managers, and update redraws the status line, the detail text, the list or
 * the local summary depending on the type of each result. Lists of bills and lists of equipment
 * share one ListView, and whichever kind was shown last decides what a tap means: a bill tap lists
 * its people, while an equipment tap loads the device's detail and makes it the selected device.
 * Bills that have been shown stay in shownBills so that starting maintenance can store a device's
 * bill with it. A null result from the begin, sync or submit manager names the finished action and
 * reads the local LitePal tables again.
 */
package com.taldarex.wuye.V2.works.newmaintainwork

import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.works.newInspection.bean.NewInspectionPeopleInfo
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipBean
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipItemBean
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipListBean
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainPeopleBean
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainWorkBean
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainWorkDetail
import com.taldarex.wuye.V2.works.newmaintainwork.bean.NewMaintainHelpPeopleBean
import com.taldarex.wuye.V2.works.newmaintainwork.manager.*
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.*

/**
 * 新设备维保：首页统计、工单池与供应商工单、我的工单、我的设备与设备池、设备详情、开始保养（存入本地库）、执行人与协助人、
 * 同步到本地、提交保养记录（照片路径由启动参数 photo 给出）。第一版代码没有打开这些 manager 的页面（app_0044 无入口），
 * 本页按各 manager 的参数写成：点工单看其人员，点设备看其详情后可开始或提交
 */
class NewMaintainWorkActivity : BaseActivity<BasePresenter<*, *>>(), Observer {

    private lateinit var statusText: TextView
    private lateinit var detailText: TextView
    private lateinit var localText: TextView
    private lateinit var listView: ListView
    // The list is lazy, so the singletons are fetched when initView first registers this screen
    // with them; onDestroy walks the same list to unregister.
    private val managers by lazy {
        listOf(NewMaintainMainManager.getInstance(), NewMaintainPoolManager.getInstance(), NewMaintainMyTaskManager.getInstance(),
                NewMaintainEquipListManager.getInstance(), NewMaintainEquipManager.getInstance(), NewMaintainEquipDetailManager.getInstance(),
                NewMaintainBeginManager.getInstance(), NewMaintainAsyncManager.getInstance(), NewMaintainPeoleManager.getInstance(),
                NewMaintainHelpPeopleManager.getInstance(), NewMaintainHelpPeopleListManager.getInstance(), NewMaintainSubmitManager.getInstance())
    }

    /** 列表中最近显示的工单或设备 */
    private var bills: List<MaintainWorkDetail> = emptyList()
    // equips and bills are never both non-empty, because showing one kind clears the other; the
    // list tap relies on this to know which kind its position indexes.
    private var equips: List<MaintainEquipItemBean> = emptyList()
    // Every bill shown in any list while this screen lives. An older copy with the same key is
    // replaced by the newer one, and unlike bills it is not cleared when equipment is shown.
    private val shownBills = mutableListOf<MaintainWorkDetail>()
    // Set only by tapping an equipment row; begin and submit need it and show a message while it
    // is null.
    private var selectedEquip: MaintainEquipItemBean? = null

    override fun getLayoutId() = R.layout.activity_new_maintain_work

    override fun initView() {
        titleLayout.setContentTitle("新设备维保")
        statusText = findViewById(R.id.tv_status)
        detailText = findViewById(R.id.tv_detail)
        localText = findViewById(R.id.tv_local)
        listView = findViewById(R.id.lv_items)
        managers.forEach { it.addObserver(this) }
        val app = App.getMyApplication()
        // The current month in yyyy-MM form, computed once and used by the statistics, pool and
        // my-bills queries.
        val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
        click(R.id.btn_statistics) { NewMaintainMainManager.getInstance().getData(month) }
        click(R.id.btn_pool) { NewMaintainPoolManager.getInstance().getPoolData(app.accountCode, app.userId_2, month, "待接单", "0") }
        click(R.id.btn_supplier) { NewMaintainPoolManager.getInstance().getPoolSupplierData("1", "20", "") }
        click(R.id.btn_my_bills) {
            NewMaintainMyTaskManager.getInstance().getTaskData(app.accountCode, app.userId_2, month, "", "", "20", "1")
        }
        click(R.id.btn_my_equip) { NewMaintainEquipListManager.getInstance().getEquipData("1", "20", "", "", "0", app.userId_2) }
        click(R.id.btn_equip_pool) { NewMaintainEquipManager.getInstance().getPoolData("1", "20", "0") }
        click(R.id.btn_sync) {
            // Keys of every locally stored bill of this user are de-duplicated and comma-joined
            // before sync; for example, keys A, B, A become "A,B".
            val pks = LitePal.where("userid = ?", app.userId_2).find(MaintainWorkDetail::class.java).map { it.pk_maintaskbill }
            NewMaintainAsyncManager.getInstance().request(pks.distinct().joinToString(","))
        }
        click(R.id.btn_begin) {
            val equip = selectedEquip ?: return@click showMessage("请先选择设备")
            // 设备所属工单在已显示的工单中时一并存下，否则按本地已有的工单存
            val bill = shownBills.firstOrNull { it.pk_maintaskbill == equip.pk_maintaskbill }?.apply { setUserid(app.userId_2) }
            // A found bill carries the current user id set just above, which is the column that
            // showLocal and sync filter local bills by; when no shown bill matches, null is passed
            // as is.
            NewMaintainBeginManager.getInstance().request(equip.pk_maintaskbillequi, bill)
        }
        click(R.id.btn_submit) {
            val equip = selectedEquip ?: return@click showMessage("请先选择设备")
            // Only the two keys go into the JSON object, for example
            // {"pk_maintaskbillequi":"E1","pk_maintaskbill":"B1"}; the photo path is the launch
            // extra photo, which is null when it was not given.
            val infos = mapOf("pk_maintaskbillequi" to equip.pk_maintaskbillequi, "pk_maintaskbill" to equip.pk_maintaskbill)
            NewMaintainSubmitManager.getInstance().request(GsonUtils.getGsson().toJson(infos), intent.getStringExtra("photo"))
        }
        listView.setOnItemClickListener { _, _, position, _ ->
            if (bills.isNotEmpty()) {
                val pk = bills[position].pk_maintaskbill
                // The detail text is cleared first, so the three people answers that follow append
                // their lines to an empty text.
                detailText.text = ""
                NewMaintainPeoleManager.getInstance().getPoolData(pk)
                NewMaintainHelpPeopleManager.getInstance().request(pk)
                NewMaintainHelpPeopleListManager.getInstance().request(pk)
            } else {
                // The device is kept for the begin and submit buttons before its detail is
                // requested.
                selectedEquip = equips[position]
                NewMaintainEquipDetailManager.getInstance().request(equips[position].pk_maintaskbillequi)
            }
        }
    }

    override fun initData() {
        // The local summary appears at start, before any query is sent.
        showLocal()
    }

    // Each id passed here must belong to a TextView or one of its subclasses, such as Button.
    private fun click(id: Int, action: () -> Unit) = findViewById<TextView>(id).setOnClickListener { action() }

    override fun update(o: Observable?, arg: Any?) {
        // Observer callbacks run on whatever thread the manager notifies from, so every view
        // change is posted to the UI thread.
        runOnUiThread {
            // Example for the Map branch: entries A=3 and B=5 give the status line 本月工单：A 3，B 5.
            when (arg) {
                is String -> statusText.text = arg
                is Map<*, *> -> statusText.text = "本月工单：" + arg.entries.joinToString("，") { "${it.key} ${it.value}" }
                is MaintainWorkBean -> showBills(arg.datas.orEmpty(), arg.total)
                is MaintainEquipListBean -> showEquips(arg.datas.orEmpty(), arg.total)
                is MaintainEquipBean -> showEquips(arg.datas.orEmpty(), arg.total)
                is MaintainEquipItemBean -> detailText.text = "${arg.equiname} ${arg.position} ${arg.equistate}\n" +
                        arg.detailts.orEmpty().joinToString("\n") { d -> d.detailname + "：" + d.taskitem.orEmpty().joinToString("、") { it.taskname } }
                is NewInspectionPeopleInfo -> people("执行人", arg.datas)
                is NewMaintainHelpPeopleBean -> people("协助人", arg.datas)
                is MaintainPeopleBean -> people("人员", arg.datas)
                // A null result names an action only when it comes from the begin, sync or submit
                // manager; from any other manager the status text stays unchanged. The local
                // summary is refreshed in every case.
                null -> {
                    statusText.text = when (o) {
                        is NewMaintainBeginManager -> "已开始保养"
                        is NewMaintainAsyncManager -> "已同步到本地"
                        is NewMaintainSubmitManager -> "保养记录已提交"
                        else -> statusText.text
                    }
                    showLocal()
                }
            }
        }
    }

    private fun showBills(list: List<MaintainWorkDetail>, total: Int) {
        bills = list
        equips = emptyList()
        // Older copies whose key reappears in the new page are dropped before the page is added,
        // so a bill that is listed again keeps its latest state.
        shownBills.removeAll { old -> list.any { it.pk_maintaskbill == old.pk_maintaskbill } }
        shownBills.addAll(list)
        // The count shown is the result's total field, not the number of rows listed.
        statusText.text = "共${total}张工单"
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                list.map { "${it.billname} ${it.jobstate} ${it.executorname.orEmpty()}".trim() })
    }

    private fun showEquips(list: List<MaintainEquipItemBean>, total: Int) {
        equips = list
        bills = emptyList()
        statusText.text = "共${total}台设备"
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { "${it.equiname} ${it.position} ${it.equistate}" })
    }

    private fun people(role: String, list: List<MaintainPeopleBean.People>?) {
        // A null list gives only the label, for example "协助人：".
        val line = role + "：" + list.orEmpty().joinToString("、") { it.username }
        // The line is added below whatever earlier people answers wrote since the last bill tap,
        // so executors, helpers and staff stack up.
        detailText.text = if (detailText.text.isEmpty()) line else "${detailText.text}\n$line"
    }

    /** 本地库中当前用户的工单和已开始保养的设备 */
    private fun showLocal() {
        val localBills = LitePal.where("userid = ?", App.getMyApplication().userId_2).find(MaintainWorkDetail::class.java)
        // where() with no condition reads every stored equipment row, and the eager flag loads
        // detailts so the item count can be shown.
        val localEquips = LitePal.where().find(MaintainEquipItemBean::class.java, true)
        localText.text = "本地工单：" + localBills.joinToString("、") { it.billname } +
                "\n本地设备：" + localEquips.joinToString("、") { "${it.equiname}(${it.detailts.orEmpty().size}项)" }
    }

    override fun onDestroy() {
        // This screen is unregistered from each singleton before super, so the singletons stop
        // holding and calling a finished screen.
        managers.forEach { it.deleteObserver(this) }
        super.onDestroy()
    }
}
