/*
 * Rectification bill stored locally. The inspection model saves reported ones under the current
 * userId and reads them back by userId and sourceId with eager loading. The list adapter marks a
 * bill as pending upload when isLocalAdd is set on it or on any nested check record, and shows
 * billId when code is null. Gson maps the row id to dataBaseId and the server id to beanId.
 */
package com.taldarex.wuye.renovation.bean

import com.google.gson.annotations.SerializedName
import com.taldarex.wuye.sas.bean.NormalFile
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修整改单：服务端的 "id" 为 beanId，本地行号为 id；isLocalAdd 为本机新建、尚未上传的整改单。
 * fileDocs 为整改单图片，decorateBillDecreformInspectInfos 为检查情况。
 */
class RenovationRectifyBean : LitePalSupport(), Serializable {
    @SerializedName("dataBaseId")
    var id: Long = 0
    @SerializedName("id")
    var beanId: String? = null
    var userId: String? = null
    var billId: String? = null
    var code: String? = null
    var billState: String? = null
    var createDate: String? = null
    var businessDate: String? = null
    var houseCode: String? = null
    var sourceId: String? = null
    var sourceType: String? = null
    var limitedDate: String? = null
    var constructionName: String? = null
    var builderresponser: String? = null
    var builderresponserPhone: String? = null
    var orgId: String? = null
    var orgName: String? = null
    var concent: String? = null
    var alreadyCharge: String? = null
    var followPeopleId: String? = null
    var followPeopleName: String? = null
    var decreformTypeId: String? = null
    var started: Boolean = false
    var isLocalAdd: Boolean = false
    var fileDocs: List<NormalFile>? = null
    var decorateBillDecreformInspectInfos: List<RectifyCheckSituationBean>? = null
}
