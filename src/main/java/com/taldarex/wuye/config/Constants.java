/*
 * Collects the shared constants that other classes read by name. These are string keys and action
 * names, integer request and result codes, and a map from menu codes to icon resource ids. Nothing
 * here computes anything. Both sides of each hand-off must use the same field, so changing a value
 * affects every place that uses it. Several integer codes share a value, and some fields are
 * non-final statics that any class can reassign. The static block fills MainOperaMap once, when
 * the class is first initialized.
 */
package com.taldarex.wuye.config;

import com.taldarex.wuye.R;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and are read as Constants.NAME. The final primitive and String fields are
 * compile-time constants, so the compiler copies them into callers and reading them does not
 * initialize this class.
 */
public class Constants {
    /*启动页面数据*/
    public static final int SPLASH_DATA = 1079;
    //云监管int
    public static final int ENTER_FIXED_FLITER = 111;

    /**
     * Code that stores a value under a key and code that reads it back must use the same constant,
     * because a lookup with any other text finds nothing.
     */
    public static final String START_REPAIR_SELECT_TYPE = "start_repair_select_type";

    //云监管intent
    public static final String EQUIPMENT_VIEW_DETAIL = "equipment_view_detail";
    public static final String EQUIPMENT_VIEW_LIST = "equipment_view_list";
    /**
     * The value keeps the mixed-case spelling "EquipmentJson", and keys match case-sensitively, so
     * "equipmentjson" would not find it.
     */
    public static final String EquipmentJson = "EquipmentJson";

    //点击学习传递参数
    public static final String CLICKLEARN = "CLICKLEARN";
    //课程
    public static final String EXAM_TYPE_CLASS = "课程";
    /**
     * EXAM_TYPE_CLASS is a prefix of this value, so a startsWith check for the shorter one also
     * matches this one; use equals to tell the two apart.
     */
    public static final String EXAM_TYPE_CLASS_PACKAGE = "课程包";
    public static final String LEARNTIME = "LEARNTIME";
    //平台
    public static final int PLATFORM_LEARN = 0;
    /**
     * PLATFORM_LEARN is 0 and PLATFORM_SAS is 1; an int field that was never assigned also reads
     * 0, so it looks like PLATFORM_LEARN.
     */
    public static final int PLATFORM_SAS = 1;
    //sharepre name
    public static final String SHARED_PREFERENCES_EXAM_CONTENT = "EXAM_CONTENT";

    /**
     * A separate name from SHARED_PREFERENCES_EXAM_CONTENT, so the two stored sets never write
     * into the same preferences file.
     */
    public static final String SHARED_PREFERENCES_EXAM_ERROR_CONTENT = "EXAM_ERROR_CONTENT";
    /**
     * PDF_IS_LOCAL, DELETE_SUCCESS and COMPLETE use their own field names as values, so text found
     * in stored data maps straight back to the field.
     */
    public static final String PDF_IS_LOCAL = "PDF_IS_LOCAL";
    public static final String DELETE_SUCCESS = "DELETE_SUCCESS";
    public static final String COMPLETE = "COMPLETE";
    /*缓存路径*/
    public static final String CACHE_FILE_PATH = "/taldarex/property/cache/";
    /*相机拍照*/
    public static final int CAMERA_TAKE_PHOTO = 998;
    //安防意见
    public static int CAMERA_TAKE_PHOTO_YJ = 987;
    /*用户签到*/
    public static final int USER_GO_SIGN_BITMAP = 1017;
    /*相册获取图片*/
    public static int TAKE_PHOTO_ALUM = 999;

    /**
     * TAKE_VIDEO_ALUM is a non-final static int, like the camera and album codes above,
     * SELECT_DOCUMENT, and the three codes below. Any class can reassign it at run time, and
     * because it is not a compile-time constant it cannot be a case label in a switch; compare it
     * with if instead.
     */
    public static int TAKE_VIDEO_ALUM = 1000;
    /*选择文档*/
    public static int SELECT_DOCUMENT = 1001;
    public static int REQUEST_DOC_SELECTOR = 986;
    public static int REQUEST_NOTIFICATION_SELECTOR = 985;
    public static int RESULT_BACKTITLEBAR = 198;
    /*是否有新工单*/
    public static boolean HAVE_NEW_WORKORDER = false;
    /**
     * The two five-digit request codes, 10001 and 10003, still fit in the lower 16 bits (at most
     * 65535) that FragmentActivity accepts for a request code.
     */
    public static final int REQUEST_CODE_SELECT_TIME_OPTION = 10001;
    public static final int REQUEST_CODE_HOUSE_START = 1030;
    public static final int REQUEST_CODE_SELECT_HOUSE= 10003;
    public static final String MAINTAIN_SUCCESS_GO_USER_EVALUATE = "maintain_success_go_user_evaluate";
    /*维修成功回退选择专业提交返回*/
    public static final int REQUEST_MAINTAIN_SUCCESS = 1009;
    /*巡检模板数据下载*/
    public static final int DATA_SYNCH_REQUSTCODE = 1012;
    /*巡检项目里面的选择小区界面*/
    public static final int TALDAREX_CODE_INSPECTION_ADDRESS = 1013;
    /*巡检项目的里面*/
    public static final int TALDAREX_CODE_INSPECTION = 1014;
    /*日常巡检*/
    public static final int TALDAREX_CODE_COMMONINSPECTION = 1015;
    /*巡检项详情回填数据*/
    public static final int INSPECTION_DETAIL_ACTION_ACTIVITY = 1016;
    /*巡检项详情回填数据*/
    public static final int INSPECTION_DETAIL_BACK_FLUSH = 1020;
    /*日常巡检项详情回填数据*/
    public static final int COMMON_INSPECTION_DETAIL_BACK_FLUSH = 1021;

    public static final String INSPECTION_ACTIVITY_DETAIL = "inspection_activity_detail";

    public static final String COMMON_INSPECTION_ACTIVITY_DETAIL = "common_inspection_activity_detail";
    /**
     * The field name says TODETAIL, but the value is "comm_inspection_detail_item"; use the
     * constant rather than retyping the text.
     */
    public static final String COMMON_INSPECTION_TODETAIL_ITEM = "comm_inspection_detail_item";

    public static final String EQUIPMENT_ER_RESULT = "equipment_er_result";

    public static final String INSPECTION_GO_TO_REPAIR = "inspection_go_to_repair";
    public static final String COMMON_INSPECTION_GO_TO_REPAIR = "common_inspection_go_to_repair";
    public static final String CHOICE_EXECUTOR = "choice_executor";
    public static final String VIEW_HELP_PERSON_LIST = "view_help_person_list";

    /*日常巡检调用fragment*/
    public static final String COMMONINSPECTION_FRAGMENT_INTENT = "common_inspection_fragment_intent";
    /*获取点位的list*/
    public static final String COMMONINSPECTION_FRAGMENT_IF_LINE_INTENT = "common_inspection_fragment_if_line_intent";

    /**
     * One key is for a single serialized object and the other for a list; read back with the key
     * that matches what was stored.
     */
    public static final String Serializable_OBJECT = "serializable_object";
    public static final String Serializable_LIST = "serializable_list";

    public static final String COMMON_INSPECTION_POINT = "common_inspection_point";

    public static final String INSPECTION_PROJECT_PK = "inspection_project_pk";
    /*巡检项详情数据*/
    public static final String INSPECTION_DETAIL_ACTIVITY_INFOITEM = "inspection_detail_activity_infoitem";
    public static final String INSPECTION_DETAIL_ACTIVITY_RESULT = "inspection_detail_activity_result";
    public static final String INSPECTION_DETAIL_ACTIVITY_RESULT_EXPLAIN = "inspection_detail_activity_result_explain";
    /*巡检项的信息数据*/
    public static final String INSPECTION_DETAIL_ACTIVITY_TASKINFO = "inspection_detail_activity_task_info";

    /**
     * The value keeps the spelling "enertgy" of the field name; a key spelled any other way does
     * not match.
     */
    public static final String ENERTGY_METER_TYPE = "enertgy_meter_type";

    public static final String MINE_MAINTAIN_ACTIVITY = "mine_maintain_activity";
    public static final String MY_ORDER_ISMYREPAIR = "my_order_ismyrepair";
    /**
     * Unlike the lower-case keys around it, this value is camel case,
     * "workOrderDetailActivity_sign", and must be matched exactly so.
     */
    public static final String WOEK_ORDER_DETAIL_ACTIVITY_SIGN = "workOrderDetailActivity_sign";
    public static final String STATE_MINE = "state_mine";
    public static final String RECORD_ORDER_INFO = "RecordOrderInfo";
    //环境检测主页跳转传递的name标志位
    public static final String ENVIRONMENTAL_DETAIL_TYPE = "environment_detail_type";
    public static final String ENVIRONMENTAL_DETAIL_ID = "environment_detail_id";
    public static final String TEMP_HUMI = "temp_humi";
    public static final String PM = "pm";
    public static final String SMOKE = "smoke";
    public static final String IS_VISIBLE_VIEW = "IS_VISIBLE_VIEW";
    /*能耗列表点位跳转*/
    public static final int ENERTGY_METER_LIST_TO_DETAIL = 1022;
    //能耗名称
    public static final String ENERTGY_METER_DETAIL = "enertgy_meter_detail";
    public static final String ENERTGY_METER_DETAIL_CONTENT = "enertgy_meter_detail_content";

    public static final String INTENT_SEND_IMAGE_PATH = "send_image_path";

    public static final String INTENT_CONTACTS_ITEM = "contacts_item";

    /*一种业态存值*/
    public static final String FOWTYPEID = "fowTypeId";
    /**
     * The value is upper case "PROJECTID", while FOWTYPEID uses "fowTypeId" and FOWUSER_ID uses
     * "fowuser_id"; each key matches only as written.
     */
    public static final String PROJECTID = "PROJECTID";
    public static final String FOWUSER_ID = "fowuser_id";
    public static final String SELECT_MAP_KEY = "selectKey";

    // 下拉列表传递的参数
    public static final String LEAK = "leak";

    /*反馈页面返回页面后的刷新*/
    public static final String Evaluation_Success = "evaluation_success";
    /*日常巡检参数*/
    public static final String PATROL_POINT = "patrol_point";

    //任务日期类型，点击某一天显示详情
    public static final String MONTH_TASK = "month_task";

    // 列表查询条件筛选
    public static final String POINT = "point"; // 编号
    /**
     * The field names and values differ here: TYPE_KEY holds "type" and QUALITY_TASK_TYPE holds
     * "emphasis", so search by value when tracing stored data back to a field.
     */
    public static final String STATE = "state"; // 状态
    public static final String TYPE_KEY = "type";
    public static final String QUALITY_TASK_TYPE = "emphasis";

    /**
     * Short generic values such as "title", "label" and "source" can collide with another key of
     * the same text in one Bundle or Map. A second put under the same text replaces the first.
     */
    public static final String TITLE = "title";

    public static final String LABEL = "label";

    public static final String SOURCE = "source";

    /**
     * 岗位说明书
     */
    public static final String WEEKS_DETAIL = "weeks_detail";

    /**
     * The RESULT_ and ACTIVITY_ codes in the 9000s (9001 to 9005 and 9009 to 9023) never repeat.
     * Check for a free number in that run before adding one.
     */
    public static final int RESULT_DEPARTMENT = 9005;

    public static final String FILE_NODES = "file_node";

    /**
     * These two frame a video file name; for example "VID_" + "123" + ".mp4" gives "VID_123.mp4".
     */
    public static final String FILE_START_NAME = "VID_";
    public static final String VIDEO_EXTENSION = ".mp4";

    public static final String WEEKS_INFO = "weeks_info";

    /**
     * The value mixes cases, "weeks_detail_FLAG", and differs from WEEKS_DETAIL only by its
     * suffix.
     */
    public static final String WEEKS_DETAIL_FLAG = "weeks_detail_FLAG";

    public static final String DEPARTMENT = "department";
    public static final String SELECT_DEPARTMENT_PATH = "SELECT_DEPARTMENT_PATH";

    public static final String PLANT = "plant";

    public static final String PERSON_DOCUMENT_DETAIL_ID = "PERSON_DOCUMENT_DETAIL_ID";

    public static final String SALARY_RANKING_TYPE = "SALARY_RANKING_TYPE";

    /**
     * Holds 1089, the same value as MAINTAIN_TRANSFER and WORK_REPORTING. If two of them reach one
     * onActivityResult, a check for 1089 is true for each, so the code alone cannot show which
     * screen returned. A switch also cannot list two of them as cases.
     */
    public static final int REQUEST_SET_ABNORMAL_EVENT = 1089;


    public static final String BUDGET_DOMINANT = "BUDGET_DOMINANT";
    /**
     * 经济预算
     */
    public static final String BUDGET_PROJECT_DATA = "BUDGET_PROJECT_DATA";
    /**
     * From here the budget and plan keys mostly use their own upper-case names as values.
     */
    public static final String BUDGET_COMMERCIAL_DATA = "BUDGET_COMMERCIAL_DATA";
    public static final String BUDGET_ACCOUNT_DATA = "BUDGET_ACCOUNT_DATA";
    public static final String REFRESH_LIST = "REFRESH_LIST";
    public static final String NEW_TASK_DATA = "NEW_TASK_DATA";
    public static final String PARENT_TASK_DATA = "PARENT_TASK_DATA";
    public static final String BUDGET_MONTH = "BUDGET_MONTH";
    public static final String TYPE_TASK = "TYPE_TASK";
    public static final String YEAR = "YEAR";
    public static final String BUDGET_COST = "BUDGET_COST";
    public static final String DEPT_LIST = "DEPT_LIST";
    public static final String PLAN_ID = "PLAN_ID";
    public static final String PLAN_START_DATE = "PLAN_START_DATE";
    public static final String PLAN_END_DATE = "PLAN_END_DATE";
    public static final String REFRESH_PLAN_DETAIL = "REFRESH_PLAN_DETAIL";

    public static final String BUDGET_APPLY_SAVE = "BUDGET_APPLY_SAVE";
    public static final String BUDGET_APPLY_UPDATE = "BUDGET_APPLY_UPDATE";

    public static final String UPDATE_PLAN_DATA = "UPDATE_PLAN_DATA";
    public static final String UPDATE_PLAN_TASK_DATA = "UPDATE_PLAN_TASK_DATA";
    public static final String CHECK_PROJECT_UPDATE_ACTIVITY = "check_project_update_activity";
    public static final String DEPT_ID = "DEPT_ID";
    public static final String CREATE_TASK = "create_task";
    public static final String EDIT_TASK = "edit_task";
    public static final String EDIT_TASK_FINISHI_TIME = "EDIT_TASK_FINISHI_TIME";
    public static final String PRINCIPAL_DATA = "PRINCIPAL_DATA";
    public static final String VISITOE_IS_Y = "VISITOE_IS_Y";
    public static final String TEMPLATE_DATA = "TEMPLATE_DATA";
    public static final String VISITOE_DATA = "VISITOE_DATA";
    public static final String BUDGET_ADJUST_DATA = "BUDGET_ADJUST_DATA";
    public static final String BUDGET_ADJUST_ACCOUNT_DATA = "BUDGET_ADJUST_ACCOUNT_DATA";
    public static final String BUDGET_ADJUST_ACCOUNT_RESULT_DATA = "BUDGET_ADJUST_ACCOUNT_RESULT_DATA";
    public static final String BUDGET_ADJUST_UPDATE_DATA = "BUDGET_ADJUST_UPDATE_DATA";
    public static final String BUDGET_APPLY_DATA = "BUDGET_APPLY_DATA";
    public static final String BUDGET_ADJUST_JSON_STR = "BUDGET_ADJUST_JSON_STR";//预算管理-预算调整,json
    public static final String BUDGET_ADJUST_SINGLE = "BUDGET_ADJUST_SINGLE";//预算管理-预算调整-单项调整
    public static final String BUDGET_ADJUST_CROSS = "BUDGET_ADJUST_CROSS";//预算管理-预算调整-跨项调整
    public static final String BUDGET_ADJUST_YEAR = "BUDGET_ADJUST_YEAR";
    public static final String BUDGET_ADJUST_IS_LOOK = "BUDGET_ADJUST_IS_LOOK"; //预算调整流程中 是否为查看大屏流程跳转的详情
    /**
     * Both the field and the value start with a lower-case i, as "iS_DISTRIBUTE_TASK"; the key
     * matches only as written.
     */
    public static final String iS_DISTRIBUTE_TASK = "iS_DISTRIBUTE_TASK";
    public static final String USER_SIGN_BITMAP_URL = "user_sign_bitmap_url";
    public static final String USER_SIGN_BITMAP_LIST_URL = "user_sign_bitmap_list_url";
    /**
     * This value orders its words as "user_sign_bitmap_url_current", not as the field name reads.
     * Keep using the field to avoid that mismatch.
     */
    public static final String USER_SIGN_BITMAP_CURRENT_URL = "user_sign_bitmap_url_current";
    public static final String TASK_INFO = "task_info";
    public static final String PUT_WAREHOUSE_ACTIVITY_PK_ORG = "put_warehouse_activity_pk_org";
    public static final String PUT_WAREHOUSE_ACTIVITY_PK_WARE = "put_warehouse_activity_pk_ware";
    public static final String SELECT_PUT_GOODS_ACTIVITY = "select_put_goods_activity";
    public static final String TASK_ID = "task_id";
    /**
     * At 1134 and 1133, these are the highest codes in the 1000s block; a new code there that
     * starts above 1134 cannot repeat an existing one.
     */
    public static final int CERTIFICATE_PHOTO = 1134;
    public static final int ENERGY_METER = 1133;

    public static final int RENOVATION_SCAN = 1065;

    /**
     * Holds 1079, the same value as SPLASH_DATA at the top of the class; the two cannot be told
     * apart by value.
     */
    public static final int RENOVATION_SCAN_POINT = 1079;

    public static final int RENOVATION_SCAN_REFRESH = 1078;

    public static final int RENOVATION_REFRESH = 1077;

    /**
     * Holds 1088, the same value as REQUEST_TO_METER_READING further down.
     */
    public static final int MAINTAIN_REINFORCE = 1088;

    public static final int MAINTAIN_TRANSFER = 1089;
    /**
     * 维修调度
     */
    public static final int MAINTAIN_POOL = 1083;
    public static final int MAINTAIN_MAIN = 1084;
    public static final int MAINTAIN_PEOPLE = 1085;
    public static final int MAINTAIN_HELP = 1086;

    public static final int CONFIRM_EVALUATION = 1131;
    public static final int SUBMIT_EVALUATION = 1132;

    /**
     * Holds 1092, the same value LEAVE_SUBMIT starts with, unless that non-final field is
     * reassigned.
     */
    public static final int COLLECT_FACE = 1092;
    /**
     * Holds 1124, the same value as REQUEST_FILTER_MATERIAL.
     */
    public static final int RQUEST_ADD_CHECK_SITUATION = 1124; //巡检情况新增
    //接口返回状态的基本信息
    public static final String RESULT_Success = "Success";
    /**
     * Status strings match exactly: "Success" with a capital S and the failure value spelled
     * "FAILE"; "success" or "FAIL" match neither.
     */
    public static final String RESULT_FAIL = "FAILE";

    //云监管到点位页面返回码
    public static final int REQUEST_TO_METER_READING = 1088;


    /**
     * This field is non-final and starts at 1094, the same as the non-final REQUEST_SELECT_PERSON.
     * Reassigning either one changes whether they still collide.
     */
    public static int UPDATE_POINT_INFO = 1094;

    public static final int REQUEST_QRCODE_SCAN = 1066;

    public static final String ROOM_INTENT_BEAN = "roomIntentBean";
    public static final String ROOM_INTENT_PROBLEM = "roomTerrible";
    /**
     * "3", "4" and "5" are Strings, not ints; compare them with equals, and turn an int 3 into "3"
     * first.
     */
    public static final String ROOM_IS_TERRIBLE_INTENT_VALUE = "3";
    public static final String ROOM_TERRIBLE_TYPE_INTENT_VALUE = "4";
    public static final String ROOM_TERRIBLE_COMPANY_INTENT_VALUE = "5";
    public static final String RESULT_ROOM_IS_TERRIBLE_INTENT_VALUE = "isTerrible";
    public static final String RESULT_ROOM_TERRIBLE_TYPE_INTENT_VALUE = "terribleType";
    public static final String RESULT_ROOM_TERRIBLE_COMPANY_INTENT_VALUE = "terribleCompany";
    public static final int REQUEST_CODE_SELECT_HOUSE_NAME = 1004;
    public static final int REQUEST_CODE_BUILDING_NAME = 1005;
    public static final int REQUEST_CODE_FLOOR_NAME = 1006;
    public static final int REQUEST_CODE_FLOOR_ONE_NAME = 1100;
    public static final int REQUEST_CODE_ISTERRIBLE = 1043;
    public static final int REQUEST_CODE_QUESTION = 1044;
    public static final int HOUSE_SEARCH_REQUEST = 1047;
    public static final int REQUEST_CODE_COMPANY = 1045;
    public static final int ACCOMPANYING_PERSON_SIGN = 1046;
    /**
     * A dotted action name. A receiver's intent filter matches the action text exactly, so sender
     * and receiver must both use this constant.
     */
    public static final String  FACE_COLLECTION_COMPLETED= "com.face.collection.completed";
    public static final int PERSON_TO_CONTACT = 1061;
    public static final int RENOVATION_RECORDS = 273;
    public static final int RENOVATION_RECORDS_SCAN = 274;
    public static final String FIXED_ASSETS_SCAN = "fixed_assets_scan";
    public static final int RESULT_LABEL = 9002;
    public static final int RESULT_COST = 9003;
    public static final int RESULT_DEPT = 9011;
    public static final int RESULT_MONTH = 9012;
    public static final int RESULT_CROSS_ACTIVITY = 2048;
    public static final String WORK_HOURS_PK_APPROVAL = "work_hours_pk_approval";
    public static final String WORK_HOURS_ADAPTER_JUMP_IF_FREE_INFO = "work_hours_adapter_jump_if_free_info";
    public static final String JUDGE_MAP_KEY = "JudgesKey";
    /**
     * 点位测定参数
     */
    public static final int REQUEST_EXPOINT_TO_PARAMETER = 1071;
    public static final int REQUEST_ORDER_TO_POINT = 1072;
    /**
     * 查看标准，下周工单
     */
    public static final String WEEK_PLANT_COMPLETED = "week_plant_completed";
    public static final int REQUEST_STANDARD_TO_ITEM = 1073;
    public static final int REQUEST_ITEM_TO_VIDEO = 1074;
    public static final int REQUEST_REFRESH_DATA = 1076;
    public static final int REQUEST_GOODS = 1075;
    /**
     * 9013 to 9023 run without gaps or repeats; 9024 is the next free number after this run.
     */
    public static final int RESULT_BUDGET_ACCOUNT = 9013;
    public static final int RESULT_BUDGET_COMMERCIAL = 9014;
    public static final int RESULT_BUDGET_PROJECT = 9015;
    public static final int RESULT_FINISH_TASK = 9016;
    public static final int RESULT_FINISH_AUDIT = 9017;
    public static final int RESULT_BUDGET_ADJUST_ACCOUNT = 9018;
    public static final int RESULT_BUDGET_ADJUST = 9019;
    public static final int RESULT_BUDGET_APPLY = 9020;
    public static final int RESULT_BUDGET_ADJUST_UPDATE = 9021;
    public static final int RESULT_UPDATE_TASK = 9022;
    public static final int RESULT_UPDATE_PLAN = 9023;

    public static final int ACTIVITY_RESULT_REFRESH = 9001;
    public static final int ACTIVITY_RESULT_FILE = 9004;
    public static final int RESULT_PRINCIPAL = 9009;
    public static final int ACTIVITY_ADD_PLAN = 9010;
    /**
     * The two actions share the "com.fence" prefix but are distinct strings, so a filter
     * registered for one never receives the other.
     */
    public static final String NEW_FENCE_BROADCAST_ACTION = "com.fence.broadcast";
    public static final String RESTART_LOCATION_ACTION = "com.fence.restart.location";

    public static final String FIXED_ASSET_MAINTANCE_ID = "fixed_asset_maintance_id";
    public static final String FIXED_ASSET_MAINTANCE = "fixed_asset_maintance";

    public static final int FIXED_CHECK_SCAN = 1080;

    /*一些图标*/
    public static Map<String
            , Integer> MainOperaMap = new HashMap<String, Integer>();
    public static final String RENOVATION_INSPECTION_SCAN="renovation_inspection_scan";
    public static final int MAINTAIN_TASK_REFRESH = 1087;

    static {
        // Runs once, when the class is initialized, and maps each menu code to a mipmap resource
        // id. MainOperaMap is a public, non-final, unsynchronized HashMap, so any class can add or
        // replace entries afterwards. get with a code not listed returns null, and unboxing that
        // null into an int throws NullPointerException; the "default_0" entry can be looked up in
        // that case.
        MainOperaMap.put("default_0", R.mipmap.agency_more);
        MainOperaMap.put("app_0001", R.mipmap.work_icon_shebeiziliao);
        MainOperaMap.put("app_0002", R.mipmap.work_icon_baoxiu);
        MainOperaMap.put("app_0003", R.mipmap.work_icon_shebeixunjian);
        MainOperaMap.put("app_0004", R.mipmap.renovation_rectify);
        // Icons repeat across keys, while each key appears once: app_0003, app_0005 and app_0027
        // all give work_icon_shebeixunjian.
        MainOperaMap.put("app_0005", R.mipmap.work_icon_shebeixunjian);
        MainOperaMap.put("app_0006", R.mipmap.work_icon_anquan);
        MainOperaMap.put("app_0007", R.mipmap.work_icon_guanli);
        MainOperaMap.put("app_0008", R.mipmap.renovation_inspection_icon);
        MainOperaMap.put("app_0009", R.mipmap.work_icon_nenghao);
        // The codes are not contiguous: there is no app_0010, app_0015 or app_0034, so those
        // lookups return null.
        MainOperaMap.put("app_0011", R.mipmap.work_icon_zhishi);
        MainOperaMap.put("app_0012", R.mipmap.work_icon_jingying);
        MainOperaMap.put("app_0013", R.mipmap.work_icon_xunjian);
        MainOperaMap.put("app_0014", R.mipmap.renovation_acceptance_icon);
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
        MainOperaMap.put("app_0030", R.mipmap.work_icon_order_query);
        MainOperaMap.put("app_0031", R.mipmap.taldarex_house_inspection);
        MainOperaMap.put("app_0032", R.mipmap.taldarex_quality_control);
        MainOperaMap.put("app_0033", R.mipmap.examine_icon_mian);
        MainOperaMap.put("app_0035", R.mipmap.ware_house_manager);
        MainOperaMap.put("app_0036", R.mipmap.work_icon_baoan);
        MainOperaMap.put("app_0037", R.mipmap.fixed_assets_icon);
        MainOperaMap.put("app_0038", R.mipmap.return_visit_icon);
        MainOperaMap.put("app_0039", R.mipmap.statistics_kpi_icon);
        MainOperaMap.put("app_0040", R.mipmap.work_icon_gongcheng);
        // More shared icons: app_0024, app_0036 and app_0042 give work_icon_baoan; app_0025 and
        // app_0043 give work_icon_baojie; app_0020 and app_0029 give work_icon_shenpi.
        MainOperaMap.put("app_0042", R.mipmap.work_icon_baoan);
        MainOperaMap.put("app_0043", R.mipmap.work_icon_baojie);
        // app_0041 is put after app_0043. A HashMap keeps no insertion order, so iterating the map
        // follows neither this listing nor numeric order.
        MainOperaMap.put("app_0041", R.mipmap.work_plan);
        MainOperaMap.put("app_0044", R.mipmap.new_maintain_icon);
        MainOperaMap.put("app_0045", R.mipmap.quality_statistical);
        MainOperaMap.put("app_0046", R.mipmap.inspection_statistical);
        MainOperaMap.put("app_0047", R.mipmap.work_statistical);
        MainOperaMap.put("app_0048", R.mipmap.work_icon_visitor);
        MainOperaMap.put("app_0049", R.mipmap.work_icon_environment);
        MainOperaMap.put("app_0050", R.mipmap.work_icon_butlermanager);
        MainOperaMap.put("app_0051", R.mipmap.node_jobs_icon);
        MainOperaMap.put("app_0052", R.mipmap.jihua);
        MainOperaMap.put("app_0053", R.mipmap.task_icon);
        MainOperaMap.put("app_0054", R.mipmap.yusuan);
        MainOperaMap.put("app_0055", R.mipmap.pact_icon);
        MainOperaMap.put("app_0056", R.mipmap.enter_exit);
        MainOperaMap.put("app_0057", R.mipmap.property_contract_icon);
        MainOperaMap.put("app_0062", R.mipmap.personnel_registration);
        MainOperaMap.put("app_0063", R.mipmap.field_monitoring);
        //性能评估
        MainOperaMap.put("app_0065", R.mipmap.performance_icon);
        //应急方案
        MainOperaMap.put("app_0070", R.mipmap.contingency_plan_icon);
        //事故
        MainOperaMap.put("app_0071", R.mipmap.accident_icon);
        //特殊工作
        MainOperaMap.put("app_0072", R.mipmap.special_work_icon);
        //抄表
        MainOperaMap.put("app_0073", R.mipmap.meter_reading_icon);
        //职务建模
        MainOperaMap.put("app_0077", R.mipmap.position_moddule);
        //打卡
        MainOperaMap.put("app_0078", R.mipmap.clock_in_icon);
        //请假
        MainOperaMap.put("app_0079", R.mipmap.leave_icon);
        //请假审批
        MainOperaMap.put("app_0080", R.mipmap.approval_leave_icon);
        //员工档案
        MainOperaMap.put("app_0083", R.mipmap.employee_record_icon);
        // A second put with an existing key would silently replace its icon, since HashMap keeps
        // only the last value. Every code in this block appears once.
        MainOperaMap.put("app_0084", R.mipmap.valet_record_icon);
        //日常巡检
        MainOperaMap.put("app_0082", R.mipmap.normal_inspection_icon);
        //工作上报
        MainOperaMap.put("app_0085", R.mipmap.work_reporting_icon);
        //报警
        MainOperaMap.put("app_0086", R.mipmap.call_police_icon);
        //现场管理
        MainOperaMap.put("app_0087", R.mipmap.site_management_icon);
        //通知公告
        MainOperaMap.put("app_0088", R.mipmap.announcement_icon);
    }

    /**
     * LEAVE_SUBMIT, REQUEST_CLOCK_IN_ACTION, UPDATE_EXAMINE_INFO, REQUEST_SELECT_PERSON,
     * REFRESH_ATTENDANCE_RECORD and REQUEST_HOME_NODE are non-final. Each can be reassigned, and
     * none can be a switch case label.
     */
    public static int LEAVE_SUBMIT = 1092;
    /**
     * 打卡成功返回的
     */
    public static int REQUEST_CLOCK_IN_ACTION = 1091;
    public static int UPDATE_EXAMINE_INFO = 1095;

    public static int REQUEST_SELECT_PERSON = 1094;

    public static int REFRESH_ATTENDANCE_RECORD = 1096;

    /**
     * REQUEST_LINE_TYPE is final and REQUEST_HOME_NODE is not, yet both start at 1093. Only the
     * first can appear in a switch.
     */
    public static final int REQUEST_LINE_TYPE = 1093;
    public static int REQUEST_HOME_NODE = 1093;
    public static final int REQUEST_WORK_TYPE = 1102;
    public static final int REQUEST_HOUSE_INSPECTION = 1128;
    /**
     * 工单--调度
     **/
    public static final int REQUEST_DISPATCH_ORDER = 1103;
    /**
     * 工单--接单
     **/
    public static final int REQUEST_ORDER_START = 1104;
    /**
     * 工单--完成
     **/
    public static final int REQUEST_ORDER_COMPLETED = 1105;
    /**
     * 工单--审批
     **/
    public static final int REQUEST_ORDER_AUDIT = 1106;
    /**
     * 工单--评价
     **/
    public static final int REQUEST_ORDER_EVALUATION = 1107;
    /**
     * 工单--回访
     **/
    public static final int REQUEST_ORDER_RETURN_VISIT = 1108;
    /**
     * 工单--追加工时
     **/
    public static final int REQUEST_ORDER_ADD_TIME = 1109;
    /**
     * 工单--现场求援
     **/
    public static final int REQUEST_ORDER_CALL_REINFORCEMENTS = 1110;
    /**
     * 工单--暂停
     **/
    public static final int REQUEST_ORDER_SUSPEND = 1111;
    /**
     * 工单--关闭
     **/
    public static final int REQUEST_ORDER_CLOSE = 1112;
    /**
     * 工单--追加
     **/
    public static final int REQUEST_ORDER_APPEND = 1113;
    /**
     * 水电费--欠费
     **/
    public static final int ADD_COST = 1099;
    /**
     * The work-order codes from 1103 up to this 1114 form an unbroken run with no repeats;
     * ADD_COST sits below them at 1099.
     */
    public static final int REQUEST_TRANSFER_ORDER = 1114;
    /**
     * 楼宇 树形界面返回码
     **/
    public static final int REQUEST_HOUSE_TREE = 1115;
    /**
     * 巡  检
     **/
    public static final int REQUEST_MISSED_INSPECTION = 1116;
    /**
     * Holds 1116, the same as REQUEST_MISSED_INSPECTION just above.
     */
    public static final int REQUEST_SUPERVISE = 1116;
    public static final int REQUEST_ADD_FOLLOWUP = 1117;
    public static final int REQUEST_VALET_RECORD_ORDER = 1118;
    /**
     * Holds 1122, the same value as REQUEST_DEPARTMENT_LIST below.
     */
    public static final int REQUEST_RECORD_ORDER = 1122;

    public static final int REQUEST_ORGANIZATION_TREE = 1119;
    /**
     * 巡检跳转到添加设备 设备档案
     **/
    public static final int REQUEST_MAINTAIN_EQUIPMENT_CONTACTS = 1120;
    /**
     * 设备档案
     **/
    public static final int REQUEST_EQUIPMENT_LIST = 1120;

    /**
     * REQUEST_ASSET_INVENTORY_DETAIL and REQUEST_PUBLIC_DISTRICT_ARCHIVES both hold 1121, just as
     * the two equipment codes above both hold 1120.
     */
    public static final int REQUEST_ASSET_INVENTORY_DETAIL = 1121;
    //公区档案
    public static final int REQUEST_PUBLIC_DISTRICT_ARCHIVES = 1121;

    public static final int REQUEST_DEPARTMENT_LIST = 1122;
    /**
     * 编辑设备管理菜单
     **/
    public static final int REQUEST_EDIT_MENU = 1123;
    /**
     * Holds 1123, the same value as REQUEST_EDIT_MENU.
     */
    public static final int REQUEST_PERSON_LIST = 1123;
    /**
     * 物业档案--新增物料
     **/
    public static final int REQUEST_MATERIAL_ADD = 1126;
    /**
     * 物业档案--筛选物料类别
     **/
    public static final int REQUEST_FILTER_MATERIAL = 1124;
    public static final int REQUEST_MATERIAL_LIST = 1125;
    /**
     * 上报问题页面 - 拍照
     **/
    public static final int REPORT_PROBLEM_SIGN = 1127;
    /**
     * Holds 1126, the same value as REQUEST_MATERIAL_ADD above.
     */
    public static final int SAVE_REPORT_PROBLEM = 1126;
    /**
     * The third constant holding 1089, with REQUEST_SET_ABNORMAL_EVENT and MAINTAIN_TRANSFER.
     */
    public static final int WORK_REPORTING = 1089;

    public static final int REVIEW_REPORT_PROBLEM = 1129;

    /**
     * 1127 to 1130 hold no repeats; 1131 to 1134 are already used by the evaluation, meter and
     * photo codes above.
     */
    public static final int HOUSE_INSPECTION_DELIVER = 1130;

}
