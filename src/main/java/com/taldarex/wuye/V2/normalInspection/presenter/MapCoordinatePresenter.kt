/*
 * Requests the map coordinates for a task bill through the model. ResultObserver's _onNext then
 * passes the list, which may be null, to the view's getMapCoordinateData callback.
 */
package com.taldarex.wuye.V2.normalInspection.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionLatLng
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.view.MapCoordinateView

class MapCoordinatePresenter : BasePresenter<NormalInspectionModel, MapCoordinateView>() {


    fun getMapCoordinateData(taskBillId: String) {
        model.getMapData(taskBillId).subscribe(object : ResultObserver<List<NormalInspectionLatLng>>(this) {
            override fun _onNext(data: List<NormalInspectionLatLng>?) {
                view.getMapCoordinateData(data)
            }
        })
    }
}
