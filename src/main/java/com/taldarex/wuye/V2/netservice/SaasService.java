/*
 * Declares the Retrofit client for the app's workbill, userauth, basicdata, inventory, staffmng
 * and agenda backends, with each method mapping to one relative path under the base URL of the
 * Retrofit instance that builds it. Requests are sent in one of four ways: JSON RequestBody with
 * explicit headers, form fields, multipart parts, or query strings on GET. Every result arrives as
 * an RxJava Observable of HttpResult, typed by payload. Actions mostly return a String payload;
 * lookups return beans, lists or PagingBean pages. The interface holds no state, so callers keep
 * any order themselves.
 */
package com.taldarex.wuye.V2.netservice;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.V2.attendance.bean.AttendanceStateBean;
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean;
import com.taldarex.wuye.V2.attendance.bean.GoOutTime;
import com.taldarex.wuye.V2.attendance.bean.HolidayRulesBean;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeBean;
import com.taldarex.wuye.V2.attendance.bean.StatisticsBean;
import com.taldarex.wuye.V2.attendance.bean.WorkTimeBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.main.bean.NodeQuantityBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentItemBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentSumBean;
import com.taldarex.wuye.V2.performance.bean.PerformanceSetBean;
import com.taldarex.wuye.V2.performance.bean.UserInfoVOBean;
import com.taldarex.wuye.V2.works.work_order.bean.ContactPersonBean;
import com.taldarex.wuye.V2.works.work_order.bean.CurrentHandlerBean;
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.FlowNodeSetBean;
import com.taldarex.wuye.V2.works.work_order.bean.FollowRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.HandleTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseOwnerBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.InventoryDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTotalPrice;
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.MaterialDepositoryBean;
import com.taldarex.wuye.V2.works.work_order.bean.MaterialRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.MyToDoBillBean;
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean;
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.PricingMannerBean;
import com.taldarex.wuye.V2.works.work_order.bean.PrincipalOwnerBean;
import com.taldarex.wuye.V2.works.work_order.bean.ProjectOtherSetBean;
import com.taldarex.wuye.V2.works.work_order.bean.ReceivingMaterialsPerson;
import com.taldarex.wuye.V2.works.work_order.bean.ReinforceRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.ReturnVisitRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean;
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.UserOrganizationBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SaasService {


    /**
     * 获取组织机构树
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("userauth/organization/tree")
    Observable<HttpResult<List<OrganizationTreeBean>>> getOrganizationTree(@FieldMap Map<String, String> map);

    /**
     * 获取组织机构下所有的人员:不需要权限点
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("userauth/user/info/orgUsersByApp")
    Observable<HttpResult<List<OrgUserBean>>> getOrgUsers(@FieldMap Map<String, String> map);

    /**
     * 跟踪 反馈
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/addDesc")
    Observable<HttpResult<String>> addTrackDesc(@Body RequestBody requestBody);

    /**
     * 附件上传
     *
     * @param list
     * @return
     */
    @Multipart
    @POST("filedoc/file/doc/upload")
    Observable<HttpResult<List<FileDocBean>>> fileUpload(@Part List<MultipartBody.Part> list);

    /**
     * 查询企业用户
     *
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("userauth/user/info/queryCompanyUsers")
    Observable<HttpResult<List<ReceivingMaterialsPerson>>> queryCompanyUsers(@Body RequestBody body);

    /**
     * 获取今日可退单次数
     *
     * @return
     */
    @POST("workbill/bill/getTodayAllowRefundTimes")
    Observable<HttpResult<String>> getTodayAllowRefundTimes();

    /**
     * 结束工单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/completeBill")
    Observable<HttpResult<String>> completeBill(@Body RequestBody requestBody);

    /**
     * 确认工单
     *
     * @param billId
     * @return
     */
    @GET("workbill/bill/confirm")
    Observable<HttpResult<String>> confirm(@Query("billId") String billId);

    /**
     * 工单转交
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/transferBill")
    Observable<HttpResult<String>> transferBill(@Body RequestBody requestBody);

    /**
     * 转交撤回
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/transferRecallBill")
    Observable<HttpResult<String>> transferRecallBill(@Body RequestBody requestBody);

    /**
     * 获取督办人员
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/personnelset/getSuperviseUserList")
    Observable<HttpResult<List<ServicePersonBean>>> getSuperviseUserList(@Body RequestBody requestBody);

    /**
     * 获取服务人员
     *
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/personnelset/getServiceUserList")
    Observable<HttpResult<List<ServicePersonBean>>> getServiceUserList(@Body RequestBody body);

    /**
     * 获取抄送人
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/personnelset/getCopyUserList")
    Observable<HttpResult<List<ServicePersonBean>>> getCopyUserList(@Body RequestBody requestBody);

    /**
     * 新建工单台账
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/addBill")
    Observable<HttpResult<String>> addBill(@Body RequestBody requestBody);

    /**
     * 分页工单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/getBillList")
    Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getBillList(@Body RequestBody requestBody);

    /**
     * 分页查询 工单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/getMyHandleBillList")
    Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getMyHandleBillList(@Body RequestBody requestBody);

    /**
     * 查询抄送人的工单列表
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/getMyCopyToBillList")
    Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getMyCopyToBillList(@Body RequestBody requestBody);

    /**
     * 工单查询
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/getMyToDoBillList")
    Observable<HttpResult<MyToDoBillBean>> getMyToDoBillList(@Body RequestBody body);

    /**
     * 查询组织部门
     *
     * @param orgId
     * @return
     */
    @FormUrlEncoded
    @POST("userauth/organization/orgDept")
    Observable<HttpResult<List<OrganizationTreeBean>>> getOrgDept(@Field("orgId") String orgId);

    /**
     * 查询用户所属组织信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("userauth/user/info/userData")
    Observable<HttpResult<UserOrganizationBean>> getUserData(@Field("userId") String userId);

    /**
     * 查询用户的所有房户
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/project/userPro")
    Observable<HttpResult<List<HouseTreeBean>>> userPro(@FieldMap Map<String, String> map);

    /**
     * 查询房户当前的业主
     *
     * @param houseId
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/house/customer/current")
    Observable<HttpResult<List<HouseOwnerBean>>> queryHouseOwner(@Field("houseId") String houseId);

    /**
     * 查询房户的所有业主
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/customer/customerListNoProject")
    Observable<HttpResult<List<HouseOwnerBean>>> customerListNoProject(@FieldMap Map<String, String> map);

    /**
     * 查询联系人
     *
     * @param customerId
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/customer/contact/man/list")
    Observable<HttpResult<List<ContactPersonBean>>> queryContactList(@Field("customerId") String customerId);

    /**
     * 查询负责业主
     *
     * @param houseId
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/house/customer/principal/owner")
    Observable<HttpResult<PrincipalOwnerBean>> queryPrincipalOwner(@Field("houseId") String houseId);

    /**
     * 通过 houseId查询楼宇树
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/house/houseTree")
    Observable<HttpResult<List<HouseTreeBean>>> houseTree(@FieldMap Map<String, String> map);

    /**
     * 搜索房户
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/house/search")
    Observable<HttpResult<List<HouseTreeBean>>> searchHouse(@FieldMap Map<String, String> map);

    /**
     * 查询工单类型树
     *
     * @return
     */
    @POST("workbill/type/queryWorkTypeParentForQuery")
    Observable<HttpResult<List<WorkTypeParentBean>>> queryWorkTypeParentForQuery();

    /**
     * 通过 一级前台id 查询下级类型
     *
     * @param parentId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/type/queryWorkTypeTree")
    Observable<HttpResult<List<WorkTypeTreeBean>>> queryWorkTypeTree(@Field("typeParentId") String parentId);

    /**
     * 获取跟踪记录
     *
     * @param billId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getTrackRecord")
    Observable<HttpResult<List<TrackRecordBean>>> getTrackRecord(@Field("billId") String billId);

    /**
     * 接单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/receiveBill")
    Observable<HttpResult<String>> receiveBill(@Body RequestBody requestBody);

    /**
     * 设置抄送已读
     *
     * @param copyRecordId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/setCopyRecordRead")
    Observable<HttpResult<String>> setCopyRecordRead(@Field("copyRecordId") String copyRecordId);

    /**
     * 跟进记录保存
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/saveFollowRecord")
    Observable<HttpResult<String>> saveFollowRecord(@Body RequestBody requestBody);

    /**
     * 返回保存跟进记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getFollowRecordList")
    Observable<HttpResult<List<FollowRecordBean>>> getFollowRecordList(@FieldMap Map<String, String> map);

    /**
     * 放弃工单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/ignoreBill")
    Observable<HttpResult<String>> ignoreBill(@Body RequestBody requestBody);

    /**
     * 催完成
     *
     * @param billId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/updateToUrgency")
    Observable<HttpResult<String>> updateToUrgency(@Field("billId") String billId);

    /**
     * 获取紧急程度 房产字典列表
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("userauth/dictionary/list")
    Observable<HttpResult<List<DictionaryTypeBean>>> getDictionaryList(@Field("dictType") String type);

    /**
     * 获取操作工单时可以选择的人员(派单、转交、回复)
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getReceiverList")
    Observable<HttpResult<List<ServicePersonBean>>> getReceiverList(@FieldMap Map<String, String> map);

    /**
     * 获取增援记录
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getReinforceRecord")
    Observable<HttpResult<List<ReinforceRecordBean>>> getReinforceRecord(@FieldMap Map<String, String> hashMap);

    /**
     * 派单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/dispatchBill")
    Observable<HttpResult<String>> dispatchBill(@Body RequestBody requestBody);

    /**
     * 延期完成时间
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/postpone/record/delayFinishTime")
    Observable<HttpResult<String>> delayFinishTime(@Body RequestBody requestBody);

    /**
     * 补充办理时间
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/postpone/record/addWorkTime")
    Observable<HttpResult<String>> addWorkTime(@Body RequestBody requestBody);

    /**
     * 暂停恢复
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/suspend/record/suspendOrNotBill")
    Observable<HttpResult<String>> suspendOrNotBill(@Body RequestBody requestBody);

    /**
     * 设备巡检
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/equipmentInspectionAddBill")
    Observable<HttpResult<String>> equipmentInspectionAddBill(@Body RequestBody requestBody);

    /**
     * 设备保养
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/equipmentMaintainAddBill")
    Observable<HttpResult<String>> equipmentMaintainAddBill(@Body RequestBody requestBody);

    /**
     * 获取未完成的工单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getUnFinishList")
    Observable<HttpResult<WorkTypeBean>> getUnFinishList(@FieldMap Map<String, String> map);

    /**
     * 催审核
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/auditBill")
    Observable<HttpResult<String>> auditBill(@Body RequestBody requestBody);

    /**
     * 工单评价
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/evaluationBill")
    Observable<HttpResult<String>> evaluationBill(@Body RequestBody requestBody);

    /**
     * 获取服务评价 抄送人列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getCopyToUserList")
    Observable<HttpResult<List<ServicePersonBean>>> getCopyToUserList(@FieldMap Map<String, String> map);

    /**
     * 获取项目其他设置
     *
     * @param projectId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/otherSet/getProjectOtherSet")
    Observable<HttpResult<ProjectOtherSetBean>> getProjectOtherSet(@Field("projectId") String projectId);

    /**
     * 回访
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/visitBill")
    Observable<HttpResult<String>> visitBill(@Body RequestBody requestBody);

    /**
     * 查询回访记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getVisitRecordList")
    Observable<HttpResult<List<ReturnVisitRecordBean>>> getVisitRecordList(@FieldMap Map<String, String> map);

    /**
     * 获取可执行流程点
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/flow/getFlowNodeSetByNode")
    Observable<HttpResult<FlowNodeSetBean>> getFlowNodeSetByNode(@FieldMap Map<String, Object> map);

    /**
     * 重新派单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/changeBill")
    Observable<HttpResult<String>> changeBill(@Body RequestBody requestBody);

    /**
     * 申请关闭工单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/close/record/applyForCloseBill")
    Observable<HttpResult<String>> applyForCloseBill(@Body RequestBody requestBody);

    /**
     * 关闭工单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/closeBill")
    Observable<HttpResult<String>> closeBill(@Body RequestBody requestBody);

    /**
     * 工单退单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/refundBill")
    Observable<HttpResult<String>> refundBill(@Body RequestBody requestBody);

    /**
     * 增援
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/reinforceBill")
    Observable<HttpResult<String>> reinforceBill(@Body RequestBody requestBody);

    /**
     * 增援撤回
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/reinforceRecallBill")
    Observable<HttpResult<String>> reinforceRecallBill(@Body RequestBody requestBody);

    /**
     * 增援接收或拒绝
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/reinforceReceiveOrNotBill")
    Observable<HttpResult<String>> reinforceReceiveOrNotBill(@Body RequestBody requestBody);

    /**
     * 督办
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/superviseBill")
    Observable<HttpResult<String>> superviseBill(@Body RequestBody requestBody);

    /**
     * 转交转报同意或者拒绝
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/transferReceiveOrNotBill")
    Observable<HttpResult<String>> transferReceiveOrNotBill(@Body RequestBody requestBody);

    /**
     * 修改工单类型
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/updateWorkType")
    Observable<HttpResult<String>> updateWorkType(@FieldMap Map<String, String> map);

    /**
     * 回退
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/refuseBill")
    Observable<HttpResult<String>> refuseBill(@Body RequestBody requestBody);

    /**
     * 添加时间
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/addTime")
    Observable<HttpResult<String>> addTime(@Body RequestBody requestBody);

    /**
     * 分页查询工单池
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getPoolBillList")
    Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getPoolBillList(@FieldMap Map<String, String> map);

    /**
     * 信息库 funtype查询前台
     *
     * @param funtype
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/type/queryWorkTypeParentForWork")
    Observable<HttpResult<WorkTypeBean>> queryWorkTypeParentForWork(@FieldMap Map<String, String> funtype);

    /**
     * 查询工单详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/detail")
    Observable<HttpResult<WorkOrderDetailBean>> queryWorkOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * 返回处理方式链表
     *
     * @param billId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getMyHandleBillDetail")
    Observable<HttpResult<List<HandleTypeBean>>> getMyHandleTypeDetail(@Field("billId") String billId);

    /**
     * 添加物料
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/material/addMaterialList")
    Observable<HttpResult<String>> addMaterialList(@Body RequestBody requestBody);

    /**
     * 针对同一工单跟进物料的累加
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/material/updateMaterialList")
    Observable<HttpResult<String>> updateMaterialList(@Body RequestBody requestBody);

    /**
     * 查询当前待执行的人员和执行节点信息
     *
     * @param billId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/getCurrentHandler")
    Observable<HttpResult<List<CurrentHandlerBean>>> getCurrentHandler(@Field("billId") String billId);

    /**
     * 设置全部抄送已读
     *
     * @return
     */
    @POST("workbill/bill/setAllCopyRecordRead")
    Observable<HttpResult<String>> setAllCopyRecordRead();

    /**
     * 开始工单
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/bill/beginBill")
    Observable<HttpResult<String>> beginBill(@Body RequestBody requestBody);

    /**
     * 已结转转未结转
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("workbill/paid/to/unpaid/record/painToUnpaid")
    Observable<HttpResult<String>> painToUnpaid(@Body RequestBody requestBody);

    /**
     * 未结转转已结转
     *
     * @param billId
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/paid/to/unpaid/record/unpaidToPaid")
    Observable<HttpResult<String>> unpaidToPaid(@Field("billId") String billId);

    /**
     * 获取仓库列表
     *
     * @return
     */
    @GET("inventory/store/house/list/visible")
    Observable<HttpResult<List<MaterialDepositoryBean>>> getDepositoryList(@Query("orgId") String orgId);

    /**
     * 结算方式物料查询
     *
     * @param storeHouseId
     * @return
     */
    @GET("inventory/store/house/details")
    Observable<HttpResult<PricingMannerBean>> getPricingManner(@Query("storeHouseId") String storeHouseId);

    /**
     * 物料消耗查询
     *
     * @param hashMap
     * @return
     */
    @GET("inventory/stock/quantity/pageOnStockOut")
    Observable<HttpResult<PagingBean<InventoryDocBean>>> pageOnStockOut(@QueryMap Map<String, String> hashMap);

    /**
     * 分类查询
     *
     * @param map
     * @return
     */
    @GET("inventory/inv/type/tree")
    Observable<HttpResult<List<InventoryTypeBean>>> getInventoryTypeTree(@QueryMap Map<String, String> map);

    /**
     * 计算库存信息价格
     *
     * @param map
     * @return
     */
    @GET("inventory/stock/out/bill/clause/moneyCalculate")
    Observable<HttpResult<InventoryTotalPrice>> moneyCalculate(@QueryMap Map<String, String> map);

    /**
     * 急修获取当前人的服务范围树形列表接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("basicdata/house/multipleHouseTree")
    Observable<HttpResult<List<HouseTreeBean>>> multipleHouseTree(@FieldMap Map<String, String> map);

    /**
     * 获取物料
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/material/getBillMaterialList")
    Observable<HttpResult<List<MaterialRecordBean>>> getBillMaterialList(@FieldMap Map<String, String> hashMap);

    /**
     * 删除物料
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("workbill/bill/material/deleteMaterial")
    Observable<HttpResult<String>> deleteMaterial(@FieldMap Map<String, String> hashMap);

    /**
     * 签到
     *
     * @return
     */
    @POST("staffmng/staff/punch/current")
    Observable<HttpResult<AttendanceStateBean>> getAttendanceState();

    /**
     * 考勤规则接口
     *
     * @return
     */
    @POST("staffmng/attendance/work/getMyWork")
    Observable<HttpResult<List<WorkTimeBean>>> getMyWork();

    /**
     * 打卡详情
     *
     * @return
     */
    @POST("staffmng/punch/record/detail")
    Observable<HttpResult<ClockInDetailBean>> clockInDetail();

    /**
     * 每月考勤统计
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("staffmng/punch/record/statistic")
    Observable<HttpResult<StatisticsBean>> statistic(@FieldMap Map<String, String> map);

    /**
     * 按开始结束时间统计
     */
    @FormUrlEncoded
    @POST("staffmng/punch/record/statistic/range")
    Observable<HttpResult<StatisticsBean>> statisticByRange(@FieldMap Map<String, String> map);


    /**
     * 补卡、签卡提交申请
     *
     * @param requestBody
     * @return
     */
    @POST("staffmng/punch/record/patchCard")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<String>> patchCard(@Body RequestBody requestBody);

    /**
     * 每日打卡提交修改统计报表
     *
     * @param requestBody
     * @return
     */
    @POST("staffmng/punch/record/updateSign")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<String>> updateSign(@Body RequestBody requestBody);

    /**
     * 根据日期查看打卡数据
     */
    @FormUrlEncoded
    @POST("staffmng/punch/record/punchData")
    Observable<HttpResult<List<PunchTimeBean>>> punchData(@FieldMap Map<String, String> map);

    @POST("staffmng/punch/record/recentApplyGoOut")
    Observable<HttpResult<GoOutTime>> recentApplyGoOut();

    /**
     * Submits the go-out application as form fields taken from the map. Every entry becomes one
     * URL-encoded name=value pair. A null map, key or value makes Retrofit raise
     * IllegalArgumentException when the request is built, which reaches the subscriber through
     * onError. So callers must drop empty entries rather than put nulls. An empty map sends an
     * empty form. The String payload only reports the server's answer, and this method never reads
     * it.
     */
    @FormUrlEncoded
    @POST("staffmng/punch/record/goOutApply")
    Observable<HttpResult<String>> goOutApply(@FieldMap Map<String, String> map);

    /**
     * 打卡延迟
     */
    @FormUrlEncoded
    @POST("staffmng/punch/record/delay")
    Observable<HttpResult<String>> delay(@FieldMap Map<String, String> map);

    /**
     * 获取假期规则列表
     */
    @POST("staffmng/holiday/rule/appList")
    Observable<HttpResult<List<HolidayRulesBean>>> appList();

    /**
     * 提交请假申请
     */
    @POST("staffmng/holiday/rule/submitHoliday")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<HttpResult<String>> submitHoliday(@Body RequestBody requestBody);

    /**
     * 根据时间–日期 获取时长日期
     */
    @FormUrlEncoded
    @POST("staffmng/holiday/rule/getDuration")
    Observable<HttpResult<String>> getDuration(@FieldMap Map<String, String> hashMap);

    /**
     * 计算加班时长
     */
    @FormUrlEncoded
    @POST("staffmng/attendance/overtime/rule/calculateDuration")
    Observable<HttpResult<String>> calculateDuration(@FieldMap Map<String, String> map);

    /**
     * Pages through approval records via form fields, so paging and filter values travel inside
     * the map. It shares the PagingBean<MyLeaveApprovalBean> result with myApplyRecord and
     * myHolidayRecord. Switching between the three lists therefore changes only the method called,
     * not the parsing. Each page is a separate request, so the caller tracks which page to ask for
     * next.
     */
    @FormUrlEncoded
    @POST("staffmng/attendance/approval/myApprovalRecord")
    Observable<HttpResult<PagingBean<MyLeaveApprovalBean>>> myApprovalRecord(@FieldMap Map<String, String> hashMap);

    /**
     * Same form-field paging contract as myApprovalRecord, with the same response type, but it
     * posts to the myApplyRecord path. This path serves the applications side rather than the
     * approvals side. Map entries must not be null, or Retrofit fails the call before sending.
     */
    @FormUrlEncoded
    @POST("staffmng/attendance/approval/myApplyRecord")
    Observable<HttpResult<PagingBean<MyLeaveApprovalBean>>> myApplyRecord(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("staffmng/attendance/approval/myHolidayApproveRecord")
    Observable<HttpResult<PagingBean<MyLeaveApprovalBean>>> myHolidayRecord(@FieldMap Map<String, String> hashMap);

    /**
     * 请假、加班审核通过
     */
    @FormUrlEncoded
    @POST("staffmng/attendance/approval/audit/submit")
    Observable<HttpResult<String>> submitAudit(@Field("recordId") String recordId);

    /**
     * 审批
     */
    @FormUrlEncoded
    @POST("staffmng/attendance/approval/approve")
    Observable<HttpResult<String>> approve(@FieldMap Map<String, String> map);

    /**
     * 撤回申请
     */
    @FormUrlEncoded
    @POST("staffmng/attendance/approval/revoke")
    Observable<HttpResult<String>> revoke(@Field("approvalId") String approvalId);


    /**
     * 分页查询首页看板信息
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("agenda/home/page/nodeQuantity")
    Observable<HttpResult<NodeQuantityBean>> nodeQuantity(@Body RequestBody requestBody);


    /**
     * 加班申请
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("staffmng/attendance/overtime/apply")
    Observable<HttpResult<String>> overtimeApply(@Body RequestBody requestBody);

    /**
     * 通过时间补签
     */
    @FormUrlEncoded
    @POST("staffmng/attendance/compose/selfCompose")
    Observable<HttpResult<String>> selfCompose(@Field("workId") Long workId);

    /**
     * 撤回申请审批的任务
     *
     * @return
     */
    @POST("agenda/audit/task/revoke")
    @FormUrlEncoded
    Observable<HttpResult<String>> revoke(@Field("auditTaskId") String auditTaskId, @Field("reason") String reason);

    /**
     * 签卡申请
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("staffmng/punch/record/sign")
    Observable<HttpResult<String>> sign(@Body RequestBody requestBody);

    /**
     * 获取考核设置
     *
     * @return
     */
    @POST("staffmng/perf/set/getDetail")
    Observable<HttpResult<PerformanceSetBean>> getDetail();

    /**
     * 考核签字
     *
     * @param list
     * @return
     */
    @Multipart
    @POST("staffmng/perf/assess/signature")
    Observable<HttpResult<String>> signature(@Part List<MultipartBody.Part> list);

    /**
     * 查询考核历史包含主任务id
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("staffmng/perf/assess/getSysgrate")
    Observable<HttpResult<String>> getSysgrate(@Field("id") String id);

    /**
     * 获取考核主页列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("staffmng/perf/assess/getList")
    Observable<HttpResult<PagingBean<UserInfoVOBean>>> getList(@FieldMap Map<String, String> map);

    /**
     * 获取考核汇总
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("staffmng/perf/assess/getListSum")
    Observable<HttpResult<PagingBean<AssessmentSumBean>>> getListSum(@FieldMap Map<String, String> map);

    /**
     * 获取考核人待审核
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("staffmng/perf/assess/getAppList")
    Observable<HttpResult<PagingBean<AssessmentItemBean>>> getAppList(@FieldMap Map<String, String> hashMap);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("staffmng/perf/assess/getDetails")
    Observable<HttpResult<AssessmentDetailBean>> getDetails(@Field("id") String id);

    /**
     * 评分
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("staffmng/perf/assess/grade")
    Observable<HttpResult<String>> grade(@Body RequestBody requestBody);

    /**
     * 确认签字
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("staffmng/perf/assess/affirm")
    Observable<HttpResult<String>> affirm(@FieldMap Map<String, String> hashMap);
}
