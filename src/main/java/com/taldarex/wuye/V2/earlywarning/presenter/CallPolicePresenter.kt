/*
 * Runs the alarm, site-handling and notice requests through CallPoliceModel and hands each result
 * to whichever view interface the attached view implements (a safe cast, as in
 * QueryStatisticsPresenter). The combined calls keep the HttpResult envelope of their first step
 * so that a failed step reaches ResultObserver's error handling instead of the next request.
 */
package com.taldarex.wuye.V2.earlywarning.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.RxApi.SwitchMapUtil
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.V2.earlywarning.bean.AlarmDetailBean
import com.taldarex.wuye.V2.earlywarning.bean.EventTypeBean
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeCommentBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeDetailBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeListBean
import com.taldarex.wuye.V2.earlywarning.bean.SiteConditionListBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.bean.PersonBean
import com.taldarex.wuye.V2.earlywarning.view.AlarmDetailView
import com.taldarex.wuye.V2.earlywarning.view.AnnouncementListView
import com.taldarex.wuye.V2.earlywarning.view.CallPoliceView
import com.taldarex.wuye.V2.earlywarning.view.CheckPeopleView
import com.taldarex.wuye.V2.earlywarning.view.CheckSuppliesView
import com.taldarex.wuye.V2.earlywarning.view.NoticeDetailView
import com.taldarex.wuye.V2.earlywarning.view.SiteConditionsListView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Typed on BaseView rather than one view interface, so one presenter serves the alarm, site list,
 * people, materials and notice screens; each callback casts with as? and drops the result when the
 * attached view lacks that interface.
 */
class CallPolicePresenter : BasePresenter<CallPoliceModel, BaseView>() {

    fun getEventTypeList() {
        // The event types may arrive as null and go to CallPoliceView unchanged.
        model.getEventTypeList().subscribe(object : ResultObserver<MutableList<EventTypeBean>>(this) {
            override fun _onNext(t: MutableList<EventTypeBean>?) {
                (view as? CallPoliceView)?.getEventTypeList(t)
            }
        })
    }

    /** The photos are uploaded first; their addresses go with the report as alarmPaths. */
    fun alarm(picList: List<String>, params: MutableMap<String, Any>) {
        // The lambda runs only after the upload emits its addresses; it writes alarmPaths into the
        // caller's own map before serializing it.
        withUploaded(picList) { paths ->
            params["alarmPaths"] = paths
            // The whole map, photo addresses included, is sent as one JSON string.
            model.alarm(GsonUtils.getGsson().toJson(params))
        }.subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(t: String?) {
                (view as? CallPoliceView)?.alarm(t)
            }
        })
    }

    /**
     * The detail goes only to a view implementing AlarmDetailView.
     */
    fun getAlarmDetail(alarmId: Long) {
        model.getAlarmDetail(alarmId).subscribe(object : ResultObserver<AlarmDetailBean>(this) {
            override fun _onNext(t: AlarmDetailBean) {
                (view as? AlarmDetailView)?.getAlarmDetail(t)
            }
        })
    }

    /** A debrief: its photos are uploaded first and go with the text as paths. */
    fun debrief(picList: List<String>, map: MutableMap<String, Any>) {
        // Same upload-then-send path as alarm, but the addresses are stored under paths in the
        // caller's map.
        withUploaded(picList) { paths ->
            map["paths"] = paths
            model.debrief(GsonUtils.getGsson().toJson(map))
        }.subscribe(object : ResultObserver<String>(this) {
            // The debrief reply goes to AlarmDetailView, the same interface that receives the
            // detail and its debriefs.
            override fun _onNext(t: String?) {
                (view as? AlarmDetailView)?.debrief(t)
            }
        })
    }

    fun getPersonBean(alarmId: Long) {
        // The people of the alarm go to CheckPeopleView, which may receive null.
        model.getPersonBean(alarmId).subscribe(object : ResultObserver<MutableList<PersonBean>>(this) {
            override fun _onNext(t: MutableList<PersonBean>?) {
                (view as? CheckPeopleView)?.getPerson(t)
            }
        })
    }

    /**
     * The caller chooses the map's keys; the values are Long ids.
     */
    fun getMaterials(map: MutableMap<String, Long>) {
        model.getMaterials(map).subscribe(object : ResultObserver<List<MaterialsBean>>(this) {
            // A null list becomes empty, so the view always receives a list.
            override fun _onNext(t: List<MaterialsBean>?) {
                (view as? CheckSuppliesView)?.getMaterials(t ?: emptyList())
            }
        })
    }

    /**
     * Shared by alarm and debrief: it uploads the pictures, unwraps the upload result, and passes
     * the uploaded url list to then, whose request becomes the one emitted reply.
     */
    private fun withUploaded(picList: List<String>, then: (List<String>) -> Observable<String>): Observable<String> {
        // Each path becomes a FileBean with only path set; an empty picList still calls
        // fileUploadPic, with an empty list.
        val files = picList.map { FileBean().apply { path = it } }
        // dataOrError unwraps the upload's HttpResult; then receives each file's url in upload
        // order.
        return ObservableUtil.io(FileDocModel().fileUploadPic(files))
            .flatMap { SwitchMapUtil.dataOrError(it) }
            .flatMap { uploaded -> then(uploaded.map { it.url }) }
    }

    fun getAlarmInfo() {
        model.getAlarmInfo().subscribe(object : ResultObserver<List<SiteConditionListBean>>(this) {
            // A null result becomes an empty list, which makes the screen show its empty text.
            override fun _onNext(t: List<SiteConditionListBean>?) {
                (view as? SiteConditionsListView)?.getAlarmInfo(t ?: emptyList())
            }
        })
    }

    fun getNoticeList(map: MutableMap<String, Any>) {
        // The caller's paging and filter values go to the model untouched.
        model.getNoticeList(map).subscribe(object : ResultObserver<PagingBean<NoticeListBean>>(this) {
            override fun _onNext(t: PagingBean<NoticeListBean>) {
                (view as? AnnouncementListView)?.getNoticeList(t)
            }
        })
    }

    fun getReplyList(map: MutableMap<String, Long>) {
        // A plain comment-page load; the combined calls below reach the same view callback through
        // replyObserver.
        model.getReplyList(map).subscribe(object : ResultObserver<PagingBean<NoticeCommentBean>>(this) {
            override fun _onNext(t: PagingBean<NoticeCommentBean>) {
                (view as? NoticeDetailView)?.getReplyList(t)
            }
        })
    }

    /**
     * The detail and the first comment page are fetched together; the detail reaches the view
     * first, then the comment page goes through the observer.
     */
    fun getNoticeAndReplyList(noticeId: Long, map: MutableMap<String, Long>) {
        // zip waits for both requests. A detail with any code other than 200 is emitted in place
        // of the comments, so replyObserver gets that envelope and the view never receives the
        // detail.
        Observable.zip(model.getNoticeDetailZip(noticeId), model.getReplyListZip(map),
            BiFunction<HttpResult<NoticeDetailBean>, HttpResult<PagingBean<NoticeCommentBean>>, HttpResult<*>> { detail, replies ->
                if (detail.code != 200) return@BiFunction detail
                (view as? NoticeDetailView)?.getNoticeDetail(detail.data)
                // replies is passed on whatever its own code, after the detail has reached the
                // view.
                replies
            }).subscribe(replyObserver())
    }

    fun createReplyAndRefresh(createMap: Map<String, Any>, getMap: MutableMap<String, Long>) {
        // The comment list is reloaded only after a create with code 200; toMutableMap copies
        // createMap, and a null reply text reaches the view as an empty string.
        model.createReply(createMap.toMutableMap()).flatMap { result ->
            if (result.code != 200) return@flatMap Observable.just<HttpResult<*>>(result)
            (view as? NoticeDetailView)?.createReply(result.data ?: "")
            // The reloaded comment page becomes the envelope replyObserver receives.
            model.getReplyListZip(getMap)
        }.subscribe(replyObserver())
    }

    fun deleteReplyAndRefresh(deleteMap: MutableMap<String, Long>, getMap: MutableMap<String, Long>) {
        // Same chain for deletion: a non-200 result goes straight to replyObserver; otherwise the
        // view hears of the deletion, then the comment list is reloaded.
        model.deleteReply(deleteMap).flatMap { result ->
            if (result.code != 200) return@flatMap Observable.just<HttpResult<*>>(result)
            (view as? NoticeDetailView)?.deleteReply(result.data ?: "")
            model.getReplyListZip(getMap)
        }.subscribe(replyObserver())
    }

    /**
     * A new observer per call, typed for a comment page; all three combined calls end in it, so it
     * receives whichever envelope they emit.
     */
    private fun replyObserver() = object : ResultObserver<PagingBean<NoticeCommentBean>>(this) {
        override fun _onNext(t: PagingBean<NoticeCommentBean>) {
            (view as? NoticeDetailView)?.getReplyList(t)
        }
    }
}
