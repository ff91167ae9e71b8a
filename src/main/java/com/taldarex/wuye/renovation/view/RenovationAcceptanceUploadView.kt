/*
 * Called after the finished acceptance bills were uploaded and removed locally.
 */
package com.taldarex.wuye.renovation.view

import com.taldarex.wuye.Base.BaseView

interface RenovationAcceptanceUploadView : BaseView {
    /** 已完成的验收单上传成功 */
    fun uploadSuccess()
}
