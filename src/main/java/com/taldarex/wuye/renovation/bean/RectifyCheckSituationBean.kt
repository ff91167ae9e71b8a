/*
 * One check record of a rectification, stored with LitePal and turned into JSON by Gson; the local
 * row id goes under the JSON name dataBaseId, so the JSON field id does not fill it.
 */
package com.taldarex.wuye.renovation.bean

import com.google.gson.annotations.SerializedName
import com.taldarex.wuye.sas.bean.NormalFile
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 整改单的一次检查情况：结果（通过/不通过）、情况说明、时间、检查人与图片；isLocalAdd 为尚未上传
 */
class RectifyCheckSituationBean : LitePalSupport(), Serializable {
    @SerializedName("dataBaseId")
    var id: Long = 0
    var decreformId: String? = null
    var inspectResult: String? = null
    var inspectSituation: String? = null
    var inspectTime: String? = null
    var inspectorId: String? = null
    var inspectorName: String? = null
    var isLocalAdd: Boolean = false
    var fileDocs: List<NormalFile>? = null
}
