/*
 * Fetches work-order and inspection statistics and passes the results to whichever screen is
 * attached. Each public method builds a request (a JSON string or a string map), subscribes to an
 * Observable from a model, and on success safe-casts the attached view to the one interface that
 * method serves. If the view does not implement that interface, the result is dropped. Chart
 * methods turn count beans into lists of OrderStatisticsStatus, while list methods pass PagingBean
 * pages straight through. The inspection count methods read the shared OrderStatisticsInfo object
 * through assembleInspectionData, so its project, dates and type must be set before they are
 * called.
 */
package com.taldarex.wuye.V3.orderstatistics.presenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsBean
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderCategoryView
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderPoolView
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection
import com.taldarex.wuye.V3.orderstatistics.bean.InspectionTypeByUser
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsSatisfactionBean
import com.taldarex.wuye.V3.orderstatistics.bean.TimelyRateBean
import com.taldarex.wuye.V3.orderstatistics.model.OrderStatisticsModel
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo
import com.taldarex.wuye.V3.orderstatistics.view.InspectionStatisticsListView
import com.taldarex.wuye.V3.orderstatistics.view.InspectionStatisticsView
import com.taldarex.wuye.V3.orderstatistics.view.InspectionTypeView
import com.taldarex.wuye.V3.orderstatistics.view.OrderStatisticsView
import com.taldarex.wuye.V3.orderstatistics.view.WorkOrderProgressView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Apart from the inherited model and view, the only state is two lazily created helper models, so
 * one presenter can serve several kinds of statistics screens.
 */
class OrderStatisticsPresenter : BasePresenter<OrderStatisticsModel, BaseView>() {

    /**
     * Created on the first getProjectList call and reused by later calls.
     */
    private val houseModel by lazy { HouseTreeModel() }
    /**
     * Created on the first getCategoryList call and reused by later calls.
     */
    private val workOrderPoolModel by lazy { WorkOrderPoolModel() }

    fun getProjectList() {
        // Reads the current fix from the location singleton at call time and passes longitude
        // before latitude.
        val location = LocationClientManager.getInstance().currentLocation
        houseModel.userPro(location.longitude, location.latitude)
            .subscribe(object : ResultObserver<List<HouseTreeBean>>(this) {
                // Only a view implementing HouseTreeView receives the project list; the bean list
                // may be null.
                override fun _onNext(data: List<HouseTreeBean>?) {
                    (view as? HouseTreeView)?.userPro(data)
                }
            })
    }

    fun getCategoryList() {
        workOrderPoolModel.queryWorkTypeParentForQuery()
            .subscribe(object : ResultObserver<List<WorkTypeParentBean>>(this,false) {
                override fun _onNext(data: List<WorkTypeParentBean>?) {
                    (view as? WorkOrderCategoryView)?.queryWorkTypeParentForQuery(data)
                }
            })
    }

    /**
     * Defaults allow a date-only call: projectId is sent as an empty string, onlyEngineering as
     * false, and a null or empty workTypeParentId leaves out the type filter entirely.
     */
    fun statusCountStatistics(
        beginDate: String,
        endDate: String,
        projectId: String = "",
        workTypeParentId: String? = "",
        onlyEngineering: Boolean = false
    ) {
        val jsonString = JsonObject().apply {
            addProperty("beginDate", beginDate)
            addProperty("endDate", endDate)
            addProperty("projectId", projectId)
            addProperty("onlyEngineering", onlyEngineering)
            // The type filter is always a one-element array. For example, "12" yields
            // "workTypeParentIds":["12"], while null or "" adds no key.
            if (!workTypeParentId.isNullOrEmpty()) {
                val jsonArray = JsonArray()
                jsonArray.add(workTypeParentId)
                add("workTypeParentIds", jsonArray)
            }
        }.toString()
        // The request runs on the IO scheduler and the result is observed on the Android main
        // thread, so the view callback can touch UI.
        model.statusCountStatistics(jsonString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<OrderStatisticsBean>(this) {
                override fun _onNext(data: OrderStatisticsBean?) {
                    (view as? WorkOrderProgressView)?.orderProgressStatistics(data)
                }
            })
    }

    /**
     * Unlike statusCountStatistics, every filter here except onlyEngineering must be supplied. The
     * page number and page size go out under the keys "page" and "size".
     */
    fun statusListStatistics(
        status: String,
        projectId: String,
        workTypeParentId: String?,
        beginDate: String,
        endDate: String,
        page: Int,
        pageSize: Int,
        onlyEngineering: Boolean = false
    ) {
        val jsonString = JsonObject().apply {
            addProperty("status", status)
            addProperty("projectId", projectId)
            addProperty("beginDate", beginDate)
            addProperty("endDate", endDate)
            addProperty("page", page)
            addProperty("size", pageSize)
            // This is always sent as false; callers cannot choose the sort direction.
            addProperty("orderByAsc", false)
            addProperty("onlyEngineering", onlyEngineering)

            if (!workTypeParentId.isNullOrEmpty()) {
                val jsonArray = JsonArray()
                jsonArray.add(workTypeParentId)
                add("workTypeParentIds", jsonArray)
            }
        }.toString()
        // The page goes to WorkOrderPoolView.getPoolBillList, the same callback used by
        // satisfactionList, receiveTimelyList and completeTimelyList. A view therefore cannot tell
        // from the callback alone which list it received.
        model.statusListStatistics(jsonString)
            .subscribe(object : ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
                override fun _onNext(data: PagingBean<WorkOrderPoolBean>) {
                    (view as? WorkOrderPoolView)?.getPoolBillList(data)
                }
            })
    }

    /**
     * The caller builds the JSON request; it is passed to the model unchanged.
     */
    fun statisticsSatisfaction(json: String) {
        model.statisticsSatisfaction(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<StatisticsSatisfactionBean>(this) {
                override fun _onNext(data: StatisticsSatisfactionBean?) {
                    // A null bean or a missing count becomes 0, so the view always gets exactly
                    // five entries, built from oneNum through fiveNum in that order, each with 0
                    // as the third argument.
                    var mData = mutableListOf<OrderStatisticsStatus>(
                        OrderStatisticsStatus("非常不满意", data?.oneNum ?: 0, 0),
                        OrderStatisticsStatus("不满意", data?.twoNum ?: 0, 0),
                        OrderStatisticsStatus("一般满意", data?.threeNum ?: 0, 0),
                        OrderStatisticsStatus("满意", data?.fourNum ?: 0, 0),
                        OrderStatisticsStatus("非常满意", data?.fiveNum ?: 0, 0)
                    )
                    (view as? OrderStatisticsView)?.putData(mData)
                }
            })
    }

    fun receiveTimelyRate(json: String) {
        model.receiveTimelyRate(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<TimelyRateBean>(this) {
                override fun _onNext(data: TimelyRateBean?) {
                    // For example, timelyNum 8 and unTimelyNum 2 yield two entries with counts 8
                    // and 2. A null bean yields two entries with count 0.
                    var mData = mutableListOf<OrderStatisticsStatus>(
                        OrderStatisticsStatus("及时", data?.timelyNum ?: 0, 0),
                        OrderStatisticsStatus("不及时", data?.unTimelyNum ?: 0, 0)
                    )
                    (view as? OrderStatisticsView)?.putData(mData)
                }
            })
    }

    /**
     * Same two-entry shape as receiveTimelyRate, but drawn from the completion endpoint; both feed
     * OrderStatisticsView.putData, which replaces what the chart is given.
     */
    fun completeTimelyRate(json: String) {
        model.completeTimelyRate(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<TimelyRateBean>(this) {
                override fun _onNext(data: TimelyRateBean?) {
                    var mData = mutableListOf<OrderStatisticsStatus>(
                        OrderStatisticsStatus(
                            "及时", data?.timelyNum
                                ?: 0, 0
                        ), OrderStatisticsStatus("不及时", data?.unTimelyNum ?: 0, 0)
                    )
                    (view as? OrderStatisticsView)?.putData(mData)
                }
            })
    }

    /**
     * Paged satisfaction detail list; the JSON request comes from the caller as is.
     */
    fun satisfactionList(json: String) {
        model.satisfactionList(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
                override fun _onNext(data: PagingBean<WorkOrderPoolBean>) {
                    (view as? WorkOrderPoolView)?.getPoolBillList(data)
                }
            })
    }

    /**
     * Paged list behind the receive timeliness chart; the caller builds the JSON request.
     */
    fun receiveTimelyList(json: String) {
        model.receiveTimelyList(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
                override fun _onNext(data: PagingBean<WorkOrderPoolBean>) {
                    (view as? WorkOrderPoolView)?.getPoolBillList(data)
                }
            })
    }

    /**
     * Paged list behind the completion timeliness chart; the result is delivered through the same
     * view callback as the other lists.
     */
    fun completeTimelyList(json: String) {
        model.completeTimelyList(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
                override fun _onNext(data: PagingBean<WorkOrderPoolBean>) {
                    (view as? WorkOrderPoolView)?.getPoolBillList(data)
                }
            })
    }

    //未完成巡检
    fun getTaskBillStatic() {
        // The query map is rebuilt from OrderStatisticsInfo on every call, so it reflects whatever
        // project, dates and type are current at that moment.
        model.getTaskBillStatic(
            assembleInspectionData(
                OrderStatisticsInfo
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<StatisticsInspectionBean>(this) {
                override fun _onNext(data: StatisticsInspectionBean?) {
                    (view as? InspectionStatisticsView)?.getTaskBillStatic(data)
                }

            })
    }

    //已完成巡检
    fun getFinishTaskBillStatic() {
        // Finished counts arrive through the same InspectionStatisticsView.getTaskBillStatic
        // callback as unfinished counts. The view must track which of the two it asked for.
        model.getFinishTaskBillStatic(assembleInspectionData(OrderStatisticsInfo))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<StatisticsInspectionBean>(this,false) {
                override fun _onNext(data: StatisticsInspectionBean?) {
                    (view as? InspectionStatisticsView)?.getTaskBillStatic(data)
                }
            })
    }

    //未完成巡检或已完成巡检列表
    fun getInspectionTaskBillList(mutableMap: MutableMap<String, String>) {
        // The caller supplies the whole query map, which is not built by assembleInspectionData.
        // Both unfinished and finished lists go through this single model call.
        model.getUnFinishTaskBillList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<NormalInspection>>(this) {
                override fun _onNext(data: PagingBean<NormalInspection>) {
                    (view as? InspectionStatisticsListView)?.getInspectionTaskBillList(data)
                }
            })
    }

    /**
     * Builds the string map shared by both inspection count requests. For example, with no current
     * project and a blank type, the result is startDate, endDate, dayWay "2" and projectId "" with
     * no typeIds key.
     */
    fun assembleInspectionData(info: OrderStatisticsInfo): MutableMap<String, String> {
        val m = mutableMapOf<String, String>()
        // A null current project is sent as an empty projectId rather than leaving out the key.
        val projectId = info.currentProject?.id ?: ""
        m["startDate"] = info.startTime
        m["endDate"] = info.endTime
        m["dayWay"] = "2"
        m["projectId"] = projectId
        // isNotBlank means an id of only spaces is treated as no type filter, so typeIds is sent
        // only for a real value.
        if (info.currentTypeId.isNotBlank()) {
            m["typeIds"] = info.currentTypeId
        }
        return m
    }

    /**
     * 获取巡检任务专项分类
     * */
    fun getInspectionTypeList() {
        // No request parameters are passed; the result is handed, possibly null, to a view
        // implementing InspectionTypeView.
        model.inspectionTypeListByUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<InspectionTypeByUser>>(this) {
                override fun _onNext(data: List<InspectionTypeByUser>?) {
                    (view as? InspectionTypeView)?.getInspectionTypeList(data?.toMutableList())
                }

            })
    }

}
