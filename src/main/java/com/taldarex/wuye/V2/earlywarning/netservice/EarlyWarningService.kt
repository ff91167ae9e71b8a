/*
 * Declares the Retrofit endpoints for emergency alarms, reserve plans, statistics and company
 * notices, each as a POST. Every call yields an Observable of HttpResult wrapping the payload
 * type, which CallPoliceModel then unwraps or passes on. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that NewNetApi builds. Calls without parameters
 * send an empty POST body. JSON calls take a prebuilt RequestBody, and form calls take single
 * @Field values or a whole @FieldMap.
 */
package com.taldarex.wuye.V2.earlywarning.netservice

import com.taldarex.wuye.Base.HttpResult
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
import com.taldarex.wuye.V2.learn.bean.PagingBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface EarlyWarningService {

    //获取预案类型
    @POST("emergency/reserve/plan/type/list")
    fun getEventTypeList(): Observable<HttpResult<List<EventTypeBean>>>

    /**
     * 获取紧急报警信息
     */
    @POST("emergency/alarm/alarmInfo")
    fun getAlarmInfo(): Observable<HttpResult<List<SiteConditionListBean>>>

    //获取启用的预案
    @POST("emergency/reserve/plan/enable/list")
    fun getPlanList(): Observable<HttpResult<List<ReservePlanBean>>>

    //报警响应
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("emergency/alarm")
    fun alarm(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    //事件详情
    @FormUrlEncoded
    @POST("emergency/alarm/detail")
    fun getAlarmDetail(@FieldMap map: MutableMap<String, Any>): Observable<HttpResult<AlarmDetailBean>>

    //事件复盘
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("emergency/alarm/debrief")
    fun debrief(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    //事件人员
    @FormUrlEncoded
    @POST("emergency/alarm/persons")
    fun getPersons(@Field("alarmId") alarmId: Long): Observable<HttpResult<List<PersonBean>>>

    //处置物资
    @FormUrlEncoded
    @POST("emergency/alarm/materials")
    fun getMaterials(@FieldMap map: MutableMap<String, Long>): Observable<HttpResult<List<MaterialsBean>>>

    //公告列表
    @FormUrlEncoded
    @POST("msg-center-company/notice/appList")
    fun getNoticeList(@FieldMap map: MutableMap<String, Any>): Observable<HttpResult<PagingBean<NoticeListBean>>>

    //公告详情
    @FormUrlEncoded
    @POST("msg-center-company/notice/detail")
    fun getNoticeDetail(@Field("noticeId") noticeId: Long): Observable<HttpResult<NoticeDetailBean>>

    //公告评论列表
    @FormUrlEncoded
    @POST("msg-center-company/notice/reply/replyList")
    fun getReplyList(@FieldMap map: MutableMap<String, Long>): Observable<HttpResult<PagingBean<NoticeCommentBean>>>

    //评论
    @FormUrlEncoded
    @POST("msg-center-company/notice/reply/createReply")
    fun createReply(@FieldMap map: MutableMap<String, Any>): Observable<HttpResult<String>>

    //删除
    @FormUrlEncoded
    @POST("msg-center-company/notice/reply/deleteReply")
    fun deleteReply(@FieldMap map: MutableMap<String, Long>): Observable<HttpResult<String>>

    //人员设备统计
    @POST("emergency/reserve/plan/statistic/persons")
    fun getStatisticPersons(): Observable<HttpResult<PersonStatisticBean>>

    /**
     * This takes no parameters and returns material statistics.
     */
    @POST("emergency/reserve/plan/statistic/materials")
    fun getStatisticMaterials(): Observable<HttpResult<MaterialsStatisticBean>>

    /**
     * The map carries the paging fields for the event list, matching the PagingBean in the reply.
     */
    @FormUrlEncoded
    @POST("emergency/alarm/app/list")
    fun getStatisticEvents(@FieldMap map: MutableMap<String, Any>): Observable<HttpResult<PagingBean<EventStatisticBean>>>

}
