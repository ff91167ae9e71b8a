/*
 * Shows one evaluation summary passed in through the intent and, while it is still unconfirmed,
 * lets the user confirm it. The bean is read in getLayoutId, which also picks between two layouts
 * by its resultStatus, so every later step relies on that call having run first. initView builds
 * the score ring, initData fills the text fields and ring from the same bean, and the confirm
 * button sends the id through EvaluationListPresenter, whose updateEvaluationResult callback ends
 * the screen.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean
import com.taldarex.wuye.V2.plan_performance.drawable.CircleProgressDrawable
import com.taldarex.wuye.V2.plan_performance.model.EvaluationListModel
import com.taldarex.wuye.V2.plan_performance.presenter.EvaluationListPresenter
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.ConfirmEvaluationDetailView
import com.taldarex.wuye.widget.CommonToast

class ConfirmEvaluationDetailActivity : BaseActivity<EvaluationListPresenter>(),
    ConfirmEvaluationDetailView {

    /**
     * Assigned only in getLayoutId; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var summaryListBean: MyEvaluationSummaryListBean

    override fun getLayoutId(): Int {
        summaryListBean = intent.getSerializableExtra("item") as MyEvaluationSummaryListBean
        // Only the "未确认" status gets the layout with a confirm button; any other status, including
        // null, uses the read-only layout.
        return if (summaryListBean.resultStatus == "未确认") {
            R.layout.activity_confirm_evaluation_detail_new
        } else {
            R.layout.activity_confirm_evaluation_detail
        }
    }

    private lateinit var myTaskDrawable: CircleProgressDrawable

    override fun initView() {
        val bgColor = ActivityCompat.getColor(this, R.color.color_c6deff)
        val fgColor = ActivityCompat.getColor(this, R.color.color_1d79fb)
        myTaskDrawable = CircleProgressDrawable(bgColor, fgColor)

        val myGradeBg = findViewById<FrameLayout>(R.id.my_grade_bg)
        myGradeBg.setBackground(myTaskDrawable)

        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
        // The ?. is needed because btn_confirm exists only in the unconfirmed layout, and
        // findViewById returns null in the other one.
        findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener { btnConfirmEvaluation() }
    }

    override fun initPresenter() {
        mPresenter = EvaluationListPresenter()
        mPresenter.initPresenter(EvaluationListModel(), this)
    }

    override fun initData() {
        putDetailData()
    }

    private fun setGradeBg(overallScore: Float) {
        // Maps a 0–100 score to a ring sweep: for example, 85 gives 85 * 360 / 100 = 306 degrees.
        val sweepAngle = overallScore * 360 / 100
        myTaskDrawable.setDegrees(sweepAngle)
    }

    private fun putDetailData() {
        // A missing score draws an empty ring, while the score text below shows "一" instead of 0.
        val overallScore = summaryListBean.overallScore ?: 0f
        setGradeBg(overallScore)

        // confirmDt_tv is filled only for the "已确认" status; otherwise it keeps whatever text the
        // layout gives it.
        if (summaryListBean.resultStatus == "已确认") {
            findViewById<TextView>(R.id.confirmDt_tv).text = summaryListBean.confirmDt
        }

        findViewById<TextView>(R.id.evaluation_name_tv).text = summaryListBean.evaluationName

        val evaluationTypeTv = findViewById<TextView>(R.id.evaluation_type_tv)
        val evaluationTimeTv = findViewById<TextView>(R.id.evaluation_time_tv)
        PlanPerformanceUtil.setPlanTimeInfo(
            evaluationTypeTv,
            evaluationTimeTv,
            summaryListBean.evaluationType,
            summaryListBean.evaluationTimeYear,
            summaryListBean.evaluationTimeMonth
        )
        findViewById<TextView>(R.id.evaluation_status_tv).text = summaryListBean.resultStatus
        findViewById<TextView>(R.id.level_tv).text =
            summaryListBean.level.let { if (it.isNullOrBlank()) "暂无" else it }
        findViewById<TextView>(R.id.overallScore_tv).text =
            (summaryListBean.overallScore ?: "一").toString()
        findViewById<TextView>(R.id.selfScore_tv).text =
            (summaryListBean.selfScore ?: "一").toString()
        findViewById<TextView>(R.id.assessmentScore_tv).text =
            (summaryListBean.assessmentScore ?: "一").toString()
    }

    private fun btnConfirmEvaluation() {
        // For a null or blank id nothing happens: no request is sent and resetToFirstLoad is not
        // called.
        summaryListBean.id.let {
            if (!it.isNullOrBlank()) {
                resetToFirstLoad()
                mPresenter.updateEvaluationResult(it)
            }
        }
    }

    override fun updateEvaluationResult(data: String) {
        CommonToast.getInstance("确认考评成功!").show()
        // RESULT_OK tells the activity that started this one for a result that the confirmation
        // succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
