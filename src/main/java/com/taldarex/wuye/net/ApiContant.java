/*
 * Builds the server addresses that the relative path constants are appended to. getBaseUrl takes
 * the wuye.apiBase system property, else the api_base_url string when the app context exists, else
 * a built-in default, and ensures a trailing slash. getMainNet, getStaffmngAddress and
 * getPmAddress append a service segment to that base, while getWebViewBaseUrl returns it bare. The
 * path constants have no leading slash, so they join directly after those prefixes.
 */
package com.taldarex.wuye.net;

import android.text.TextUtils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;

/**
 * 服务器地址和接口路径
 * 地址取自字符串资源api_base_url，可由系统属性wuye.apiBase覆盖；各接口的路径都是相对路径，拼在对应地址之后
 */
public class ApiContant {

    /**
     * Reached only when neither the property nor the resource gives non-empty text, for example
     * when no property is set and App.mContext is still null.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    /*---------- 拼在getStaffmngAddress()之后 ----------*/
    public static final String REGISTER_SMS = "userauth/sms/send";
    /**
     * This group goes after getStaffmngAddress, e.g. PHONE_REGISTER yields the base plus
     * saas/userauth/register/phone.
     */
    public static final String PHONE_REGISTER = "userauth/register/phone";
    public static final String REGISTER_COMPANY_USER = "userauth/register/companyUser";
    public static final String CHANGE_LOGIN_PASSWORD = "userauth/password/change";
    public static final String CHANGE_ACCOUNT = "userauth/login/changeAccount";
    public static final String LOGOUT = "userauth/logout";
    public static final String COMPANY_USER_APPROVE = "userauth/companyUser/approve";
    public static final String DEL_TENANT_USER = "userauth/tenantUser/delete";
    public static final String MY_TENANT_USER = "userauth/tenantUser/my";

    /*---------- 拼在getPmAddress()之后 ----------*/
    public static final String EHS_CONTINGENCY_PLAN_TYPE = "LsInterfaceServer/ehs/queryContingencyPlanType";
    /**
     * This group goes after getPmAddress, e.g. EHS_PROJECTS yields the base plus
     * pm/LsInterfaceServer/ehs/queryProjects.
     */
    public static final String EHS_CONTINGENCY_PLAN = "LsInterfaceServer/ehs/queryContingencyPlan";
    public static final String EHS_CONTINGENCY_PLAN_DETAIL = "LsInterfaceServer/ehs/queryContingencyPlanDetail";
    public static final String EHS_PROJECTS = "LsInterfaceServer/ehs/queryProjects";
    public static final String EHS_Query_SPECIAL_WORK_LIST = "LsInterfaceServer/ehs/querySpecialWorkList";
    public static final String EHS_Query_SPECIAL_WORK_TYPES = "LsInterfaceServer/ehs/querySpecialWorkTypes";
    public static final String EHS_CHANGE_SPECIAL_WORK_STATE = "LsInterfaceServer/ehs/changeSpecialWorkState";
    public static final String EHS_ADD_OR_CHANGE_SPECIAL_WORK = "LsInterfaceServer/ehs/addOrChangeSpecialWork";
    public static final String EHS_YPEAUDITOR = "LsInterfaceServer/ehs/queryTypeAuditor";
    public static final String EHS_SPECIALWORKTYPE = "LsInterfaceServer/ehs/querySpecialWorkType";
    public static final String EHS_SAFETYDUTY = "LsInterfaceServer/ehs/querySafetyDuty";
    public static final String EHS_SPECIALWORK_DETAIL = "LsInterfaceServer/ehs/querySpecialWorkDetail";
    public static final String EHS_Query_Accident_Event = "LsInterfaceServer/ehs/queryAccidentEvent";
    public static final String EHS_FINISH_Accident = "LsInterfaceServer/ehs/finishAccident";
    public static final String EHS_Query_Accident_TYPES = "LsInterfaceServer/ehs/queryAccidentTypes";
    public static final String EHS_ADD_ACCIDENT_EVENT = "LsInterfaceServer/ehs/addAccidentEvent";
    public static final String EHS_Query_Accident_DETAILS = "LsInterfaceServer/ehs/queryAccidentDetails";
    public static final String Query_SPECIAL__Knowledge_LIST = "LsInterfaceServer/knowledge/queryKnowledgeList";
    public static final String Query_Knowledge_Detail = "LsInterfaceServer/knowledge/queryKnowledgeDetail";
    public static final String Query_Knowledge_type = "LsInterfaceServer/knowledge/queryKnowledgeType";
    public static final String WORKREPORT_ADDWORKREPORT = "LsInterfaceServer/workreport/addWorkReport";
    public static final String WORKREPORT_SUBMITWORKREPORT = "LsInterfaceServer/workreport/submitWorkReport";
    public static final String WORKREPORT_QUERYWORKREPORTLIST = "LsInterfaceServer/workreport/queryWorkReportList";
    public static final String WORKREPORT_QUERYWORKREPRTDETAILS = "LsInterfaceServer/workreport/queryWorkReportDetails";
    public static final String GET_LOCATION_CYCLE = "LsInterfaceServer/bd/queryLocationCycle";
    public static final String UPLOAD_LOCATION_INFO = "LsInterfaceServer/bd/uploadLocation";
    public static final String QUERY_Visitor_List_BY_Statistics = "LsInterfaceServer/visitor/queryVisitorStatistics";
    public static final String MY_VISITOR_LIST_URL = "LsInterfaceServer/visitor/queryMyVisitorList";
    public static final String REQUEST_HOUSE_INFORMATION = "LsInterfaceServer/phoneServer/queryHouseInformation";
    public static final String REQUEST_SUGGEST_URL = "LsInterfaceServer/phoneServer/suggest";
    public static final String REQUEST_PERSONAL_SKILL_URL = "LsInterfaceServer/phoneServer/queryPersonalSkill";
    public static final String REQUEST_PERSONAL_CERTIFICATE_URL = "LsInterfaceServer/phoneServer/queryPersonalCertificate";
    public static final String REQUEST_ADD_CERTIFICATE_URL = "LsInterfaceServer/phoneServer/addCertificate";
    public static final String REQUEST_CHANGE_PROFILE_URL = "LsInterfaceServer/phoneServer/changeProfile";

    /**
     * 服务器根地址，以/结尾
     */
    public static String getBaseUrl() {
        // Read on every call, so a property set later changes every address built afterwards.
        String url = System.getProperty("wuye.apiBase");
        // The resource is read only when the property is unset or empty and the application
        // context is available.
        if (TextUtils.isEmpty(url) && App.mContext != null) {
            url = App.mContext.getString(R.string.api_base_url);
        }
        // An empty resource string also falls through to the default.
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        // Normalizes the ending so appended segments neither run together nor double the slash;
        // e.g. host:8089 becomes host:8089/, while host:8089/ is kept.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Retrofit的baseUrl，netType见NetType：3为人脸接口，其余为SaaS网关
     */
    public static String getMainNet(int netType) {
        // Only netType 3 picks face; any other value, including 0 or an unknown one, picks saas.
        if (netType == 3) {
            return getBaseUrl() + "face/";
        }
        return getBaseUrl() + "saas/";
    }

    public static String getStaffmngAddress() {
        // Same as getMainNet for any netType other than 3.
        return getBaseUrl() + "saas/";
    }

    public static String getPmAddress() {
        // Prefix for the second group of path constants, the base plus pm/.
        return getBaseUrl() + "pm/";
    }

    /**
     * H5页面的根地址（即服务器根地址），调用处自带"h5/…"或"chargeApp/…"
     */
    public static String getWebViewBaseUrl() {
        // No segment is added, so callers' relative paths sit directly under the base.
        return getBaseUrl();
    }

    public static String getClientAppId() {
        // Fixed value independent of the configured base address.
        return "taldarex_saas";
    }
}
