/*
 * Acts on a sign-file upload response, checking it with presenter.throwsError first, so the local
 * file at path is deleted only after that check returns.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import java.io.File

internal class DeleteSignFileAction(private val presenter: HouseInspectionPresenter,
                                    private val path: String) : (HttpResult<MutableList<FileInfoBean>>) -> Unit {
    override fun invoke(result: HttpResult<MutableList<FileInfoBean>>) {
        presenter.throwsError(result)
        File(path).delete()
    }

}
