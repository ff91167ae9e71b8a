/*
 * Ends a successful submission: deletes the uploaded finished data through QualityDbHelper and
 * maps the response to a fixed success string, ignoring its contents.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.sas.quality.util.QualityDbHelper

internal object UpdateFinishProjectDataResult : ((HttpResult<String>) -> String) {

    override fun invoke(httpResult: HttpResult<String>):String {
        QualityDbHelper.getInstance().deleteUploadFinishData()
        return "成功"
    }
}
