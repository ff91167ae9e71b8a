/*
 * Returns the path of the first file in the response; it throws if the list is empty or that path
 * is null.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean

internal object SignFilePathMapper : (HttpResult<MutableList<FileInfoBean>>) -> String {
    override fun invoke(result: HttpResult<MutableList<FileInfoBean>>): String {

        return result.data[0].path!!
    }

}
