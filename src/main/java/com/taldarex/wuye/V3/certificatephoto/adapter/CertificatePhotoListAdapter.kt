/*
 * Binds one certificate to a list row, showing its name, type, code, validity and status. The
 * cancel and edit buttons are reported through child-click listeners, which the hosting screen
 * handles.
 */
package com.taldarex.wuye.V3.certificatephoto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean

/**
 * 证照列表行：名称、类型、编号、有效期、状态；未注销的行可注销、编辑
 */
class CertificatePhotoListAdapter(layoutId: Int) : BaseQuickAdapter<CertificatePhotoItemBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: CertificatePhotoItemBean) {
        // A row counts as cancelled when either status field is 注销. For example, state 有效 with
        // licenseState 注销 still hides both buttons.
        val cancelled = item.state == "注销" || item.licenseState == "注销"
        // The validity column shows 永久 only when permanent is exactly true. The status column
        // shows licenseState, or state when licenseState is null.
        helper.setText(R.id.license_name_tv, item.licenseName)
            .setText(R.id.license_type_tv, item.licenseTypeName)
            .setText(R.id.license_code_tv, item.licenseCode)
            .setText(R.id.validity_period_tv, if (item.isPermanent() == true) "永久" else item.validityPeriod)
            .setText(R.id.state_tv, item.licenseState ?: item.state)
            .setVisible(R.id.btn_cancel, !cancelled)
            .setVisible(R.id.btn_edit, !cancelled)
            .addOnClickListener(R.id.btn_cancel)
            .addOnClickListener(R.id.btn_edit)
    }
}
