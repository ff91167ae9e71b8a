/*
 * Shows one statistic chosen by a status label. The label passed to newInstance is read in
 * initData, and it decides which of three lazily built decorators sets up the screen and sends the
 * requests. The presenter reports back through the three view interfaces, and each callback is
 * forwarded to the decorator that owns that statistic. Requests go out only when
 * OrderStatisticsInfo holds a current project, and they are repeated whenever the fragment becomes
 * visible again. putPieData is a shared helper that turns status counts into pie chart slices.
 */
package com.taldarex.wuye.V3.orderstatistics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.taldarex.wuye.Base.BaseViewBindFragment
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsBean
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus
import com.taldarex.wuye.V3.orderstatistics.adapter.OrderStatisticsListAdapter
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean
import com.taldarex.wuye.V3.orderstatistics.decorator.fragmentype.InspectionProgressFragmentDecorator
import com.taldarex.wuye.V3.orderstatistics.decorator.fragmentype.WorkOrderOtherFragmentDecorator
import com.taldarex.wuye.V3.orderstatistics.decorator.fragmentype.WorkOrderProgressFragmentDecorator
import com.taldarex.wuye.V3.orderstatistics.model.OrderStatisticsModel
import com.taldarex.wuye.V3.orderstatistics.presenter.OrderStatisticsPresenter
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo
import com.taldarex.wuye.V3.orderstatistics.view.InspectionStatisticsView
import com.taldarex.wuye.V3.orderstatistics.view.OrderStatisticsView
import com.taldarex.wuye.V3.orderstatistics.view.WorkOrderProgressView
import com.taldarex.wuye.databinding.FragmentWorkOrderStatisticsBinding
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.MpAndroidView.PieChartManager

/**
 * Implements all three view interfaces so that a single presenter can report every kind of
 * statistic to this one fragment.
 */
class StatisticsFragment : BaseViewBindFragment<FragmentWorkOrderStatisticsBinding,
        OrderStatisticsPresenter>(), WorkOrderProgressView, OrderStatisticsView,InspectionStatisticsView {

    companion object {
        private const val statusKey = "status"

        @JvmStatic
        fun newInstance(status: String): StatisticsFragment {
            val fragment = StatisticsFragment()
            val bundle = Bundle()
            // The label is kept in the arguments bundle, so it is still there when the system
            // recreates the fragment.
            bundle.putString(statusKey, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the chart binding is read only on first use, after the view has been inflated.
     */
    private val pieChartManager by lazy { PieChartManager(mViewBinding.mPieChart) }

    /**
     * 饼图扇区颜色，按下标循环取用（共 10 个）
     */
    private val colorSource by lazy {
        (ColorTemplate.JOYFUL_COLORS + ColorTemplate.COLORFUL_COLORS).toTypedArray()
    }


    /**
     * Stays empty until initData reads it. A missing or unknown label matches no branch, so
     * nothing is set up or requested.
     */
    private var status: String = ""

    var adapter = OrderStatisticsListAdapter()



    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWorkOrderStatisticsBinding {
       return FragmentWorkOrderStatisticsBinding.inflate(inflater, container,false)
    }

    override fun initPresenter() {
        mPresenter = OrderStatisticsPresenter()

            // Passes this fragment as the view that the presenter reports results to.
            mPresenter.initPresenter(OrderStatisticsModel(), this)

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mRecyclerView.adapter = adapter
        mViewBinding.mRecyclerView.layoutManager = GridLayoutManager(requireContext(),2)

    }

    override fun initData() {
        arguments?.let {
            status = it.getString(statusKey) ?: ""
        }
        // The three timeliness and satisfaction labels share one decorator, which is given the
        // label itself to tell them apart.
        when(status){
            "工单完成率"->{
                workOrderProgressDecorator.initData()
            }
            "巡检完成率"->{
                inspectionProgressDecorator.initData()
            }
            "接单及时率"->{
                workOrderOtherDecorator.initData()
            }
            "完成及时率"->{
                workOrderOtherDecorator.initData()
            }
            "满意度统计"->{
                workOrderOtherDecorator.initData()
            }
        }
        // The first request runs only after the decorator has been set up.
        requestData()
    }

    fun requestData() {
        // Called without a tip, so a missing project skips the request silently and shows no
        // toast.
        checkProjectId {
            when(status){
                "工单完成率"->{
                    workOrderProgressDecorator.requestData()
                }
                "巡检完成率"->{
                    inspectionProgressDecorator.requestData()
                }
                "接单及时率","完成及时率","满意度统计"->{
                    workOrderOtherDecorator.requestData()
                }
            }
        }
    }






    /**
     * 重新显示时重置首次加载标记并重新请求数据
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // isViewCreated keeps a visibility change from reaching the binding before the view
        // exists.
        if (isViewCreated && !hidden) {
            resetToFirstLoad(true)
            requestData()
        }
    }


    /**
     * 检查全局变量 项目id，
     * 为null时按需提示，否则执行 action
     */
    private fun checkProjectId(showTip: Boolean = false, action: () -> Unit) {
        // The action runs only when a current project exists. Otherwise the toast is the only
        // effect, and only if asked for.
        if (OrderStatisticsInfo.getCurrentProject() == null) {
            if (showTip) {
                CommonToast.getInstance("项目Id为空,请返回重试!").show()
            }
        } else {
            action()
        }
    }

    /**
     * 工单完成率处理
     */
    private val workOrderProgressDecorator by lazy {
        WorkOrderProgressFragmentDecorator(this)
    }

    override fun getTaskBillStatic(data: StatisticsInspectionBean?) {
        inspectionProgressDecorator.getTaskBillStatic(data)
    }

    override fun orderProgressStatistics(data: OrderStatisticsBean?) {
        workOrderProgressDecorator.orderProgressStatistics(data)
    }


    /**
     * 巡检完成率处理
     */
    private val inspectionProgressDecorator by lazy {
        InspectionProgressFragmentDecorator(this)
    }

    /**
     * 其他：接单、完成及时率、满意度统计的统计处理
     */
    private val workOrderOtherDecorator by lazy {
        // status is captured on first access. initData sets status before it touches this
        // property, so the decorator gets the parsed label rather than the empty default.
        WorkOrderOtherFragmentDecorator(this, status)
    }
    override fun putData(data: MutableList<OrderStatisticsStatus>) {
        workOrderOtherDecorator.putData(data)
    }

    fun putPieData(data: MutableList<OrderStatisticsStatus>) {
       // Clearing first removes the old slices, so a repeated request does not add data on top of
       // them.
       mViewBinding.mPieChart.clear()

        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()

        // Each status becomes one slice, valued by num and labelled by status, and takes its color
        // by index. With 12 statuses, indexes 10 and 11 wrap round to colors 0 and 1.
        data.forEachIndexed { index, status ->
            entries.add(PieEntry(status.num,status.status))
            colors.add(colorSource[index % 10])
        }

        // Entries and colors are passed in matching order, so slice n gets color n.
        pieChartManager.showSolidPieChart(entries,colors)
    }
}
