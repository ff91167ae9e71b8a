/*
 * Binds each CertificateOtherInfo row's time and person name, and toggles its header and footer
 * connector lines by where the row sits in the list. The first row hides the line above it, the
 * last hides the line below, and a lone row hides both.
 */
package com.taldarex.wuye.V3.certificatephoto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.saas.R
import com.taldarex.wuye.V3.certificatephoto.bean.CertificateOtherInfo

class CertificatePhotoOtherInfoAdapter(layoutId: Int) :
    BaseQuickAdapter<CertificateOtherInfo, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: CertificateOtherInfo) {
        // The row's index in the adapter, compared against data.size to find the two ends of the
        // list.
        val position = helper.adapterPosition
        helper.setText(R.id.time_tv, item.time)
            .setText(R.id.name_tv, item.personName)

        // Branches are tested in order, so a one-item list takes the first branch even though its
        // position is both 0 and size-1. With 3 rows, position 0 shows only the footer, position 2
        // only the header, and position 1 both.
        when {
            // 列表只有一项
            data.size == 1 -> {
                helper.setVisible(com.taldarex.wuye.R.id.header_line, false)
                helper.setVisible(com.taldarex.wuye.R.id.footer_line, false)
            }
            // 最上面的一项 && > 1
            position == 0 -> {
                helper.setVisible(com.taldarex.wuye.R.id.header_line, false)
                helper.setVisible(com.taldarex.wuye.R.id.footer_line, true)
            }
            // 最下面的一项 && > 1
            position == data.size - 1 -> {
                helper.setVisible(com.taldarex.wuye.R.id.header_line, true)
                helper.setVisible(com.taldarex.wuye.R.id.footer_line, false)
            }
            // > 1 && position>0
            else -> {
                helper.setVisible(com.taldarex.wuye.R.id.header_line, true)
                helper.setVisible(com.taldarex.wuye.R.id.footer_line, true)
            }
        }
    }

}
