package com.taldarex.wuye.sas.quality.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.FragmentTitleBean
import com.taldarex.wuye.sas.quality.activity.QualityProjectDetailActivity
import com.taldarex.wuye.sas.quality.bean.QualityProjectData
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.sas.quality.view.UploadFileView
import org.greenrobot.eventbus.EventBus

/**
 * One page of the project checks kept on the device ("flag"): 0 the checks still to do (optionally
 * narrowed by the drawer's choices), 1 the finished checks waiting for upload. Each load reports
 * the page's count to the screen as a FragmentTitleBean.
 */
class QualityProjectFragment : BaseFragment<QualityProjectCheckPresenter>(), UploadFileView {

    private var flag = 0

    private val adapter = object : BaseQuickAdapter<QualityProjectData, BaseViewHolder>(R.layout.item_quality_project) {
        override fun convert(helper: BaseViewHolder, item: QualityProjectData) {
            helper.setText(R.id.quality_project_name_tv, item.name ?: "")
            helper.setText(R.id.quality_project_project_tv, item.projectName ?: "")
            helper.setText(R.id.quality_project_frequency_tv, item.choiceFrequency ?: "")
            helper.setText(R.id.quality_project_time_tv, "${item.planStartDate ?: ""} ~ ${item.planEndDate ?: ""}")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_quality_project

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        flag = arguments?.getInt("flag") ?: 0
        val recycler = view.findViewById<RecyclerView>(R.id.quality_project_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(context, QualityProjectDetailActivity::class.java)
                .putExtra("dataId", adapter.data[position].id ?: 0L).putExtra("fragmentPosition", flag))
        }
    }

    override fun initData() {
        refreshDbData()
    }

    /** Reloads the page from the device store. */
    fun refreshDbData() {
        if (!isViewCreated) return
        show(QualityDbHelper.getInstance().queryProjectDatasByStatus(flag == 1))
    }

    /** Page 0 shows only the checks matching the drawer's choices (field -> chosen values). */
    fun queryDateByChoiceSql(choices: Map<String, List<String>>) {
        if (!isViewCreated) return
        show(QualityDbHelper.getInstance().queryProjectDataBySql(choices))
    }

    /** Uploads the finished checks (their files first, then the results). */
    fun submitFinished() {
        mPresenter.updateFinishProjectData()
    }

    private fun show(datas: MutableList<QualityProjectData>) {
        adapter.setNewData(datas)
        EventBus.getDefault().post(FragmentTitleBean(datas.size.toString(), flag, false, false, null))
    }

    override fun uploadSuccess() {
        showMessage("提交成功")
        refreshDbData()
    }

    override fun loadError(result: String) {
        showMessage(result)
    }
}
