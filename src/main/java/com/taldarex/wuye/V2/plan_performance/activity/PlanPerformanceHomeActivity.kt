/*
 * Plan-performance home screen: it shows completed and total counts for yearly and monthly tasks
 * and opens the year, month, evaluation and my-evaluation screens. initPresenter wires a
 * MyPlanListPresenter to this view. initData then asks for the current month's statistics with the
 * first organization, and for the user's button permissions. The presenter answers through
 * getFirstOrg, myTaskStatistics2 and queryMyButtonAuthority. selectOrg is the shared state: the
 * first-organization callback or the organization picker's result sets it, and every screen opened
 * from here needs its id.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanCountBean
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo
import com.taldarex.wuye.V2.plan_performance.model.MyPlanListModel
import com.taldarex.wuye.V2.plan_performance.presenter.MyPlanListPresenter
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.PlanPerformanceHomeView
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean
import com.taldarex.wuye.widget.CommonToast

import java.util.Date

class PlanPerformanceHomeActivity : BaseActivity<MyPlanListPresenter>(), View.OnClickListener,
    PlanPerformanceHomeView {
    override fun getLayoutId(): Int {
        return R.layout.activity_plan_performance_home
    }

    private var selectOrg: OrganizationTreeBean? = null
    override fun initView() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.right_title).setOnClickListener { selectOrganization() }
        findViewById<LinearLayout>(R.id.btn_year_plan_list).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_month_plan_list).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_evaluation).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_my_evaluation).setOnClickListener(this)

    }

    override fun initPresenter() {
        mPresenter = MyPlanListPresenter()
        mPresenter.initPresenter(MyPlanListModel(), this)
    }

    override fun initData() {
        val params = mutableMapOf<String, String>()
        // Element 1 of getTimeByDate is used as the month and passed through toInt before going
        // back to text. No orgId is sent here; the presenter's reply supplies the first
        // organization.
        params["month"] = PlanPerformanceUtil.getTimeByDate(Date())[1].toInt().toString()
        mPresenter.myTaskStatisticsAndOrg(params)

        mPresenter.queryMyButtonAuthority()
    }

    fun requestData() {
        resetToFirstLoad()
        val params = mutableMapOf<String, String>()
        params["month"] = PlanPerformanceUtil.getTimeByDate(Date())[1].toInt().toString()
        // Only reached from onActivityResult after selectOrg has been set, so the non-null
        // assertion holds on that path.
        params["orgId"] = selectOrg!!.id
        mPresenter.myTaskStatistics(params)
    }

    override fun onClick(v: View) {
        // All four buttons pass the organization id to the next screen, so nothing opens until an
        // organization is known.
        if (selectOrg == null) {
            CommonToast.getInstance("未获取到公司信息!").show()
            return
        }
        when (v.id) {
            com.taldarex.saas.R.id.btn_year_plan_list -> {
                val intent = Intent(this@PlanPerformanceHomeActivity, MyPlanListActivity::class.java)
                intent.putExtra("info", PlanTaskInfo("年度", selectOrg!!.id))
                startActivity(intent)
            }
            com.taldarex.saas.R.id.btn_month_plan_list -> {
                val intent = Intent(this@PlanPerformanceHomeActivity, MyPlanListActivity::class.java)
                intent.putExtra("info", PlanTaskInfo("月度", selectOrg!!.id))
                startActivity(intent)
            }
            com.taldarex.saas.R.id.btn_evaluation -> {
                val intent = Intent(
                    this@PlanPerformanceHomeActivity,
                    EvaluationListActivity::class.java
                )
                // Only the evaluation list also receives the organization name; the other screens
                // get only its id.
                intent.putExtra("info", PlanTaskInfo("", selectOrg!!.id, selectOrg!!.name))
                startActivity(intent)
            }
            com.taldarex.saas.R.id.btn_my_evaluation -> {
                val intent = Intent(
                    this@PlanPerformanceHomeActivity,
                    MyEvaluationListActivity::class.java
                )
                intent.putExtra("info", PlanTaskInfo("", selectOrg!!.id))
                startActivity(intent)
            }
        }
    }

    private fun selectOrganization() {
        val intent = Intent(this, OrganizationTreeActivity::class.java)
        // onActivityResult does not check this request code; any OK result that carries data is
        // treated as an organization pick.
        startActivityForResult(intent, 1119)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Replaces the current selection and title, then reloads the statistics for the new
            // organization.
            selectOrg = data.getSerializableExtra("checkedItem") as OrganizationTreeBean
            val titleTv = findViewById<TextView>(R.id.title_tv)
            titleTv.text = selectOrg!!.name
            requestData()
        }
    }

    //获取第一组织
    override fun getFirstOrg(data: OrganizationTreeBean) {
        // Sets only the selection and the title and does not request statistics, because
        // initData's combined call is what produced this callback.
        selectOrg = data
        findViewById<TextView>(R.id.title_tv).text = data.name
    }

    override fun myTaskStatistics2(data: MyPlanCountBean) {
        // A missing yearTask or monthTask group shows as 0, e.g. a null yearTask gives "0" over
        // "/0".
        findViewById<TextView>(R.id.year_task_count).text =
            (data.yearTask?.completedNum ?: 0).toString()
        findViewById<TextView>(R.id.year_task_total_count).text = ("/" + (data.yearTask?.total ?: 0))
        findViewById<TextView>(R.id.month_task_count).text =
            (data.monthTask?.completedNum ?: 0).toString()
        findViewById<TextView>(R.id.month_task_total_count).text =
            ("/" + (data.monthTask?.total ?: 0))
    }

    override fun queryMyButtonAuthority(data: List<String>) {
        val layout = findViewById<LinearLayout>(R.id.evaluation_layout)
        // With no permissions the whole evaluation section is hidden. With one, the section is
        // shown and only the matching button is made visible: "发起考评" shows btn_evaluation and any
        // other value shows btn_my_evaluation, while the other button keeps its layout visibility.
        // With two or more, both buttons are shown.
        when {
            data.isNullOrEmpty() -> {
                layout.visibility = View.GONE
            }
            data.size == 1 -> {
                layout.visibility = View.VISIBLE
                if (data[0] == "发起考评") {
                    findViewById<LinearLayout>(R.id.btn_evaluation).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.btn_my_evaluation).visibility = View.VISIBLE
                }
            }
            else -> {
                layout.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.btn_evaluation).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.btn_my_evaluation).visibility = View.VISIBLE
            }
        }
    }
}
