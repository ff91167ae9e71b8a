/*
 * Shows one inspection standard passed as "item" and asks the presenter for its attached files.
 * The title's right button appears only when files come back, and it opens a document viewer after
 * file types are relabelled as categories. The change button turns the standard into a
 * QualityCheckDetailData and opens the QPI rectify screen with org and project extras. initData
 * relies on standardData, which initView sets.
 */
package com.taldarex.wuye.sas.quality.activity

import android.content.Intent
import android.widget.Button
import android.widget.TextView

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.activity.DocumentViewActivity
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.sas.quality.bean.ProjectData
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailData
import com.taldarex.wuye.sas.quality.bean.QualityStandardBean
import com.taldarex.wuye.sas.quality.bean.StandardData
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.QualityCheckStandardView

import java.io.Serializable

class QualityStandardDetailActivity : BaseActivity<QualityProjectCheckPresenter>(), QualityCheckStandardView {

    /**
     * 检查项bean
     */
    private var standardData: StandardData? = null
    private var filesList: List<FileDocs>?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_quality_standard_detail
    }

    override fun initView() {
        // The cast has no null check, so this screen requires a StandardData under "item".
        standardData = intent.getSerializableExtra("item") as StandardData
        findViewById<TextView>(R.id.tv_quality_detail_code).text = standardData!!.code
        findViewById<TextView>(R.id.tv_quality_detail_name).text = standardData!!.name
        findViewById<TextView>(R.id.tv_quality_detail_standard).text = standardData!!.checkStd
        findViewById<TextView>(R.id.tv_quality_detail_method).text = standardData!!.checkMethod
        findViewById<TextView>(R.id.tv_quality_score_standard).text = standardData!!.gradeStd
    }

    override fun initData() {
        super.initData()
        setListener()
        // Queries by stdId; the reply arrives in getFiles.
        mPresenter.getCheckStandardFile(standardData!!.stdId)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    /**
     * filesList is set only in getFiles for a non-empty list, which is also the only case that
     * shows this button. transform changes the entries in place, so the viewer receives the
     * category labels.
     */
    override fun rightOnClick() {
        transform(filesList!!)
        startActivity(Intent(this,DocumentViewActivity::class.java).putExtra("files",filesList as Serializable))
    }

    /**
     * 设置监听
     */
    private fun setListener() {
        findViewById<Button>(R.id.check_btn_change).setOnClickListener {
            startActivity(Intent(this, QualityQPIRectifyCheckActivity::class.java)
                    .putExtra("item", transformData() as Serializable)
                    .putExtra("orgId",standardData!!.orgId)
                    .putExtra("projectId",standardData!!.projectId)
                    .putExtra("projectName",standardData!!.projectName))

        }
    }

    /**
     * 转换数据为质量检查单详情
     */
    private fun transformData(): QualityCheckDetailData{
        // Arguments are positional, so their order must match the constructor. The 0, null and
        // empty strings fill slots that StandardData has no value for.
        return QualityCheckDetailData(
            0,
            standardData!!.checkMethod,
            standardData!!.checkStd,
            null,
            standardData!!.grade,
            standardData!!.roleId,
            standardData!!.gradeStd,
            standardData!!.id,
            "",
            "",
            standardData!!.code,
            standardData!!.stdId,
            "",
            standardData!!.subjecName,
            standardData!!.typeName,
            standardData!!.principalGrade,
            standardData!!.principalRoleId,
            standardData!!.updateGrade,
            standardData!!.emphasis
        )
    }

    override fun getBean(bean: QualityStandardBean) {

    }

    override fun getProjects(projects: List<ProjectData>) {

    }

    /**
     * An empty reply hides the button and leaves filesList as it was.
     */
    override fun getFiles(files: List<FileDocs>) {
        if (files.isEmpty()){
            titleLayout.setRightVisible(false)
        }else{
            filesList = files
            titleLayout.setRightVisible(true)
        }
    }

    /**
     * Maps an extension to a category label, for example "mov" to "视频", "png" to "图片" and "pdf" to
     * "文档". Matching is case-sensitive, so "PNG" falls to "文档".
     */
    private fun transform(files: List<FileDocs>){
        files.forEach {
            it.fileType = when (it.fileType) {
                "mp4","rmvb","mov","avi","视频" -> {
                    "视频"
                }
                "jpg","png","jpeg","图片" -> {
                    "图片"
                }
                else -> {
                    "文档"
                }
            }
        }
    }
}
