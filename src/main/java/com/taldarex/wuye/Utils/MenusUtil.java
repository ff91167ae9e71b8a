/*
 * Turns server-supplied menu entries (MenusBean) into home-screen icons and screen launches, keyed
 * only by each entry's getPath() code. A static HashMap, filled once when the class loads, maps
 * path codes to mipmap icon ids for getMenuIcon. The switch methods each cover their own code
 * family: switchPage handles the main grid "app_" codes, switchPool handles "wb", "kf" and "xj",
 * switchTask handles "task_" codes, and switchStatistic handles "statistic_" codes. The pool and
 * task entries come in two forms, one returning results through a Fragment and request code and
 * one through a caller-supplied ActivityResultLauncher. Apart from the icon map, no state is
 * shared between calls, and no call order is required.
 */
package com.taldarex.wuye.Utils;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.taldarex.wuye.MaintainWork.activity.EquipmentMaintainActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.StatisticalAnalysis.Activity.MainStatisticalAnalysisActivity;
import com.taldarex.wuye.V2.assetInventory.activity.AssetInventoryActivity;
import com.taldarex.wuye.V2.attendance.activity.ApplyHomeActivity;
import com.taldarex.wuye.V2.attendance.activity.NewClockInActivity;
import com.taldarex.wuye.V2.earlywarning.activity.AnnouncementListActivity;
import com.taldarex.wuye.V2.earlywarning.activity.CallPoliceActivity;
import com.taldarex.wuye.V2.earlywarning.activity.QueryStatisticsActivity;
import com.taldarex.wuye.V2.earlywarning.activity.SiteConditionsListActivity;
import com.taldarex.wuye.V2.ehs.AccidentActivity;
import com.taldarex.wuye.V2.ehs.ContingencyPlanActivity;
import com.taldarex.wuye.V2.ehs.SpecialWorkActivity;
import com.taldarex.wuye.V2.enter_exit.EnterExitActivity;
import com.taldarex.wuye.V2.examine.activity.ExamineListActivity;
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionHomeActivity;
import com.taldarex.wuye.V2.knowledge.KnowledgeActivity;
import com.taldarex.wuye.V2.login.bean.MenusBean;
import com.taldarex.wuye.V2.normalInspection.activity.NormalInspectionListActivity;
import com.taldarex.wuye.V2.normalInspection.activity.PointBindingListActivity;
import com.taldarex.wuye.V2.pact.PactWebViewActivity;
import com.taldarex.wuye.V2.performance.activity.PerformanceManagementActivity;
import com.taldarex.wuye.V2.person_location.activity.PersonLocationActivity;
import com.taldarex.wuye.V2.plan_performance.activity.PlanPerformanceHomeActivity;
import com.taldarex.wuye.V2.recordCar.RecordCarActivity;
import com.taldarex.wuye.V2.visitor.VisitorListActivity;
import com.taldarex.wuye.V2.webView.activity.BusinessAuditActivity;
import com.taldarex.wuye.V2.webView.activity.FileWebViewActivity;
import com.taldarex.wuye.V2.webView.activity.MobilePaymentActivity;
import com.taldarex.wuye.V2.webView.activity.ProcessApprovalActivity;
import com.taldarex.wuye.V2.workReporting.activity.WorkReportingListActivity;
import com.taldarex.wuye.V2.works.enertgymeter.MeterReadingManagerActivity;
import com.taldarex.wuye.V2.works.weekplan.MainWorkActivity;
import com.taldarex.wuye.V2.works.work_order.activity.EmployeeRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.ValetRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderListActivity;
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo;
import com.taldarex.wuye.V3.certificatephoto.activity.CertificatePhotoListActivity;
import com.taldarex.wuye.V3.check.activity.CheckRecordHomeActivity;
import com.taldarex.wuye.V3.energymeterreading.activity.EnergyMeterActivity;
import com.taldarex.wuye.V3.fixedAssets.activity.FixedAssetsHomeActivity;
import com.taldarex.wuye.V3.orderstatistics.activity.StatisticsHomeActivity;
import com.taldarex.wuye.V3.qualitystatistics.activity.QualityStatisticsHomeActivity;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.hswg.order_statistics.activity.OrderProjectStatisticsActivity;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.renovation.activity.RenovationAcceptanceActivity;
import com.taldarex.wuye.renovation.activity.RenovationInspectionListActivity;
import com.taldarex.wuye.renovation.activity.RenovationRectifyListActivity;
import com.taldarex.wuye.sas.budget.BudgetAuditActivity;
import com.taldarex.wuye.sas.jobs.NodeJobsManagerActivity;
import com.taldarex.wuye.sas.plan.PlanManagerActivity;
import com.taldarex.wuye.sas.quality.activity.QualityHomePageActivity;
import com.taldarex.wuye.sas.task.ui.TaskManagerActivity;
import com.taldarex.wuye.widget.CommonToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only static members, so it is used without creating an instance; the icon map below is the
 * only data it keeps.
 */
public class MenusUtil {
    /**
     * Read only by getMenuIcon; switchPage never consults it, so a code can have an icon yet no
     * launch case (app_0005, app_0006, app_0012, app_0020 to app_0027 and others), and tapping
     * such an entry reaches switchPage's default toast.
     */
    private static Map<String, Integer> MainOperaMap = new HashMap<>();

    static {
        // Returned only for a bean whose path is exactly default_0; getMenuIcon does not fall back
        // to this entry for unknown codes, which get 0 instead.
        MainOperaMap.put("default_0", R.mipmap.agency_more);
        MainOperaMap.put("app_0001", R.mipmap.work_icon_shebeiziliao);
        MainOperaMap.put("app_0002", R.mipmap.work_icon_baoxiu);
        MainOperaMap.put("app_0003", R.mipmap.work_icon_shebeixunjian);

        // Several codes share one icon: app_0003, app_0005 and app_0027 all use
        // work_icon_shebeixunjian. No key is put twice in this block, so no later line overwrites
        // an earlier one.
        MainOperaMap.put("app_0005", R.mipmap.work_icon_shebeixunjian);
        //整改
        MainOperaMap.put("app_0004", R.mipmap.renovation_rectify);
        MainOperaMap.put("app_0006", R.mipmap.work_icon_anquan);
        MainOperaMap.put("app_0007", R.mipmap.work_icon_guanli);
        MainOperaMap.put("app_0008", R.mipmap.renovation_inspection_icon);
        MainOperaMap.put("app_0009", R.mipmap.work_icon_nenghao);
        MainOperaMap.put("app_0011", R.mipmap.work_icon_zhishi);
        MainOperaMap.put("app_0012", R.mipmap.work_icon_jingying);
        MainOperaMap.put("app_0013", R.mipmap.work_icon_xunjian);
        MainOperaMap.put("app_0016", R.mipmap.work_icon_yehu);
        MainOperaMap.put("app_0017", R.mipmap.work_icon_daiban);
        MainOperaMap.put("app_0018", R.mipmap.work_icon_weixiu);
        MainOperaMap.put("app_0019", R.mipmap.work_icon_shebeibaoyang);
        MainOperaMap.put("app_0020", R.mipmap.work_icon_shenpi);
        MainOperaMap.put("app_0021", R.mipmap.work_icon_kongzhan);
        MainOperaMap.put("app_0022", R.mipmap.work_icon_kehu);
        MainOperaMap.put("app_0023", R.mipmap.work_icon_chinese_acquisition);
        MainOperaMap.put("app_0024", R.mipmap.work_icon_baoan);
        MainOperaMap.put("app_0025", R.mipmap.work_icon_baojie);
        MainOperaMap.put("app_0026", R.mipmap.work_icon_gongcheng);
        MainOperaMap.put("app_0027", R.mipmap.work_icon_shebeixunjian);
        MainOperaMap.put("app_0028", R.mipmap.statistics_icon_zongjiangjin);
        MainOperaMap.put("app_0029", R.mipmap.work_icon_shenpi);
        //用于到达 历史工单列表
        MainOperaMap.put("app_0030", R.mipmap.work_icon_order_query);
        //住户房屋巡检
        MainOperaMap.put("app_0031", R.mipmap.taldarex_house_inspection);
        //质量管控
        MainOperaMap.put("app_0032", R.mipmap.taldarex_quality_control);
        //审查
        MainOperaMap.put("app_0033", R.mipmap.examine_icon_mian);
        //仓库管理
        MainOperaMap.put("app_0035", R.mipmap.ware_house_manager);
        // app_0036 reuses work_icon_baoan, the same icon as app_0024 and app_0042.
        MainOperaMap.put("app_0036", R.mipmap.work_icon_baoan);
        MainOperaMap.put("app_0037", R.mipmap.fixed_assets_icon);
        MainOperaMap.put("app_0038", R.mipmap.return_visit_icon);
        MainOperaMap.put("app_0039", R.mipmap.statistics_kpi_icon);
        //日常保洁
        MainOperaMap.put("app_0040", R.mipmap.work_icon_gongcheng);
        //周期保洁
        MainOperaMap.put("app_0042", R.mipmap.work_icon_baoan);
        //特殊保洁
        MainOperaMap.put("app_0043", R.mipmap.work_icon_baojie);

        // Put out of numeric order; this has no effect, because a HashMap keeps no insertion order
        // and lookups go only by key.
        MainOperaMap.put("app_0041", R.mipmap.work_plan);

        //新设备维保
        MainOperaMap.put("app_0044", R.mipmap.new_maintain_icon);

        //质量统计
        MainOperaMap.put("app_0045", R.mipmap.quality_statistical);
        //巡检统计
        MainOperaMap.put("app_0046", R.mipmap.inspection_statistical);
        //工单统计
        MainOperaMap.put("app_0047", R.mipmap.work_statistical);
        //访客
        MainOperaMap.put("app_0048", R.mipmap.work_icon_visitor);
        //环境监控
        MainOperaMap.put("app_0049", R.mipmap.work_icon_environment);

        //服务-客运部
        MainOperaMap.put("app_0050", R.mipmap.work_icon_butlermanager);
        // app_0051 to app_0054 are the icons for the entries that switchPage sends to the
        // node-jobs, plan, task and budget screens.
        MainOperaMap.put("app_0051", R.mipmap.node_jobs_icon);
        MainOperaMap.put("app_0052", R.mipmap.jihua);
        MainOperaMap.put("app_0053", R.mipmap.task_icon);
        MainOperaMap.put("app_0054", R.mipmap.yusuan);
        MainOperaMap.put("app_0055", R.mipmap.pact_icon);
        MainOperaMap.put("app_0056", R.mipmap.enter_exit);
        MainOperaMap.put("app_0057", R.mipmap.property_contract_icon);
        // Codes between app_0057 and app_0062, and gaps such as app_0010, app_0034 and app_0081,
        // have no entry, so getMenuIcon returns 0 for them.
        MainOperaMap.put("app_0062", R.mipmap.personnel_registration);
        MainOperaMap.put("app_0063", R.mipmap.field_monitoring);

        //绩效管理
        MainOperaMap.put("app_0065", R.mipmap.performance_icon);
        //应急预案
        MainOperaMap.put("app_0070", R.mipmap.contingency_plan_icon);
        //事故
        MainOperaMap.put("app_0071", R.mipmap.accident_icon);
        //特殊作业
        MainOperaMap.put("app_0072", R.mipmap.special_work_icon);
        //表计抄报
        MainOperaMap.put("app_0073", R.mipmap.meter_reading_icon);

        //人员定位
        MainOperaMap.put("app_0077", R.mipmap.position_moddule);
        //新打卡
        MainOperaMap.put("app_0078", R.mipmap.clock_in_icon);
        //请假申请
        MainOperaMap.put("app_0079", R.mipmap.leave_icon);
        //请假审批
        MainOperaMap.put("app_0080", R.mipmap.approval_leave_icon);
        //员工买单记录
        MainOperaMap.put("app_0083", R.mipmap.employee_record_icon);
        //代客泊车记录
        MainOperaMap.put("app_0084", R.mipmap.valet_record_icon);
        //常规巡检
        MainOperaMap.put("app_0082", R.mipmap.normal_inspection_icon);
        //工作汇报
        MainOperaMap.put("app_0085", R.mipmap.work_reporting_icon);
        //装修验收
        MainOperaMap.put("app_0087", R.mipmap.renovation_acceptance_icon);
        //来电报警
        MainOperaMap.put("app_0088", R.mipmap.call_police_icon);
        //现场管理
        MainOperaMap.put("app_0089", R.mipmap.site_management_icon);
        //通知公告
        MainOperaMap.put("app_0090", R.mipmap.announcement_icon);
        //储备计划
        MainOperaMap.put("app_0091", R.mipmap.query_reserve_plan);
        //资产盘点
        MainOperaMap.put("app_0092", R.mipmap.asset_inventory_icon);
        //流程审批
        MainOperaMap.put("app_0093", R.mipmap.process_approval_icon);
        //工单统计
        MainOperaMap.put("app_0094", R.mipmap.order_statistics_icon);
        //业务审核
        MainOperaMap.put("app_0095", R.mipmap.business_aduit_icon);
        //计划绩效
        MainOperaMap.put("app_0096", R.mipmap.plan_performance_icon);
        //证照照片
        MainOperaMap.put("app_0097", R.mipmap.certificate_icon);
        //移动支付
        MainOperaMap.put("app_0098", R.mipmap.mobile_payment_icon);
        //差旅费报销
        MainOperaMap.put("app_0099", R.mipmap.travel_icon);
        //签到记录
        MainOperaMap.put("app_0100", R.mipmap.check_record_icon);
    }


    /**
     * Looks the bean's path up in the icon map and returns 0 when the path is absent. Android
     * never assigns 0 as a resource id, so callers can treat 0 as "no icon". For example, path
     * "app_0010" is not a key, so the result is 0. A null path also yields 0, because
     * HashMap.containsKey(null) is false when no null key was stored. A null bean throws on
     * getPath().
     */
    public static Integer getMenuIcon(MenusBean menusBeanDTO) {
        String path = menusBeanDTO.getPath();
        // The Integer result is boxed; containsKey followed by get performs two lookups, and the 0
        // branch is autoboxed.
        return MainOperaMap.containsKey(path) ? MainOperaMap.get(path) : 0;
    }

    /**
     * Main-grid dispatcher with three possible outcomes: start a screen, do nothing for the silent
     * codes listed first, or show a "in development" toast for any other code. The path must be
     * non-null, because a Java switch on a null String throws NullPointerException. No result is
     * requested from any screen opened here.
     */
    public static void switchPage(Context context, MenusBean menusBeanDTO) {
        String path = menusBeanDTO.getPath();
        switch (path) {
            // These nine codes fall straight through to break, so tapping them does nothing and
            // shows no toast, unlike unknown codes, which reach default. All nine still have icons
            // in the map.
            case "app_0001"://设备资料
            case "app_0016"://业呼管理
            case "app_0029"://审批
            case "app_0030"://历史工单
            case "app_0035"://仓库
            case "app_0049"://环境监控
            case "app_0050"://管家
            case "app_0063"://现场监控
            case "app_0080"://请假审批
                break;

            case "app_0018"://维修工单
                //切换到维修工单的fragment，并传递一个标识
                Intent intent = new Intent(context, WorkOrderListActivity.class);
                // The position values passed to WorkOrderListActivity in this class are 2 here, 0
                // from switchPool "kf" and 1 from switchTask "task_001".
                intent.putExtra("position", 2);
                context.startActivity(intent);
                break;

            case "app_0008"://装修巡检//检验得整改
                // intent is declared in the app_0018 case, but Java scopes it to the whole switch
                // block, so later cases may assign it. Each case must assign it before use,
                // because that declaration's initializer runs only for app_0018. Removing or
                // moving that case means redeclaring intent.
                intent = new Intent(context, RenovationInspectionListActivity.class);
                context.startActivity(intent);
                break;
            case "app_0004"://装修整改
                // app_0004 and app_0008 open separate renovation screens (rectify list and
                // inspection list) with no extras.
                intent = new Intent(context, RenovationRectifyListActivity.class);
                context.startActivity(intent);
                break;
            case "app_0009":////能耗抄报
                // app_0009 opens the V3 energy meter screen. This is a different screen from
                // app_0073, which opens MeterReadingManagerActivity.
                context.startActivity(new Intent(context, EnergyMeterActivity.class));
                break;
            case "app_0051"://节点作业
                context.startActivity(new Intent(context, NodeJobsManagerActivity.class));
                break;
            case "app_0052":// 计划管理
                context.startActivity(new Intent(context, PlanManagerActivity.class));
                break;
            case "app_0053":// 任务管理
                context.startActivity(new Intent(context, TaskManagerActivity.class));
                break;
            case "app_0054"://预算审批
                context.startActivity(new Intent(context, BudgetAuditActivity.class));
                break;
            case "app_0055"://合同审批
                // app_0055 and app_0057 open the same PactWebViewActivity; the TitleName extra is
                // the only difference between them.
                intent = new Intent(context, PactWebViewActivity.class);
                intent.putExtra("TitleName", "合同审批");
                context.startActivity(intent);
                break;
            case "app_0057"://物业审批
                intent = new Intent(context, PactWebViewActivity.class);
                intent.putExtra("TitleName", "物业审批");
                context.startActivity(intent);
                break;
            case "app_0056"://进出场管理
                context.startActivity(new Intent(context, EnterExitActivity.class));
                break;
            case "app_0062":// 人员登记
                // app_0062 opens RecordCarActivity and passes no extras.
                context.startActivity(new Intent(context, RecordCarActivity.class));
                break;
            case "app_0070"://应急预案
                context.startActivity(new Intent(context, ContingencyPlanActivity.class));
                break;
            case "app_0071"://事故
                context.startActivity(new Intent(context, AccidentActivity.class));
                break;
            case "app_0072"://特殊作业
                context.startActivity(new Intent(context, SpecialWorkActivity.class));
                break;
            case "app_0065"://绩效管理
                context.startActivity(new Intent(context, PerformanceManagementActivity.class));
                break;
            case "app_0073"://抄表管理
                context.startActivity(new Intent(context, MeterReadingManagerActivity.class));
                break;
            case "app_0019"://设备维保
                context.startActivity(new Intent(context, EquipmentMaintainActivity.class));
                break;
            case "app_0028"://统计分析
                context.startActivity(new Intent(context, MainStatisticalAnalysisActivity.class));
                break;
            case "app_0041"://周期计划
                context.startActivity(new Intent(context, MainWorkActivity.class));
                break;
            case "app_0032"://质量管控
                context.startActivity(new Intent(context, QualityHomePageActivity.class));
                break;
            case "app_0031"://入户巡检
                context.startActivity(new Intent(context, HouseInspectionHomeActivity.class));
                break;
            case "app_0013"://设备巡检
                // Although app_0013 shares a comment theme with the inspection codes below, it
                // opens PointBindingListActivity, not NormalInspectionListActivity.
                context.startActivity(new Intent(context, PointBindingListActivity.class));
                break;

            case "app_0077"://人员定位
                context.startActivity(new Intent(context, PersonLocationActivity.class));
                break;
            // Four codes fall through to one launch of NormalInspectionListActivity with no
            // extras, so the opened screen receives nothing that says which of the four was
            // tapped.
            case "app_0040"//日常保洁
                    :
            case "app_0042"://周期模保洁
            case "app_0043"://特殊保洁
            case "app_0082"://常规巡检
                context.startActivity(new Intent(context, NormalInspectionListActivity.class));
                break;
            case "app_0033"://查验
                intent = new Intent(context, ExamineListActivity.class);
                // The type extra is the literal string shown, passed as is; StatisticsHomeActivity
                // receives its type the same way.
                intent.putExtra("type", "查验");
                context.startActivity(intent);
                break;
            case "app_0078"://新打卡
                context.startActivity(new Intent(context, NewClockInActivity.class));
                break;
            case "app_0011"://知识库
                // The knowledge base opens only when N9ConfigUtil reports the user as signed.
                // Otherwise the taldarex_please_sign string is shown as a toast and nothing starts.
                if (N9ConfigUtil.getInstance().getIsSign()) {
                    context.startActivity(new Intent(context, KnowledgeActivity.class));
                } else {
                    CommonToast.getInstance(context.getResources().getString(R.string.taldarex_please_sign)).show();
                }
                break;
            case "app_0079"://请假申请
                context.startActivity(new Intent(context, ApplyHomeActivity.class));
                break;
            case "app_0048": //访客
                context.startActivity(new Intent(context, VisitorListActivity.class));
                break;
            case "app_0100": //签到记录
                context.startActivity(new Intent(context, CheckRecordHomeActivity.class));
                break;
            case "app_0037"://资产管理
                context.startActivity(new Intent(context, FixedAssetsHomeActivity.class));
                break;
            case "app_0083"://员工买单记录
                intent = new Intent(context, EmployeeRecordOrderActivity.class);
                // Builds the order info from the signed-in user at tap time: name and phone from
                // UserInfoUtil, and the user id stored as the customer id. The info is then
                // attached under the key RecordOrderInfo.
                RecordOrderInfo recordOrderInfo = new RecordOrderInfo();
                recordOrderInfo.setName(UserInfoUtil.getInstance().getName());
                recordOrderInfo.setPhone(UserInfoUtil.getInstance().getPhone());
                recordOrderInfo.setCustomerId(UserInfoUtil.getInstance().getUserId());
                intent.putExtra("RecordOrderInfo", recordOrderInfo);
                context.startActivity(intent);
                break;
            case "app_0084"://代客泊车记录
                // app_0084 opens the valet record screen with no user data attached, unlike
                // app_0083 above.
                context.startActivity(new Intent(context, ValetRecordOrderActivity.class));
                break;

            //以下是服务 增加部分的内容
            case "app_0085": //工作汇报
                context.startActivity(new Intent(context, WorkReportingListActivity.class));
                break;
            case "app_0087": //装修验收
                context.startActivity(new Intent(context, RenovationAcceptanceActivity.class));
                break;
            case "app_0088": //来电报警
                context.startActivity(new Intent(context, CallPoliceActivity.class));
                break;
            case "app_0089": //现场管理
                context.startActivity(new Intent(context, SiteConditionsListActivity.class));
                break;
            case "app_0090": //通知公告
                context.startActivity(new Intent(context, AnnouncementListActivity.class));
                break;

            case "app_0091"://储备计划
                intent = new Intent(context, QueryStatisticsActivity.class);
                // The only switchPage case that forwards the whole menu bean, under the key
                // menusBean.
                intent.putExtra("menusBean", menusBeanDTO);
                context.startActivity(intent);
                break;
            case "app_0092"://资产盘点
                context.startActivity(new Intent(context, AssetInventoryActivity.class));
                break;
            case "app_0093"://流程审批
                // baseUrl is declared here and, like intent, is scoped to the whole switch, so
                // app_0095 and app_0099 assign it again rather than redeclare it.
                String baseUrl = ApiContant.getWebViewBaseUrl();
                intent = new Intent(context, ProcessApprovalActivity.class);
                // The page path is appended with no separator, so the URL is well formed only when
                // the base URL ends in "/". For example, a base ending "/" plus
                // "h5/approval/index.html" gives a single slash between the two.
                intent.putExtra("url", baseUrl + "h5/approval/index.html");
                context.startActivity(intent);
                break;
            case "app_0094"://工单统计
                // Picks the screen by the running app's package name. A build whose package equals
                // the hard-coded name gets OrderProjectStatisticsActivity with no extras; every
                // other build gets StatisticsHomeActivity with type set to the same label.
                // switchStatistic's statistic_004 makes the same choice.
                if (context.getPackageName().equals("com.hswg.saas")) {
                    context.startActivity(new Intent(context, OrderProjectStatisticsActivity.class));
                } else {
                    intent = new Intent(context, StatisticsHomeActivity.class);
                    intent.putExtra("type", "工单统计");
                    context.startActivity(intent);
                }
                break;
            case "app_0095"://业务审核
                // Same URL construction as app_0093 and task_006, pointing at the agenda page and
                // opening BusinessAuditActivity.
                baseUrl = ApiContant.getWebViewBaseUrl();
                intent = new Intent(context, BusinessAuditActivity.class);
                intent.putExtra("url", baseUrl + "h5/agenda/index.html");
                context.startActivity(intent);
                break;
            case "app_0096": //计划绩效
                context.startActivity(new Intent(context, PlanPerformanceHomeActivity.class));
                break;
            case "app_0097"://证照照片
                context.startActivity(new Intent(context, CertificatePhotoListActivity.class));
                break;
            case "app_0098"://移动支付
                // The authorization value and token are read from UserInfoUtil when the entry is
                // tapped, then appended as the principal and token query parameters of the charge
                // page URL. The page therefore always reflects the current session values.
                String currentTaldarexPrincipal = UserInfoUtil.getInstance().getAuthorization();
                String show_chargeToken = UserInfoUtil.getInstance().getToken();
                String showUrl = ApiContant.getWebViewBaseUrl() + "chargeApp/choosehouse.html?principal="
                        + currentTaldarexPrincipal +
                        "&token=" + show_chargeToken;
                //移动支付
                intent = new Intent(context, MobilePaymentActivity.class);
                intent.putExtra("url", showUrl);
                context.startActivity(intent);
                break;
            case "app_0099"://差旅费报销
                baseUrl = ApiContant.getWebViewBaseUrl();
                intent = new Intent(context, FileWebViewActivity.class);
                // Unlike the other web entries, this path has no file name or extension; it opens
                // in FileWebViewActivity.
                intent.putExtra("url", baseUrl + "h5/travel");
                context.startActivity(intent);
                break;
            default:
                // Reached by every code not listed above, including codes that do have icons, such
                // as app_0005 or app_0044.
                CommonToast.getInstance("正在研发中...").show();
                break;
        }
    }

    /**
     * Opens a pool entry's list screen so that the result returns to this fragment's
     * onActivityResult. Each of the three cases sends position 0 and the path code. The fragment
     * must be attached, because getContext() returns null otherwise and the Intent cannot be
     * built. A null path throws from the switch.
     */
    public static void switchPool(Fragment fragment, MenusBean menusBeanDTO) {
        String path = menusBeanDTO.getPath();
        Context context = fragment.getContext();
        Intent intent;
        switch (path) {
            case "wb"://设备维保
                intent = new Intent(context, EquipmentMaintainActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("path", path);
                // Every launch in both switchPool and switchTask uses Constants.REQUEST_HOME_NODE,
                // so a caller's result handler receives the same request code whichever entry was
                // opened.
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            case "kf"://客服
                intent = new Intent(context, WorkOrderListActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            case "xj"://设备巡检
                intent = new Intent(context, NormalInspectionListActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            default:
                CommonToast.getInstance("攻城狮们正在死命的研发中").show();
                break;
        }

    }

    /**
     * Launcher form of switchPool, with the same three mappings, extras and toast. The result goes
     * to whatever callback the caller registered with the launcher; context is used only to build
     * the intents. The launcher must already be registered, and any change to one form should be
     * mirrored in the other.
     */
    public static void switchPool(Context context, ActivityResultLauncher<Intent> launcher, MenusBean menusBeanDTO) {
        String path = menusBeanDTO.getPath();
        Intent intent;
        switch (path) {
            case "wb"://设备维保
                intent = new Intent(context, EquipmentMaintainActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            case "kf"://客服
                intent = new Intent(context, WorkOrderListActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            case "xj"://设备巡检
                intent = new Intent(context, NormalInspectionListActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            default:
                CommonToast.getInstance("攻城狮们正在死命的研发中").show();
                break;
        }

    }

    /**
     * Fragment form for task entries. task_001 to task_003 open the same list screens as
     * switchPool but with position 1. task_004 passes only the path. task_005 and task_006 also
     * pass a web URL built from the base URL. Every case adds the path extra and returns results
     * under REQUEST_HOME_NODE.
     */
    public static void switchTask(Fragment fragment, MenusBean menusBeanDTO) {
        Context context = fragment.getContext();
        Intent intent;
        String baseUrl;
        String path = menusBeanDTO.getPath();
        switch (path) {
            case "task_001"://客服
                intent = new Intent(context, WorkOrderListActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            case "task_002"://巡检
                intent = new Intent(context, NormalInspectionListActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            case "task_003"://设备保养
                intent = new Intent(context, EquipmentMaintainActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            case "task_004"://质量管控
                intent = new Intent(context, QualityHomePageActivity.class);
                // task_004 is the only task entry without a position extra.
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            case "task_005"://流程审批
                baseUrl = ApiContant.getWebViewBaseUrl();
                intent = new Intent(context, ProcessApprovalActivity.class);
                // Same approval page URL as switchPage app_0093, with the path code added here as
                // well.
                intent.putExtra("url", baseUrl + "h5/approval/index.html");
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            case "task_006"://业务审核
                baseUrl = ApiContant.getWebViewBaseUrl();
                intent = new Intent(context, BusinessAuditActivity.class);
                intent.putExtra("url", baseUrl + "h5/agenda/index.html");
                intent.putExtra("path", path);
                fragment.startActivityForResult(intent, Constants.REQUEST_HOME_NODE);
                break;
            default:
                CommonToast.getInstance("攻城狮们正在死命的研发中").show();
                break;
        }

    }

    /**
     * Launcher form of switchTask, mirroring each case, extra and the default toast of the
     * fragment form above; only the launch call differs.
     */
    public static void switchTask(Context context, ActivityResultLauncher<Intent> launcher, MenusBean menusBeanDTO) {
        Intent intent;
        String baseUrl;
        String path = menusBeanDTO.getPath();
        switch (path) {
            case "task_001"://客服
                intent = new Intent(context, WorkOrderListActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            case "task_002"://巡检
                intent = new Intent(context, NormalInspectionListActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            case "task_003"://设备保养
                intent = new Intent(context, EquipmentMaintainActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            case "task_004"://质量管控
                // As in the fragment form, QualityHomePageActivity receives only the path code.
                intent = new Intent(context, QualityHomePageActivity.class);
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            case "task_005"://流程审批
                baseUrl = ApiContant.getWebViewBaseUrl();
                intent = new Intent(context, ProcessApprovalActivity.class);
                intent.putExtra("url", baseUrl + "h5/approval/index.html");
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            case "task_006"://业务审核
                baseUrl = ApiContant.getWebViewBaseUrl();
                intent = new Intent(context, BusinessAuditActivity.class);
                intent.putExtra("url", baseUrl + "h5/agenda/index.html");
                intent.putExtra("path", path);
                launcher.launch(intent);
                break;
            default:
                CommonToast.getInstance("攻城狮们正在死命的研发中").show();
                break;
        }

    }

    /**
     * Statistic dispatcher that starts screens through the fragment without asking for a result.
     * requireNonNull runs before the switch, so a detached fragment throws NullPointerException
     * even for an unknown path, which would otherwise only show the toast.
     */
    public static void switchStatistic(Fragment fragment, MenusBean menusBeanDTO) {
        Context context = fragment.getContext();
        Intent intent;
        String baseUrl;
        String path = menusBeanDTO.getPath();
        String packageName = Objects.requireNonNull(context).getPackageName();
        switch (path) {
            // statistic_001 depends on the package: the hard-coded package name gets the
            // inspection web page in FileWebViewActivity, and any other build gets
            // StatisticsHomeActivity with the inspection-statistics type.
            case "statistic_001"://巡检统计
                if (packageName.equals("com.hswg.saas")) {
                    baseUrl = ApiContant.getWebViewBaseUrl();
                    intent = new Intent(context, FileWebViewActivity.class);
                    intent.putExtra("url", baseUrl + "h5/approval/inspection.html");
                } else {
                    intent = new Intent(context, StatisticsHomeActivity.class);
                    intent.putExtra("type", "巡检统计");
                }
                fragment.startActivity(intent);
                break;
            case "statistic_005"://质量统计
                // statistic_005 opens the quality statistics screen with no extras.
                fragment.startActivity(new Intent(context, QualityStatisticsHomeActivity.class));
                break;
            case "statistic_003"://设备统计
                baseUrl = ApiContant.getWebViewBaseUrl();
                // statistic_003 always opens the equipment web page, whatever the package, using
                // the same base-URL concatenation rule as the other web entries.
                intent = new Intent(context, FileWebViewActivity.class);
                intent.putExtra("url", baseUrl + "h5/approval/equipment.html");
                fragment.startActivity(intent);
                break;
            case "statistic_004"://工单
                // Same package choice as switchPage app_0094: the hard-coded package gets
                // OrderProjectStatisticsActivity, and other builds get StatisticsHomeActivity with
                // the work-order statistics type.
                if (packageName.equals("com.hswg.saas")) {
                    intent = new Intent(context, OrderProjectStatisticsActivity.class);
                } else {
                    intent = new Intent(context, StatisticsHomeActivity.class);
                    intent.putExtra("type", "工单统计");
                }
                fragment.startActivity(intent);
                break;
            default:
                // Any other statistic code lands here and shows the toast instead of opening a
                // screen.
                CommonToast.getInstance("攻城狮们正在死命的研发中").show();
                break;
        }
    }
}
