package com.taldarex.wuye.sas.quality.activity

import com.taldarex.wuye.V2.normalInspection.bean.FragmentTitleBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.widget.TwoButtonDialog
import org.greenrobot.eventbus.EventBus

/**
 * Confirming a scanned checkpoint: the point is checked at the detail screen's position, and the
 * screen reloads its points ("point"); declining leaves it unchecked.
 */
class CheckPointDialogListener(private val point: QualityCheckpoint, private val activity: QualityProjectDetailActivity) :
    TwoButtonDialog.DialogClickListener {

    override fun sureBtnClick() {
        QualityDbHelper.getInstance().finishPoint(point, activity.mLatitude, activity.mLongitude)
        EventBus.getDefault().post(FragmentTitleBean(null, 0, false, false, "point"))
    }

    override fun negativeClick() {
    }
}
