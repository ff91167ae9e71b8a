/*
 * Connects the maintenance screens to their data sources: each public method makes one request and
 * passes the result to whichever view interface the attached view implements. Requests go through
 * `model` (one call uses a separate `NormalInspectionModel`), and every reply is handled by a
 * `ResultObserver` bound to this presenter. If the current view does not implement the interface a
 * callback expects, that result is dropped without error. Two flows also touch local storage
 * through `EpMaDbHelper`: `synchroniseData` merges server tasks into it, and `compareEquipStatus`
 * reads locally locked equipment, checks it against the server and writes back any lock-state
 * changes.
 */
package com.taldarex.wuye.MaintainWork.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.MaintainWork.bean.EpMaDbHelper
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainNum
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.bean.PerformanceBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceInfoBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforcePersonBean
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.view.EquipAndOrderNumView
import com.taldarex.wuye.MaintainWork.view.EquipmentReinforceView
import com.taldarex.wuye.MaintainWork.view.SatveTraView
import com.taldarex.wuye.MaintainWork.view.ScrambleBillView
import com.taldarex.wuye.MaintainWork.view.ShowOrHideType
import com.taldarex.wuye.MaintainWork.view.ShowOrHideView
import com.taldarex.wuye.MaintainWork.view.TransferReinforceInfoView
import com.taldarex.wuye.MaintainWork.view.TransferReinforcePersonView
import com.taldarex.wuye.MaintainWork.view.TransferReinforceView
import com.taldarex.wuye.MaintainWork.view.UserDetailView
import com.taldarex.wuye.V2.login.bean.UserDetail
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view is typed only as `BaseView`, so each callback casts it to a narrower interface at the
 * moment the result arrives.
 */
class MaintainEquipmentPresenter: BasePresenter<MaintainEquipmentModel,BaseView>() {
    /**
     * 抢单
     */
    fun scrambleBill(map: Map<String, String>,
                     taskEquiId: List<EquipmentListBean>? = null,
                     result: String = "") {
        // The server's reply body is ignored; the view receives the caller's own `result` string,
        // which defaults to an empty string.
        model.scrambleBill(map, taskEquiId)
            .subscribe(object : ResultObserver<String>(this){
                override fun _onNext(data: String?) {
                    (getView() as? ScrambleBillView)?.scrambleBill(result)
                }
            })
    }

    /**
     * 派单
     */
    fun satveTra(map: Map<String, String>) {
        // Unlike `scrambleBill`, the server's reply string is passed straight to the view and may
        // be null.
        model.satveTra(map).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (getView() as? SatveTraView)?.satveTraResult(data)
            }
        })
    }

    /**
     * 查询绩效
     */
    fun getPerformance(taskEquiId: String) {
        // The view receives the parsed `PerformanceBean` exactly as the model returned it.
        model.getPerformance(taskEquiId).subscribe(object : ResultObserver<PerformanceBean>(this) {
            override fun _onNext(data: PerformanceBean) {
                (getView() as? EquipmentReinforceView)?.getPerformance(data)
            }
        })
    }

    /**
     * 提交申请
     */
    fun satveRan(json: String) {
        model.satveRan(json).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (getView() as? EquipmentReinforceView)?.satveRan(data)
            }
        })
    }

    /**
     * 加强设备流转审核列表
     */
    fun getRanTraList(transferType: String, type: String) {
        // A null or empty list is passed to the view unchanged, so the view must handle both.
        model.getRanTraList(transferType, type).subscribe(object : ResultObserver<List<TransferReinforceBean>>(this) {
            override fun _onNext(data: List<TransferReinforceBean>?) {
                (getView() as? TransferReinforceView)?.getRanTraList(data)
            }
        })
    }

    /**
     * 加强设备流转审核处理
     */
    fun dealRanTra(ranTraId: String, state: String, transferTyp: String, result: String) {
        // As with `scrambleBill`, the view gets the caller-supplied `result` rather than the
        // server response.
        model.dealRanTra(ranTraId, state, transferTyp).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (getView() as? TransferReinforceView)?.dealRanTra(result)
            }
        })
    }

    /**
     * 根据id查询用户电话
     */
    fun getPhoneByUserId(userId: String) {
        // This lookup uses a freshly created `NormalInspectionModel` instead of this presenter's
        // `model`.
        NormalInspectionModel().getPhoneByUserId(userId).subscribe(object : ResultObserver<UserDetail>(this) {
            override fun _onNext(data: UserDetail?) {
                (getView() as? UserDetailView)?.getUserDetail(data)
            }
        })
    }

    /**
     * 根据billType，modelId查询
     */
    fun listByModelId(billType: String, modelId: String) {
        model.listByModelId(billType, modelId).subscribe(object : ResultObserver<List<TransferReinforceInfoBean>>(this) {
            override fun _onNext(data: List<TransferReinforceInfoBean>?) {
                (getView() as? TransferReinforceInfoView)?.listByModelId(data)
            }
        })
    }

    /**
     * 查询待维修和加强设备
     */
    fun queryEquipCountByStatus() {
        // The `MaintainNum` counts go to the view unchanged.
        model.queryEquipCountByStatus().subscribe(object :ResultObserver<MaintainNum>(this){
            override fun _onNext(data: MaintainNum) {
                (getView() as? EquipAndOrderNumView)?.queryNum(data)
            }
        })
    }

    /**
     *同步数据
     */
    fun synchroniseData() {
        model.synchroniseData().subscribe(object :ResultObserver<List<MaintainTaskBean>>(this){
            override fun _onNext(data: List<MaintainTaskBean>) {
                // The merge and the view update run in a coroutine on the main dispatcher. Because
                // they run in order, the view is notified only after `doCompareData` has finished.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                    // `MT_SCAN` is shown only when the server returned at least one task. An empty
                    // list still runs the merge and then hides that entry.
                    EpMaDbHelper.getInstance().doCompareData(data)
                    (getView() as? ShowOrHideView)?.showOrHide(ShowOrHideType.MT_SCAN, data.isNotEmpty())
                }
            }
        })
    }

    /**
     *根据rantraId查询处理人/抄送人列表
     */
    fun personListByRantralId(rantraId: String) {
        model.personListByRantralId(rantraId).subscribe(object : ResultObserver<List<TransferReinforcePersonBean>>(this) {
            override fun _onNext(data: List<TransferReinforcePersonBean>?) {
                (getView() as? TransferReinforcePersonView)?.personListByRantralId(data)
            }
        })
    }

    /**
     * 查询暂停按钮权限
     */
    fun querySuspendButtonLimits() {
        model.querySuspendButtonLimits().subscribe(object :ResultObserver<String>(this){
            override fun _onNext(data: String) {
                // Each code sets two flags. For example, "1" shows the order entry and hides the
                // reinforce entry, and "3" shows both. Any value outside "0" to "3" matches no
                // branch, so the current visibility stays as it is.
                when(data){
                    "0" -> showOrHide(false,false)
                    "1" -> showOrHide(true,false)
                    "2" -> showOrHide(false,true)
                    "3" -> showOrHide(true,true)
                }
            }
        })
    }

    /**
     * The two flags are applied as two separate calls, order first and then reinforce. If the view
     * is not a `ShowOrHideView`, neither call has any effect.
     */
    fun showOrHide(hasOrder:Boolean,hasRein:Boolean){
        (getView() as? ShowOrHideView)?.showOrHide(ShowOrHideType.MT_ORDER,hasOrder)
        (getView() as? ShowOrHideView)?.showOrHide(ShowOrHideType.MT_REINFORCE,hasRein)
    }

    /**
     * 比较设备锁定状态
     */
    fun compareEquipStatus(){
        // The check starts from equipment whose lock state is stored locally;
        // `queryLockStateEquipList` decides which records those are.
        val planList = EpMaDbHelper.getInstance().queryLockStateEquipList()
        // When there are no local records, no request is sent.
        if (planList.isNotEmpty()) {
            // Each id is written with a leading comma, and `substring(1)` then removes the first
            // one. For example, beanIds 5 and 7 build ",5,7", which is sent as "5,7".
            val stringBuilder = StringBuilder()
            planList.map { it.beanId }.forEach {
                stringBuilder.append(",")
                    .append(it)
            }
            model.compareEquipStatus(stringBuilder.substring(1))
                .subscribe(object :ResultObserver<List<EquipmentListBean>>(this){
                    override fun _onNext(data: List<EquipmentListBean>) {
                        // Each local record is compared with the response by matching `beanId`
                        // against `bean.id.toString()`. A record is written back only when its
                        // lock state differs. The loop stops at the first match, so a duplicate id
                        // later in the response is never checked. Records missing from the
                        // response are left unchanged.
                        planList.forEach {equip->
                            for (bean in data) {
                                if (equip.beanId == bean.id.toString()){
                                    if (equip.lockState != bean.lockState) {
                                        equip.lockState = bean.lockState
                                        equip.update(equip.id)
                                    }
                                    break
                                }
                            }
                        }
                    }
                })
        }
    }
}
