/*
 * Fetches early-warning statistics through CallPoliceModel and passes each result to whichever
 * view interface the attached view implements. Every method subscribes a ResultObserver built with
 * this presenter. Each result reaches the view through a safe cast, so a view lacking the matching
 * interface gets nothing. getEventTypeAndData chains two requests so that the type list arrives
 * before the event data.
 */
package com.taldarex.wuye.V2.earlywarning.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.earlywarning.bean.EventStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.EventTypeBean
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.PersonStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.ReservePlanBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.view.EventStatisticsView
import com.taldarex.wuye.V2.earlywarning.view.MaterialsStatisticsView
import com.taldarex.wuye.V2.earlywarning.view.PersonStatisticsView
import com.taldarex.wuye.V2.earlywarning.view.ReservePlanView
import com.taldarex.wuye.V2.learn.bean.PagingBean

class QueryStatisticsPresenter: BasePresenter<CallPoliceModel, BaseView>(){
    fun getStatisticPersons(){
        model.getStatisticPersons().subscribe(object :ResultObserver<PersonStatisticBean>(this){
            // The as? cast yields null when the view is not a PersonStatisticsView, so the result
            // is dropped without error; the other methods follow the same pattern.
            override fun _onNext(t: PersonStatisticBean?) {
                (view as? PersonStatisticsView)?.getStatisticPersons(t)
            }
        })
    }
    fun getStatisticMaterials(){
        model.getStatisticMaterials().subscribe(object :ResultObserver<MaterialsStatisticBean>(this){
            override fun _onNext(t: MaterialsStatisticBean?) {
                (view as? MaterialsStatisticsView)?.getStatisticMaterials(t)
            }
        })
    }
    /**
     * The map goes to the model unchanged as the events query, and this presenter adds no keys of
     * its own.
     */
    fun getStatisticEvents(map: MutableMap<String, Any>){
        model.getStatisticEvents(map).subscribe(object :ResultObserver<PagingBean<EventStatisticBean>>(this){
            override fun _onNext(t: PagingBean<EventStatisticBean>) {
                (view as? EventStatisticsView)?.getStatisticEvents(t)
            }
        })
    }

    fun getEventTypeList(){
        model.getEventTypeList().subscribe(object :ResultObserver<List<EventTypeBean>>(this){
            override fun _onNext(t: List<EventTypeBean>?) {
                (view as? EventStatisticsView)?.getEventTypeList(t?.toMutableList())
            }
        })
    }

    /**
     * The event type request runs first, and flatMap hands its list to the view before starting
     * the events query. The events are requested only after the type list emits, and only the
     * events page reaches the observer.
     */
    fun getEventTypeAndData(map: MutableMap<String, Any>){
        return model.getEventTypeList().flatMap {
            (view as? EventStatisticsView)?.getEventTypeList(it.toMutableList())
            // As the lambda's last expression, this Observable is the one that flatMap subscribes
            // to.
            model.getStatisticEvents(map)
        }.subscribe(object :ResultObserver<PagingBean<EventStatisticBean>>(this){
            override fun _onNext(t: PagingBean<EventStatisticBean>) {
                (view as? EventStatisticsView)?.getStatisticEvents(t)
            }
        })
    }

    fun getPlanList(){
        model.getPlanList().subscribe(object :ResultObserver<List<ReservePlanBean>>(this){
            override fun _onNext(t: List<ReservePlanBean>) {
                (view as? ReservePlanView)?.getPlanList(t)
            }
        })
    }

}
