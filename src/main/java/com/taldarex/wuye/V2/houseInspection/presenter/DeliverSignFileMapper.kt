/*
 * Turns the response to a sign-file upload into a map from each SignFileInfoBean key to a path.
 * After presenter.throwsError checks the result, each local file is deleted and its path is
 * replaced by the path of the returned entry with the same name. Items with no matching name keep
 * their local path, and the passed list is changed in place.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.houseInspection.bean.SignFileInfoBean
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import java.io.File

internal class DeliverSignFileMapper(private val presenter: HouseInspectionPresenter,
                                     private val data: MutableList<SignFileInfoBean>) : (HttpResult<MutableList<FileInfoBean>>) -> Map<String, String> {
    override fun invoke(result: HttpResult<MutableList<FileInfoBean>>): Map<String, String> {
        presenter.throwsError(result)
        val map = mutableMapOf<String, String>()
        val fileInfoBean = result.data
        for (item in data) {
            // the local sign file is no longer needed once uploaded
            val file = File(item.path)
            if (file.exists()) {
                file.delete()
            }
            // If several returned entries share a name, the last one wins.
            for (item1 in fileInfoBean) {
                if (item.name == item1.name) {
                    item.path = item1.path
                }
            }
        }
        // If two items share a key, the later item's path overwrites the earlier one.
        for (item in data) {
            map[item.key] = item.path
        }
        return map
    }

}
