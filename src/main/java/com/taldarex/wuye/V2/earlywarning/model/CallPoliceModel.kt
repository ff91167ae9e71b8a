/*
 * Wraps each EarlyWarningService endpoint in one method covering alarms, event plans, notice
 * replies and statistics, and shapes raw arguments into what the service takes. JSON strings
 * become request bodies, ids are passed straight through, and maps are handed on untouched. Most
 * methods pass the service's Observable<HttpResult<T>> to ObservableUtil.dataOrErrorOnUi, which
 * yields an Observable of the bare T. The Zip, createReply and deleteReply methods use
 * ObservableUtil.ui instead, which keeps the HttpResult envelope for the caller. The model holds
 * no state between calls.
 */
package com.taldarex.wuye.V2.earlywarning.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.earlywarning.bean.AlarmDetailBean
import com.taldarex.wuye.V2.earlywarning.bean.EventStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.EventTypeBean
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsBean
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeCommentBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeDetailBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeListBean
import com.taldarex.wuye.V2.earlywarning.bean.PersonBean
import com.taldarex.wuye.V2.earlywarning.bean.PersonStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.ReservePlanBean
import com.taldarex.wuye.V2.earlywarning.bean.SiteConditionListBean
import com.taldarex.wuye.V2.earlywarning.netservice.EarlyWarningService
import com.taldarex.wuye.V2.learn.bean.PagingBean

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class CallPoliceModel : IBaseModel() {
    /**
     * This property has no backing field, so every method call runs NewNetApi.createService again
     * rather than reusing one stored service instance.
     */
    private val service: EarlyWarningService
        get() = NewNetApi.createService(EarlyWarningService::class.java, 2)

    //报警响应
    fun alarm(json: String): Observable<String> {
        // The caller must supply an already serialized JSON string; it is not checked here, and
        // the charset in the media type makes it go out as UTF-8.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return ObservableUtil.dataOrErrorOnUi(service.alarm(requestBody))
    }

    //获取预案类型
    fun getEventTypeList(): Observable<List<EventTypeBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getEventTypeList())
    }

    fun getAlarmInfo(): Observable<List<SiteConditionListBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getAlarmInfo())
    }

    fun getAlarmDetail(alarmId: Long): Observable<AlarmDetailBean> {
        // Retrofit sends both entries as form fields through @FieldMap, so the flag arrives as the
        // text "true". A null value in this map would make Retrofit reject the request.
        val map = mutableMapOf<String, Any>("alarmId" to alarmId, "statistic" to true)
        return ObservableUtil.dataOrErrorOnUi(service.getAlarmDetail(map))
    }

    fun debrief(json: String): Observable<String> {
        // This builds the body the same way as alarm, and the endpoint also declares JSON headers,
        // so both sides agree on the content type.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return ObservableUtil.dataOrErrorOnUi(service.debrief(requestBody))
    }

    fun getPersonBean(alarmId: Long): Observable<List<PersonBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getPersons(alarmId))
    }

    /**
     * The map's keys become form field names unchanged, so the caller decides which filters are
     * sent.
     */
    fun getMaterials(map: MutableMap<String, Long>): Observable<List<MaterialsBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getMaterials(map))
    }

    fun getNoticeList(map: MutableMap<String, Any>): Observable<PagingBean<NoticeListBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getNoticeList(map))
    }

    fun getNoticeDetail(noticeId: Long): Observable<NoticeDetailBean> {
        return ObservableUtil.dataOrErrorOnUi(service.getNoticeDetail(noticeId))
    }

    fun getNoticeDetailZip(noticeId: Long): Observable<HttpResult<NoticeDetailBean>> {
        // This hits the same endpoint as getNoticeDetail but returns the whole HttpResult instead
        // of only the detail.
        return ObservableUtil.ui(service.getNoticeDetail(noticeId))
    }

    fun getReplyList(map: MutableMap<String, Long>): Observable<PagingBean<NoticeCommentBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getReplyList(map))
    }

    fun getReplyListZip(map: MutableMap<String, Long>): Observable<HttpResult<PagingBean<NoticeCommentBean>>> {
        return ObservableUtil.ui(service.getReplyList(map))
    }

    fun createReply(map: MutableMap<String, Any>): Observable<HttpResult<String>> {
        // Like deleteReply, this returns the unwrapped HttpResult<String>, so the caller must
        // judge success from the envelope.
        return ObservableUtil.ui(service.createReply(map))
    }

    fun deleteReply(map: MutableMap<String, Long>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.deleteReply(map))
    }

    //统计相关
    fun getStatisticPersons(): Observable<PersonStatisticBean> {
        return ObservableUtil.dataOrErrorOnUi(service.getStatisticPersons())
    }

    fun getStatisticMaterials(): Observable<MaterialsStatisticBean> {
        return ObservableUtil.dataOrErrorOnUi(service.getStatisticMaterials())
    }

    /**
     * The map carries the paging and filter fields for the event list, and the reply comes back as
     * a PagingBean.
     */
    fun getStatisticEvents(map: MutableMap<String, Any>): Observable<PagingBean<EventStatisticBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getStatisticEvents(map))
    }

    fun getPlanList(): Observable<List<ReservePlanBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getPlanList())
    }
}
