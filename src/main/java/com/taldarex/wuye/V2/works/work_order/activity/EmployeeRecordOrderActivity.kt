/*
 * Builds a new work order from a reporter's name, phone, project, work-type category and text,
 * then submits it. The screen prefills from an optional RecordOrderInfo extra and loads the user's
 * projects. It loads the parent work types for the chosen project and business source, and reloads
 * them whenever the project changes. Selections are made through one shared list dialog. Input is
 * validated in a fixed order before a WorkOrderSubmitInfo is filled. Subclasses change only
 * pageTitle, businessSource and the protected submit(info) overload, so they share all the loading
 * and validation.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderSubmitInfo
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentSetBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean
import com.taldarex.wuye.V2.works.work_order.model.AddWorkOrderModel
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.model.QueryWorkTypeModel
import com.taldarex.wuye.V2.works.work_order.presenter.AddWorkOrderPresenter
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter
import com.taldarex.wuye.V2.works.work_order.presenter.QueryWorkTypePresenter
import com.taldarex.wuye.V2.works.work_order.view.AddWorkOrderView
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.V2.works.work_order.view.QueryWorkTypeView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.CustomTitle
import com.taldarex.wuye.widget.TextDeleteView

/**
 * 员工报修（extra RecordOrderInfo：报事人、电话、客户 id，可带项目）：选项目和工单大类、写内容后提交，
 * 新工单进入工单池。其他报事页面（代客、巡检、维保）只换标题、来源和提交接口。
 */
open class EmployeeRecordOrderActivity : BaseActivity<AddWorkOrderPresenter>(), AddWorkOrderView, HouseTreeView, QueryWorkTypeView {
    /**
     * Kept as a default instance so later reads need no null checks; a valid extra replaces it in
     * initView. selectProject mutates it.
     */
    protected var recordOrderInfo = RecordOrderInfo()
    private val houseTreePresenter = HouseTreePresenter()
    private val queryWorkTypePresenter = QueryWorkTypePresenter()
    /**
     * Filled by the userPro callback and empty until then; the project dialog reads it on every
     * click.
     */
    private var projects: List<HouseTreeBean> = ArrayList()
    /**
     * Parent work types for the current project and businessSource; replaced on every
     * queryWorkTypeParentForWork callback.
     */
    private var workTypes: List<WorkTypeParentSetBean> = ArrayList()
    /**
     * The chosen category. It is reset to null on project change because types differ per project.
     */
    private var workType: WorkTypeParentSetBean? = null

    /**
     * Both values are open so subclasses can override them. They are first read in
     * initView/initData, after construction, so the overridden values are the ones used.
     */
    protected open val pageTitle = "员工报修"
    protected open val businessSource = "员工报修"

    override fun getLayoutId(): Int = R.layout.activity_record_order

    /**
     * All three presenters are bound before initData issues its requests.
     */
    override fun initPresenter() {
        mPresenter = AddWorkOrderPresenter()
        mPresenter.initPresenter(AddWorkOrderModel(), this)
        houseTreePresenter.initPresenter(HouseTreeModel(), this)
        queryWorkTypePresenter.initPresenter(QueryWorkTypeModel(), this)
    }

    override fun initView() {
        (intent.getSerializableExtra("RecordOrderInfo") as? RecordOrderInfo)?.let { recordOrderInfo = it }
        findViewById<CustomTitle>(R.id.mTitle_layout).setContentTitle(pageTitle)
        findViewById<EditText>(R.id.informant_name_et).setText(recordOrderInfo.name)
        findViewById<EditText>(R.id.informant_phone_et).setText(recordOrderInfo.phone)
        findViewById<TextDeleteView>(R.id.project_tv).apply {
            setTextStr(recordOrderInfo.projectName)
            // Names are mapped at click time, and the dialog index is used on the same projects
            // list.
            setTextClickListener { choose("选择项目", projects.map { it.treeNodeName }) { i -> selectProject(projects[i]) } }
        }
        findViewById<TextDeleteView>(R.id.work_type_tv).setTextClickListener {
            choose("选择工单类型", workTypes.map { it.treeNodeName }) { i ->
                workType = workTypes[i]
                findViewById<TextDeleteView>(R.id.work_type_tv).setTextStr(workTypes[i].treeNodeName)
            }
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener { submit() }
    }

    /**
     * Projects always load. Work types load now only if the extra already named a project;
     * otherwise selectProject loads them.
     */
    override fun initData() {
        houseTreePresenter.userPro("", "")
        if (!recordOrderInfo.projectId.isNullOrEmpty()) {
            queryWorkTypePresenter.queryWorkTypeParentForWork(recordOrderInfo.projectId, businessSource)
        }
    }

    /**
     * Shows a single-choice dialog and passes the tapped index to onPick. An empty list shows a
     * toast and opens no dialog.
     */
    private fun choose(title: String, names: List<String?>, onPick: (Int) -> Unit) {
        if (names.isEmpty()) {
            CommonToast.getInstance("暂无数据").show()
            return
        }
        // Null names become blank rows instead of being dropped, so the dialog index still matches
        // the source list index.
        AlertDialog.Builder(this).setTitle(title).setItems(names.map { it ?: "" }.toTypedArray<CharSequence>()) { _, which -> onPick(which) }.show()
    }

    /**
     * Copies the project into recordOrderInfo, clears the previously chosen work type and its
     * label, then requests types for the new project. This stops a type from another project from
     * being submitted.
     */
    private fun selectProject(project: HouseTreeBean) {
        recordOrderInfo.projectId = project.treeNodeId
        recordOrderInfo.projectName = project.treeNodeName
        findViewById<TextDeleteView>(R.id.project_tv).setTextStr(project.treeNodeName)
        workType = null
        findViewById<TextDeleteView>(R.id.work_type_tv).setTextStr("")
        queryWorkTypePresenter.queryWorkTypeParentForWork(project.treeNodeId, businessSource)
    }

    /**
     * Checks name, phone, project, work type and content in that order. Only the first missing
     * field gets a toast, and nothing is sent until all pass.
     */
    private fun submit() {
        val name = findViewById<EditText>(R.id.informant_name_et).text.toString()
        val phone = findViewById<EditText>(R.id.informant_phone_et).text.toString()
        val content = findViewById<EditText>(R.id.content_et).text.toString()
        // Copied into a local so the smart cast to non-null holds inside the else branch.
        val type = workType
        when {
            name.isBlank() -> CommonToast.getInstance("请填写报事人").show()
            phone.isBlank() -> CommonToast.getInstance("请填写联系电话").show()
            recordOrderInfo.projectId.isNullOrEmpty() -> CommonToast.getInstance("请选择项目").show()
            type == null -> CommonToast.getInstance("请选择工单类型").show()
            content.isBlank() -> CommonToast.getInstance("请填写报事内容").show()
            else -> {
                val info = WorkOrderSubmitInfo()
                info.setInformantName(name)
                info.setPhone(phone)
                info.setCustomerId(recordOrderInfo.customerId)
                info.setProjectId(recordOrderInfo.projectId)
                info.setProjectName(recordOrderInfo.projectName)
                // Parent and child type fields are both set from the single chosen parent node.
                info.setWorkTypeParentId(type.treeNodeId)
                info.setWorkTypeParentName(type.treeNodeName)
                info.setWorkTypeId(type.treeNodeId)
                info.setWorkTypeName(type.treeNodeName)
                info.setContent(content)
                // The same businessSource used to query work types is recorded on the order.
                info.setBusinessSource(businessSource)
                // Runs before the overridable submit, so subclasses still get this call.
                resetToFirstLoad()
                submit(info)
            }
        }
    }

    /** 提交到报事接口；照片由打开本页的页面给出（extra files） */
    protected open fun submit(info: WorkOrderSubmitInfo) {
        // The photo list may be null when the extra is absent.
        mPresenter.addBill(files(), info)
    }

    /**
     * Safe cast: a missing extra, or one that is not a List, gives null instead of throwing.
     * Element types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun files(): List<FileBean>? = intent.getSerializableExtra("files") as? List<FileBean>

    /**
     * Shared success path for all submit variants: toast, RESULT_OK, close.
     */
    override fun addBill(message: String?) {
        CommonToast.getInstance("提交成功").show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A null response becomes an empty list, so the dialog shows its no-data toast.
     */
    override fun userPro(houseTreeBeans: List<HouseTreeBean>?) {
        projects = houseTreeBeans ?: ArrayList()
    }

    /**
     * A null response or a missing optionalTypeParentSet leaves no types to choose.
     */
    override fun queryWorkTypeParentForWork(data: WorkTypeBean?) {
        workTypes = data?.optionalTypeParentSet ?: ArrayList()
    }

    override fun queryWorkTypeTree(data: List<WorkTypeTreeBean>?) {
    }

    /**
     * Releases both extra presenters after the base class handles mPresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        houseTreePresenter.onDestroy()
        queryWorkTypePresenter.onDestroy()
    }
}
