/*
 * Sends the actions a handler can take on an existing work order, such as transfer, return,
 * reinforce, close and audit, plus the lookups those actions need. Most actions take a JSON string
 * built by the caller, wrap it in an application/json RequestBody and call the matching
 * SaasService endpoint. Two return styles are mixed: methods using ObservableUtil.dataOrErrorOnUi
 * give a plain String or bean, while those using ObservableUtil.ui give the whole HttpResult,
 * which the caller must check. The model holds no state beyond its service instance, so its
 * methods are independent of one another.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.google.gson.JsonObject;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.FlowNodeSetBean;
import com.taldarex.wuye.V2.works.work_order.bean.ProjectOtherSetBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkOrderOperationModel extends IBaseModel{

    /**
     * Each model object builds its own service instance, using the same createService arguments as
     * the other models in this package.
     */
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    //转派
    public Observable<String> transferBill(String params) {

        // A null params string fails here, before any network call, because RequestBody.create
        // needs content.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.transferBill(requestBody));
    }

    // 转派撤回
    public Observable<String> transferRecallBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // Same body pattern as transferBill but a separate endpoint; which transfer to recall must
        // be identified inside params.
        return ObservableUtil.dataOrErrorOnUi(saasService.transferRecallBill(requestBody));
    }


    //退回
    public Observable<String> refundBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.refundBill(requestBody));
    }

    public Observable<String> getTodayAllowRefundTimes() {

        // Takes no arguments, so the result depends only on server-side state; it comes back as a
        // String.
        return ObservableUtil.dataOrErrorOnUi(saasService.getTodayAllowRefundTimes());
    }


    //接收
    public Observable<String> receiveBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.receiveBill(requestBody));
    }


    //拒绝
    public Observable<String> refuseBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // Refusal details travel in params; nothing is added to the body here.
        return ObservableUtil.dataOrErrorOnUi(saasService.refuseBill(requestBody));
    }


    //忽略
    public Observable<String> ignoreBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.ignoreBill(requestBody));
    }


    //加固
    public Observable<String> reinforceBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.reinforceBill(requestBody));
    }


    //加固撤回
    public Observable<String> reinforceRecallBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.reinforceRecallBill(requestBody));
    }


    //暂停
    public Observable<String> suspendOrNotBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // Whether to suspend is carried in params; no flag is added here.
        return ObservableUtil.dataOrErrorOnUi(saasService.suspendOrNotBill(requestBody));
    }


    //申请关闭
    public Observable<String> applyForCloseBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.applyForCloseBill(requestBody));
    }


    //追加工时
    public Observable<HttpResult<String>> addWorkTime(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // Unlike the actions around it, this uses ObservableUtil.ui, so the caller gets the
        // HttpResult and must read its status and data itself.
        return ObservableUtil.ui(saasService.addWorkTime(requestBody));
    }


    //延期完结
    public Observable<HttpResult<String>> delayFinishTime(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // Same HttpResult style as addWorkTime.
        return ObservableUtil.ui(saasService.delayFinishTime(requestBody));
    }

    //关闭
    public Observable<String> closeBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.closeBill(requestBody));
    }


    //转为紧急
    public Observable<String> updateToUrgency(String params) {

        // params goes to the service as a plain String, not as a JSON RequestBody, so how it is
        // sent depends on that service method's annotation.
        return ObservableUtil.dataOrErrorOnUi(saasService.updateToUrgency(params));
    }


    //进度跟踪
    public Observable<String> addTrackDesc(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.addTrackDesc(requestBody));
    }


    //监理
    public Observable<String> superviseBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.superviseBill(requestBody));
    }

    //转派的接收或拒接
    public Observable<String> transferReceiveOrNotBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // One method covers both receiving and refusing a transfer, and its only input is params,
        // so that choice must be carried inside the JSON.
        return ObservableUtil.dataOrErrorOnUi(saasService.transferReceiveOrNotBill(requestBody));
    }

    //加固的接收或拒接
    public Observable<String> reinforceReceiveOrNotBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // As with transfers, whether to receive or refuse a reinforcement must be carried inside
        // params.
        return ObservableUtil.dataOrErrorOnUi(saasService.reinforceReceiveOrNotBill(requestBody));
    }

    //完成
    public Observable<String> completeBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.completeBill(requestBody));
    }

    //审核
    public Observable<String> auditBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        // The audit result is carried in params; the reply is a plain String.
        return ObservableUtil.dataOrErrorOnUi(saasService.auditBill(requestBody));
    }


    //评价
    public Observable<String> evaluationBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.evaluationBill(requestBody));
    }


    //回访
    public Observable<String> visitBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.visitBill(requestBody));
    }


    //添加截止时间
    public Observable<String> addTime(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.addTime(requestBody));
    }


    //根据类型获取数据字典
    public Observable<HttpResult<List<DictionaryTypeBean>>> getDictionaryList(String dictionaryType) {

        // dictionaryType is passed straight through, and the result keeps its HttpResult wrapper.
        return ObservableUtil.ui(saasService.getDictionaryList(dictionaryType));
    }


    //获取工单流转过程参数设置
    public Observable<FlowNodeSetBean> getFlowNodeSetByNode(Map<String, Object> map) {

        // The map is passed on unchanged. Its values are Object, so how each one is written into
        // the request depends on the service method.
        return ObservableUtil.dataOrErrorOnUi(saasService.getFlowNodeSetByNode(map));
    }


    //加固收费确认
    public Observable<HttpResult<String>> confirm(String quotaId) {

        // Sends only the plain quotaId, with no JSON body.
        return ObservableUtil.ui(saasService.confirm(quotaId));
    }


    //加固收费撤销
    public Observable<HttpResult<String>> revoke(String quotaId,  String billId) {

        // revoke needs both quotaId and billId, while confirm takes quotaId alone.
        return ObservableUtil.ui(saasService.revoke(quotaId, billId));
    }

    public Observable<HttpResult<String>> painToUnpaid(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);
        // Takes a JSON body, whereas unpaidToPaid takes only a reportNumber string.
        return ObservableUtil.ui(saasService.painToUnpaid(requestBody));
    }

    public Observable<HttpResult<String>> unpaidToPaid(String reportNumber) {

        // The reportNumber string is passed straight through, and the result keeps its HttpResult
        // wrapper.
        return ObservableUtil.ui(saasService.unpaidToPaid(reportNumber));
    }

    public Observable<HttpResult<ProjectOtherSetBean>> getProjectOtherSet(String projectId) {

        // Returns the project's ProjectOtherSetBean inside HttpResult, looked up by projectId
        // alone.
        return ObservableUtil.ui(saasService.getProjectOtherSet(projectId));
    }


    public Observable<HttpResult<String>> changeBill(JsonObject billBean) {

        // The JsonObject is turned into JSON text by Gson's toString. A null billBean throws
        // NullPointerException here, before any request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), billBean.toString());
        return ObservableUtil.ui(saasService.changeBill(requestBody));
    }
}
