/*
 * Loads one page of check records for the fragment and starts a single check record. If no project
 * is given, the user's projects near the given location are fetched first and handed to the view,
 * and the first project's id feeds the record query. Paging and status come from the presenter's
 * mutable fields, which are read each time a request is built, so callers set them before loading.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.LocationService.bean.LocationInfo
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V3.check.bean.CheckRecordItem
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckRecordFragmentView
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * <pre>
 *      desc:检查记录 --片段页面
 * </pre>
 */
class CheckRecordFragmentPresenter : BasePresenter<CheckRecordModel, CheckRecordFragmentView>() {

    var startPosition = 0
    /**
     * Sent as "page" and starts at 1; callers change it between loads to move through pages of
     * mPageSize records.
     */
    var mPageNum = 1
    val mPageSize = 10
    /**
     * Sent as "state" and empty by default.
     */
    var status = ""

    private val houseTreeModel = HouseTreeModel()

    fun getCheckRecord(projectData: HouseTreeBean?, location: LocationInfo) {
        val map = mutableMapOf<String, Any>()
        map["page"] = mPageNum
        map["size"] = mPageSize
        map["state"] = status

        // Without a given project, the first project of the user at this location is used
        val projectObservable =
            if (projectData == null) houseTreeModel.userProject(location.longitude, location.latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    throwsError(it)
                    // A null or empty project list ends the chain with an error, so the record
                    // query never runs and data[0] below cannot be out of range.
                    if (it.data.isNullOrEmpty())
                        throwsError("项目数据为空!")
                    // The view gets the whole project list, but only the first id is passed on;
                    // for example, projects [A, B] give projectId A.
                    getView()?.userPro(it.data)
                    it.data[0].id
                }
            else
                Observable.just(projectData.id)
        // Work goes back to io here because the project branch moves to the main thread before
        // mapping.
        projectObservable
            .observeOn(Schedulers.io())
            .flatMap { proId ->
                map["projectId"] = proId
                // projectId joins the shared map only after the project is known, so it is sent
                // with the page, size and state set above.
                model.getCheckRecord(map)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<CheckRecordItem>>(this) {
                override fun _onNext(data: PagingBean<CheckRecordItem>) {
                    getView()?.getCheckRecord(data)
                }
            })
    }

    fun startCheckRecord(checkRecordId: String) {
        // A blank id, including whitespace only, shows a toast and sends no request.
        if (checkRecordId.isBlank()) {
            CommonToast.getInstance("检查记录Id不能为空!").show()
            return
        }
        model.startCheckRecord(checkRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String) {
                    getView()?.startCheckRecordResult(data)
                }
            })
    }
}
