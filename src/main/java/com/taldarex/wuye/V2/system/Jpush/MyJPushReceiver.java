/*
 * Handles JPush notification callbacks: the extras JSON of each notification is decoded into
 * PushLearnData, and its msgType decides what happens. When a notification arrives, only an
 * inspection transfer failure has an effect, which is to restore the local lock state of the
 * inspection bill. When a notification is opened, a logged-in user is sent by setSasIntent to the
 * screen for that msgType. A user who is not logged in gets the login screen with the decoded data
 * attached. setSasIntent fills the given Intent, partly through helpers for work orders, quality
 * rectification and inspection details, and starts it unless the type is informational or unknown.
 * Tag and alias results are only logged.
 */
package com.taldarex.wuye.V2.system.Jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.taldarex.wuye.MaintainWork.activity.EquipmentListActivity;
import com.taldarex.wuye.MaintainWork.activity.EquipmentMaintainActivity;
import com.taldarex.wuye.MaintainWork.activity.ReinforceListActivity;
import com.taldarex.wuye.MaintainWork.activity.TransferListActivity;
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.earlywarning.activity.SiteManagementEditActivity;
import com.taldarex.wuye.V2.login.activity.NewLoginActivity;
import com.taldarex.wuye.V2.normalInspection.activity.NormalInspectionDetailActivity;
import com.taldarex.wuye.V2.normalInspection.activity.NormalInspectionListActivity;
import com.taldarex.wuye.V2.normalInspection.activity.TransferNormalInspectionActivity;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.V2.webView.activity.ProcessApprovalActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderDetailActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderListActivity;
import com.taldarex.wuye.V3.certificatephoto.activity.CertificatePhotoDetailActivity;
import com.taldarex.wuye.V3.check.activity.CheckProblemDetailActivity;
import com.taldarex.wuye.V3.check.activity.CheckRecordDetailActivity;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.renovation.activity.RenovationRectifyListActivity;
import com.taldarex.wuye.sas.quality.activity.QualityOnLIneRectify;
import com.taldarex.wuye.sas.quality.activity.QualityProjectCheckActivity;
import com.taldarex.wuye.sas.quality.activity.QualitySuperviseListActivity;
import com.taldarex.wuye.sas.quality.bean.QualityChange;
import com.taldarex.wuye.widget.CommonToast;

import org.litepal.LitePal;

public class MyJPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "Jpush" ;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d(TAG,"收到推送信息");
        // notificationExtras holds the JSON attached to the notification, and a null or empty
        // value skips all handling.
        String jsonData = notificationMessage.notificationExtras;
        if(!TextUtils.isEmpty(jsonData)){
            // Gson can return null, for example for a blank document, hence the null check.
            // Malformed JSON makes fromJson throw instead.
            PushLearnData pushLearnData = GsonUtils.getGsson().fromJson(jsonData,PushLearnData.class) ;
            if(pushLearnData != null){
                String msgType = pushLearnData.msgType;
                // msgType must be present, because a switch on a null String throws
                // NullPointerException.
                switch (msgType) {
                    case "maintain.reinforceFailed":
                        TextUtils.equals(pushLearnData.billState, "进行中");
                        break;

                    case "inspection.transferFailed":
                        // Any state other than "未开始" gives 2; an empty or missing state counts as
                        // "未开始". The tap handling of the same type in
                        // setSasIntent uses the same rule for fragmentFlag.
                        int stateFlag = !(TextUtils.isEmpty(pushLearnData.billState) || pushLearnData.billState.equals("未开始")) ? 2 : 1;
                        // Example: billState "进行中" gives 2 and leads to recoverLockState, while
                        // "未开始" gives 1 and leaves local data untouched.
                        if (stateFlag == 2) {
                            // LitePal.isExist checks that the NormalInspectionDetail table holds
                            // at least one row, so the lock is restored only when inspection
                            // details are stored locally.
                            if (LitePal.isExist(NormalInspectionDetail.class)) {
                                String billId = pushLearnData.billId;
                                NormalInspectionDbHelper.getInstance().recoverLockState(billId);
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG,"打开通知");
        super.onNotifyMessageOpened(context, notificationMessage);
        String jsonData = notificationMessage.notificationExtras;
        if(!TextUtils.isEmpty(jsonData)){
            PushLearnData pushLearnData = GsonUtils.getGsson().fromJson(jsonData,PushLearnData.class) ;
            if(pushLearnData != null){
                Intent intent = new Intent();
                // Only a logged-in user is routed straight to the target screen. Otherwise the
                // whole PushLearnData goes to NewLoginActivity under the key "sasInfo", which
                // requires it to be Serializable or Parcelable.
                if(UserInfoUtil.getInstance().hasLogin()){
                    Log.d("Jpushsas", GsonUtils.getGsson().toJson(pushLearnData));
                    setSasIntent(context,pushLearnData,intent);
                }else {
                    CommonToast.getInstance("请您先登录").show();
                    intent.setClass(context, NewLoginActivity.class);
                    intent.putExtra("sasInfo",pushLearnData);
                    // The receiver's context is not an Activity, so starting an activity from it
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        // Only the error code of the tag operation is logged, and nothing is retried.
        Log.d(TAG,"设置标签:"+jPushMessage.getErrorCode());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Only the error code of the alias operation is logged, and nothing is retried.
        Log.d(TAG,"设置别名:"+jPushMessage.getErrorCode());
    }

    /**
     * Maps msgType to a target screen and its extras in the given intent. isStartActivity stays
     * true for every case except the final group, which covers the listed informational types and
     * every unknown type.
     */
    public void setSasIntent(Context context, PushLearnData pushLearnData, Intent intent) {
        String msgType = pushLearnData.msgType;
        boolean isStartActivity = true;
        switch (msgType) {
            // Both emergency types open the same edit screen, with dataId passed as the alarm id.
            case "emergency.alarm":
            case "emergency.debrief":
                intent.setClass(context, SiteManagementEditActivity.class);
                intent.putExtra("alarmId", pushLearnData.dataId);
                break;

            case "license_annual_review_remind": //证书年审
            case "license_expire_remind": //证书到期
                intent.setClass(context, CertificatePhotoDetailActivity.class);
                intent.putExtra("id", pushLearnData.dataId);
                break;

            case "check_record":
                intent.setClass(context, CheckRecordDetailActivity.class);
                intent.putExtra("checkRecordId", pushLearnData.dataId);
                break;

            case "problem_record":
                intent.setClass(context, CheckProblemDetailActivity.class);
                intent.putExtra("id", pushLearnData.dataId);
                break;
            case "decorate.decreform":
                intent.setClass(context, RenovationRectifyListActivity.class);
                break;

            case "workbill.add":
                intent.setClass(context, WorkOrderListActivity.class);
                break;

            // Each listed work order event opens the same detail screen, and every one of them
            // passes false for noActionButton.
            case "workbill.beSupervise":
            case "workbill.reinforceRecall":
            case "workbill.reinforceSuccess":
            case "workbill.reinforceApply":
            case "workbill.transferApply":
            case "workbill.supervise":
            case "workbill.overTimeWarn":
            case "workbill.dispatch":
            case "workbill.reinforceFail":
            case "workbill.transferRecall":
            case "workbill.transferFail":
            case "workbill.refund":
            case "workbill.transferSuccess":
            case "workbill.copyToBill":
                putWorkOrderDetailInfo(context, intent, pushLearnData, false);
                break;

            case "maintain.send":
            case "maintain.reinforceFailed":
            case "maintain.transferFailed":
                intent.setClass(context, EquipmentListActivity.class);
                MaintainTaskBean maintainTaskBean = new MaintainTaskBean();
                // taskBillId must hold a decimal long, since parseLong throws
                // NumberFormatException for null or non-numeric text.
                maintainTaskBean.setId(Long.parseLong(pushLearnData.taskBillId));
                maintainTaskBean.setTaskId(pushLearnData.taskId);
                intent.putExtra("maintainTaskBean", maintainTaskBean);
                String operateInfoStr = "";
                // An empty or missing bill state is sent as "未开始", so the screen always gets a
                // non-empty status.
                if (TextUtils.isEmpty(pushLearnData.billState)) {
                    operateInfoStr = "未开始";
                } else {
                    operateInfoStr = pushLearnData.billState;
                }
                intent.putExtra("status", operateInfoStr);
                break;

            case "maintain.transferTake":
                intent.setClass(context, TransferListActivity.class);
                break;
            case "maintain.reinforceTake":
                intent.setClass(context, ReinforceListActivity.class);
                break;

            case "maintain.addBill":
                intent.setClass(context, EquipmentMaintainActivity.class);
                break;

            case "quality.add":
                setQualityChangeByFlag(intent, context, pushLearnData, 0, false);
                break;

            case "quality.supervise":
                intent.setClass(context, QualitySuperviseListActivity.class);
                // This case sends the push field id, not billId, under "abarbeiungId".
                intent.putExtra("abarbeiungId", pushLearnData.id);
                break;

            case "quality.audit":
                setQualityChangeByFlag(intent, context, pushLearnData, 1, false);
                break;
            case "quality.auditSuccess":
            case "quality.auditFailed":
                setQualityChangeByFlag(intent, context, pushLearnData, 1, true);
                break;
            case "quality.todoSupervise":
                setQualityChangeByFlag(intent, context, pushLearnData, 2, false);
                break;
            case "quality.overTime":
                setQualityChangeByFlag(intent, context, pushLearnData, 2, true);
                break;
            case "quality.addBill":
                intent.setClass(context, QualityProjectCheckActivity.class);
                break;

            case "inspection.send":
                // A newly sent inspection always opens fragment 1.
                setNormalDetail(intent, context, pushLearnData, 1);
                break;

            case "inspection.transferTake":
                intent.setClass(context, TransferNormalInspectionActivity.class);
                break;

            case "inspection.addBill":
                intent.setClass(context, NormalInspectionListActivity.class);
                break;
            case "inspection.transferFailed": {
                // "未开始" or an empty or missing state opens fragment 1 and any other state opens
                // fragment 2. This matches the state rule in onNotifyMessageArrived.
                int fragmentFlag = TextUtils.isEmpty(pushLearnData.billState) || pushLearnData.billState.equals("未开始") ? 1 : 2;
                setNormalDetail(intent, context, pushLearnData, fragmentFlag);
                break;
            }
            case "process-approval": //审批
                // The general approval page is used unless content names a specific kind, and
                // content must be non-null for contains. "装修" is checked first, so text containing
                // both words opens the decoration page. Example: dataId P1 and taskId T1 give
                // decorateBillDetail.html?processInstanceId=P1&taskId=T1&page=0.
                String url = ApiContant.getWebViewBaseUrl() + "h5/approval/index.html";
                String billIdJp = pushLearnData.dataId;
                String taskIdJp = pushLearnData.taskId;
                if (pushLearnData.content.contains("装修")) {
                    url = ApiContant.getWebViewBaseUrl() + "h5/approval/decorateBillDetail.html?processInstanceId="
                            + billIdJp + "&taskId=" + taskIdJp + "&page=0";
                } else if (pushLearnData.content.contains("考勤")) {
                    url = ApiContant.getWebViewBaseUrl() + "h5/approval/attenApproval.html?processInstanceId="
                            + billIdJp + "&taskId=" + taskIdJp + "&page=0" + "&topTitle=考勤审批";
                }
                // A new Intent replaces the passed one here. The flags and start below act on
                // whatever the local variable now holds, so the replacement is the one launched.
                intent = new Intent(context, ProcessApprovalActivity.class);
                intent.putExtra("url", url);
                break;
            // These notifications only inform and open no page
            case "inspection.transferSuccess":
            case "inspection.transferRevocation":
            case "maintain.transferRevocation":
            case "maintain.reinforceSuccess":
            case "maintain.transferSuccess":
            case "maintain.reinforceRevocation":
            default:
                isStartActivity = false;
                break;
        }
        if(isStartActivity){
            // setSasIntent is called with the receiver's context, which needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity. setFlags replaces any flags set before.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * Points the intent at the work order detail screen. dataId is passed as the order id, inPool
     * goes through unchanged under "WorkOrderPool", and noActionButton is passed as given.
     */
    private void putWorkOrderDetailInfo(Context context, Intent intent, PushLearnData pushLearnData, boolean noActionButton) {
        intent.setClass(context, WorkOrderDetailActivity.class);
        intent.putExtra("WorkOrderId", pushLearnData.dataId);
        intent.putExtra("WorkOrderPool", pushLearnData.inPool);
        intent.putExtra("NoActionButton", noActionButton);
    }
    /**
     * Builds a QualityChange from billId and the push id and sends it to the online rectification
     * screen together with the flag and onlyRead values that setSasIntent picked for the msgType.
     */
    private void setQualityChangeByFlag(Intent intent, Context context, PushLearnData pushLearnData, int flag, boolean onlyRead) {
        intent.setClass(context, QualityOnLIneRectify.class);
        QualityChange qualityChange = new QualityChange(pushLearnData.billId, pushLearnData.id);
        intent.putExtra("item", qualityChange);
        intent.putExtra("flag", flag);
        intent.putExtra("onlyRead", onlyRead);
    }
    /**
     * Sends the push billId under the key "taskBillId" together with fragmentFlag, which is 1 or 2
     * in the calls above.
     */
    private void setNormalDetail(Intent intent, Context context, PushLearnData pushLearnData, int fragmentFlag) {
        String billId = pushLearnData.billId;
        intent.setClass(context, NormalInspectionDetailActivity.class);
        intent.putExtra("taskBillId", billId);
        intent.putExtra("fragmentFlag", fragmentFlag);
    }
}
