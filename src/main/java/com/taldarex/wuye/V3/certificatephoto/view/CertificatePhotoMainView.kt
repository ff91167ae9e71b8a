/*
 * Contract for the main license screen: it accepts a nullable project tree list, supplies the
 * selected project id, and resets per-status counts from a nullable map.
 */
package com.taldarex.wuye.V3.certificatephoto.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean

interface CertificatePhotoMainView : BaseView {

    fun putProjectList(houseTreeBeans: MutableList<HouseTreeBean>?)
    fun getSelectProjectId(): String
    fun resetStateCount(currStatus: String, countMap: MutableMap<String, String>?)
}
