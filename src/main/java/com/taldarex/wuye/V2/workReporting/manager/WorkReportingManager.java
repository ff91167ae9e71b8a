/*
 * Sends the work-report requests to the server and hands each outcome to registered observers
 * instead of returning it. Every public method builds a POST to an address from ApiContant, adds
 * the user id and account code taken from App, and runs it asynchronously through LiteHttpManager.
 * The listener maps the reply's state code to either a payload or a message string. All four calls
 * share one observer list, so an observer can tell which request produced a notification only by
 * the payload's type or content, and overlapping calls need care.
 */
package com.taldarex.wuye.V2.workReporting.manager;

import android.text.TextUtils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.workReporting.bean.N9PagingResultBean;
import com.taldarex.wuye.V2.workReporting.bean.WorkReportDetailBean;
import com.taldarex.wuye.V2.workReporting.bean.WorkReportListBean;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.data.TypeToken;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class WorkReportingManager extends Observable {
    //application
    private App myApplication;

    /**
     * Reads the application once; user id and account code are still fetched on each call, so
     * later changes to them are picked up.
     */
    public WorkReportingManager() {
        myApplication = App.getMyApplication();
    }

    /**
     * 新增工作上报
     * @param reportMap 属性集合
     * @param pathList  保存图片的本地路径
     */

    public void addworkreport(Map<String,String> reportMap,List<String> pathList){
        // Sends a multipart POST so that image files can travel with the text fields. The map
        // should hold workcontent, jingdu, weidu and workposition; for a missing key reportMap.get
        // returns null, and that null is what goes into the StringPart.
        StringRequest stringRequest = new StringRequest(
                ApiContant.getPmAddress()+ApiContant.WORKREPORT_ADDWORKREPORT);
        //accountCode
        String accountCode = myApplication.getAccountCode();
        //用户id
        String userid = myApplication.getUserId_2();
        //创建MultipartBody
        MultipartBody multipartBody = new MultipartBody();
        //添加文本参数
        multipartBody.addPart(new StringPart("userid",userid));
        multipartBody.addPart(new StringPart("accountCode",accountCode));
        //工作内容
        multipartBody.addPart(new StringPart("workcontent",reportMap.get("workcontent")));
        //经度
        multipartBody.addPart(new StringPart("jingdu",reportMap.get("jingdu")));
        //纬度
        multipartBody.addPart(new StringPart("weidu",reportMap.get("weidu")));
        //上报地址
        multipartBody.addPart(new StringPart("workposition",reportMap.get("workposition")));
        // An empty billdoc_name part is always added; when at least one image is attached, a
        // second billdoc_name part with the joined names follows it.
        multipartBody.addPart(new StringPart("billdoc_name",""));
        StringBuffer stringBuffer = new StringBuffer();
        //图片
        if(pathList != null && pathList.size() > 0){
            for(String path : pathList){
                try {
                    // Each path is compressed before upload; the returned file, not the original
                    // path, supplies the uploaded bytes and the name that is listed.
                    File file = ImageCacheUtils.imageCompressorNoSave(path);
                    if(file.isFile()){
                        String name = file.getName();
                        // Every image goes in its own part under the same field name billdoc, in
                        // list order, matching the order of names in billdoc_name.
                        multipartBody.addPart("billdoc",file,"image/jpeg");
                        stringBuffer.append(name).append(",");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        String imgstrname = stringBuffer.toString();
        if(!TextUtils.isEmpty(imgstrname)){
            // Drops the trailing comma left by the loop, e.g. "a.jpg,b.jpg," becomes
            // "a.jpg,b.jpg"; the isEmpty check keeps substring from running when no image was
            // added.
            imgstrname = imgstrname.substring(0, imgstrname.length()-1);
            multipartBody.addPart(new StringPart("billdoc_name",imgstrname));
        }
        //添加MultipartBody到StringRequest中，并执行异步请求操作
        stringRequest.setHttpBody(multipartBody);
        stringRequest.setMethod(HttpMethods.Post);
        stringRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s,response);
                // State code 0 passes the raw result string on; codes 4 and 2 pass the server
                // message, or a fixed fallback when it is empty; any other code passes a generic
                // error text. Success and failure both arrive as Strings here, so observers must
                // tell them apart by content.
                ResponseDataCode code = new ResponseDataCode(s);
                if(code.mStateCode == 0){
                    // java.util.Observable only notifies when the changed flag is set, so every
                    // branch calls setChanged right before notifyObservers.
                    setChanged();
                    notifyObservers(code.result);

                } else if(code.mStateCode == 4){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);

                } else if(code.mStateCode == 2){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "服务器错误!" : code.mErrorMsg);
                }else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Transport-level failures, where no parsed reply exists, report the localized
                // network-failure string from the app resources.
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        // Returns at once; the outcome reaches observers only later through the listener above.
        LiteHttpManager.getInstance().executeAsync(stringRequest);
    }

    /**
     * 提交工作上报
     * @param pk_workreport 上报id
     * @param workcontent   工作内容
     * @param workendtime   结束时间
     * @param memo          备注
     */

    public void submitworkreport(String pk_workreport,String workcontent,String workendtime,String memo){
        // Posts URL-encoded form fields; nothing is uploaded here, only text for an existing
        // report identified by pk_workreport.
        StringRequest stringRequest = new StringRequest(
                ApiContant.getPmAddress()+ApiContant.WORKREPORT_SUBMITWORKREPORT);
        //accountCode
        String accountCode = myApplication.getAccountCode();
        //用户id
        String userid = myApplication.getUserId_2();
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new NameValuePair("userid",userid));
        params.add(new NameValuePair("accountCode",accountCode));
        params.add(new NameValuePair("pk_workreport",pk_workreport));
        params.add(new NameValuePair("workcontent",workcontent));
        params.add(new NameValuePair("workendtime",workendtime));
        // memo is optional: null or empty leaves the field out entirely, whereas the other values
        // are added whatever they hold.
        if(!TextUtils.isEmpty(memo))
            params.add(new NameValuePair("memo",memo));
        UrlEncodedFormBody urlEncodedFormBody = new UrlEncodedFormBody(params);
        stringRequest.setHttpBody(urlEncodedFormBody);
        stringRequest.setMethod(HttpMethods.Post);
        stringRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode code = new ResponseDataCode(s);
                if(code.mStateCode == 0){
                    setChanged();
                    // On success observers receive the result string unparsed.
                    notifyObservers(code.result);

                }else if(code.mStateCode == 4){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);

                } else if(code.mStateCode == 2){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "服务器错误!" : code.mErrorMsg);
                }else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(stringRequest);
    }


    /**
     * 分页查询当前用户的工作汇报列表
     * @param billstate 单据状态
     * @param page      查询结果页码
     * @param pageSize  查询结果条数
     */

    public void queryworkreportlist(String billstate,int page,int pageSize){
        StringRequest stringRequest = new StringRequest(
                ApiContant.getPmAddress()+ApiContant.WORKREPORT_QUERYWORKREPORTLIST);
        //accountCode
        String accountCode = myApplication.getAccountCode();
        //用户id
        String userid = myApplication.getUserId_2();
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new NameValuePair("userid",userid));
        params.add(new NameValuePair("accountCode",accountCode));
        params.add(new NameValuePair("billstate",billstate));
        // page and pageSize are sent as decimal strings, e.g. page 2 with pageSize 10 becomes
        // page=2 and pageSize=10.
        params.add(new NameValuePair("page",String.valueOf(page)));
        params.add(new NameValuePair("pageSize",String.valueOf(pageSize)));
        UrlEncodedFormBody urlEncodedFormBody = new UrlEncodedFormBody(params);
        stringRequest.setHttpBody(urlEncodedFormBody);
        stringRequest.setMethod(HttpMethods.Post);
        stringRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String strInfo = code.result;
                    // The anonymous TypeToken subclass keeps the generic argument
                    // WorkReportListBean at runtime, which Gson needs to build the list items as
                    // that bean rather than as maps.
                    Type type = new TypeToken<N9PagingResultBean<WorkReportListBean>>() {}.getType();
                    N9PagingResultBean<WorkReportListBean> rangeBean = GsonUtils.getGsson().fromJson(strInfo, type);
                    setChanged();
                    // Success here delivers an N9PagingResultBean while every failure delivers a
                    // String, so observers can branch on the payload type.
                    notifyObservers(rangeBean);
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);

                } else if (code.mStateCode == 2) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "服务器错误!" : code.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(stringRequest);
    }

    /**
     * 查询某个工作上报详情
     * @param pk_workreport     上报单据id
     * @param pk_staff          上报人id
     */
    public void queryworkreprtdetails(String pk_workreport,String pk_staff){
        // Fetches one report by its id and the reporting staff id; the caller's own user id is
        // sent separately, so pk_staff may name another person.
        StringRequest stringRequest = new StringRequest(
                ApiContant.getPmAddress()+ApiContant.WORKREPORT_QUERYWORKREPRTDETAILS);
        //accountCode
        String accountCode = myApplication.getAccountCode();
        //用户id
        String userid = myApplication.getUserId_2();
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new NameValuePair("userid",userid));
        params.add(new NameValuePair("accountCode",accountCode));
        params.add(new NameValuePair("pk_workreport",pk_workreport));
        params.add(new NameValuePair("pk_staff",pk_staff));
        UrlEncodedFormBody urlEncodedFormBody = new UrlEncodedFormBody(params);
        stringRequest.setHttpBody(urlEncodedFormBody);
        stringRequest.setMethod(HttpMethods.Post);
        stringRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String strInfo = code.result;
                    // The result string is parsed straight into WorkReportDetailBean, and
                    // observers receive that object, not the raw text.
                    WorkReportDetailBean detailBean = GsonUtils.getGsson().fromJson(strInfo,WorkReportDetailBean.class);
                    setChanged();
                    notifyObservers(detailBean);
                } else if(code.mStateCode == 4){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);

                } else if(code.mStateCode == 2){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "服务器错误!" : code.mErrorMsg);
                }else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));

            }
        });
        LiteHttpManager.getInstance().executeAsync(stringRequest);
    }

}
