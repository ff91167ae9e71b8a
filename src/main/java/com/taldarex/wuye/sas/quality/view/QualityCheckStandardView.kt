/*
 * Callback contract, extending BaseView, with three receivers; the ProjectData list, the FileDocs
 * list and the QualityStandardBean are always non-null.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.sas.quality.bean.ProjectData
import com.taldarex.wuye.sas.quality.bean.QualityStandardBean

/**
 * 获取项目列表,用于检验包选择
 */
interface QualityCheckStandardView : BaseView {
    fun getProjects(projectList: List<ProjectData>)

    fun getFiles(projectList: List<FileDocs>)

    fun getBean(bean: QualityStandardBean)

}
