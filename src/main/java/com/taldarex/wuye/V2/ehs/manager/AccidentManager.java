/*
 * Sends the EHS accident requests (list, detail, types, report, finish) as asynchronous POSTs and
 * reports every outcome through one shared Observable. Each public method reads the account code
 * and user id from the application object, builds a form or multipart body, attaches a listener
 * and hands the request to LiteHttpManager without waiting. When a response arrives, the listener
 * parses it with ResponseDataCode and calls setChanged before notifyObservers. Observers get a
 * parsed bean on success and a String message on failure or on a plain success confirmation. Every
 * request shares one observer list, so an observer must tell results apart by the argument's type
 * or text.
 */
package com.taldarex.wuye.V2.ehs.manager;

import android.text.TextUtils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.FileFormatUtils;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.ehs.bean.AccidentBean;
import com.taldarex.wuye.V2.ehs.bean.AccidentDetailBean;
import com.taldarex.wuye.V2.ehs.bean.AddAccident;
import com.taldarex.wuye.V2.ehs.bean.ContingencyTypeResultBean;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.content.multi.InputStreamPart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

/**
 * Extends Observable so that results can only reach callers through addObserver and update, since
 * no method returns a value.
 */
public class AccidentManager extends Observable {

    //静态内部类单例模式
    private static class AccidentManagerHolder{
        /**
         * The holder class is initialised on the first getInstance call, and JVM class
         * initialisation guarantees that exactly one instance is created, even when threads race.
         */
        private static final AccidentManager mInstacnce = new AccidentManager();
    }

    /**
     * Always returns the same instance, so every registered observer receives the results of every
     * request, whichever screen issued it.
     */
    public static AccidentManager getInstance(){
        return AccidentManagerHolder.mInstacnce;
    }

    /**
     * 获取事故事件列表
     */
    public void getAccidentList(String pkProject ,String oneTypeCode ,String accidentTypeCode ,
                                int pageSize ,int page ,String fromDate ,String toDate,String finishState,String myFinish){
        // The base address is read on every call, so a changed server address applies from the
        // next request.
        StringRequest httpRequest = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_Query_Accident_Event);
        App app = App.getMyApplication();
        String AccountCode = app.getAccountCode();
        String UserId = app.getUserId_2();
        // A LinkedList keeps insertion order, so the form fields are encoded in the order they are
        // added.
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", UserId));
        params.add(new NameValuePair("AccountCode", AccountCode));
        // pk_project is always sent, even when null or empty. The optional filters below are added
        // only when non-empty, so an unused filter is absent rather than empty.
        params.add(new NameValuePair("pk_project", pkProject));
        if (!TextUtils.isEmpty(oneTypeCode)){
            params.add(new NameValuePair("pk_onetype", oneTypeCode));
        }
        if (!TextUtils.isEmpty(accidentTypeCode)){
            params.add(new NameValuePair("pk_accidenttype", accidentTypeCode));
        }
        if (!TextUtils.isEmpty(fromDate)){
            params.add(new NameValuePair("from_date", fromDate));
        }
        if (!TextUtils.isEmpty(toDate)){
            params.add(new NameValuePair("to_date", toDate));
        }
        // Paging values are turned into text by concatenation, for example page 2 and pageSize 20
        // become "2" and "20". They are not range-checked.
        params.add(new NameValuePair("page", page+""));
        params.add(new NameValuePair("pageSize", pageSize+""));
        if (!TextUtils.isEmpty(finishState)){
            params.add(new NameValuePair("finish_state", finishState));
        }
        if (!TextUtils.isEmpty(myFinish)){
            params.add(new NameValuePair("my_finish", myFinish));
        }
        httpRequest.setHttpBody(new UrlEncodedFormBody(params));
        httpRequest.setMethod(HttpMethods.Post);
        httpRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // ResponseDataCode parses the raw body, and its mStateCode decides which of the
                // three branches below runs.
                ResponseDataCode mResult = new ResponseDataCode(data);
                if(mResult.mStateCode == 0){
                    String result = mResult.result;
                    // Only state code 0 reaches Gson, and the bean built from the result text is
                    // passed to observers as is.
                    AccidentBean accidentBean = GsonUtils.getGsson().fromJson(result ,AccidentBean.class);
                    // Observable only notifies when the changed flag is set, and clears the flag
                    // after notifying, so every branch must call setChanged again before
                    // notifyObservers.
                    setChanged();
                    notifyObservers(accidentBean);
                } else if(mResult.mStateCode == 4) {
                    //直接返回错误信息
                    setChanged();
                    // Code 4 forwards the server's message, falling back to a fixed text when that
                    // message is null or empty. Any other non-zero code gets the generic text on
                    // the next branch instead.
                    notifyObservers(TextUtils.isEmpty(mResult.mErrorMsg)? "网络请求失败!" : mResult.mErrorMsg);
                }else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Transport failures send a string resource from the app context, so every failure
                // path hands observers a String.
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        // executeAsync returns immediately, and the result arrives later in the listener.
        LiteHttpManager.getInstance().executeAsync(httpRequest);
    }

    /**
     * 完成事故事件提交
     * @param pkAccidentEvent
     * @param reformMeasure
     * @param reasonAnalysis
     * @param finishSituation
     * @param disposeOpinion
     * @param pushPkPerson
     */
    public void finishAccident(String pkAccidentEvent ,String reformMeasure ,String reasonAnalysis ,
                                  String finishSituation ,String disposeOpinion ,String pushPkPerson){
        // Marks an accident event as finished. Success is reported as a fixed String rather than a
        // bean.
        StringRequest httpRequest = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_FINISH_Accident);
        App app = App.getMyApplication();
        String AccountCode = app.getAccountCode();
        String UserId = app.getUserId_2();
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", UserId));
        params.add(new NameValuePair("AccountCode", AccountCode));
        params.add(new NameValuePair("pk_accidentevent", pkAccidentEvent));
        // The four text fields are sent even when null or empty. Only push_pk_person is left out
        // when empty.
        params.add(new NameValuePair("reform_measure", reformMeasure));
        params.add(new NameValuePair("reason_analysis", reasonAnalysis));
        params.add(new NameValuePair("finish_situation", finishSituation));
        params.add(new NameValuePair("dispose_opinion", disposeOpinion));
        if (!TextUtils.isEmpty(pushPkPerson)){
            params.add(new NameValuePair("push_pk_person", pushPkPerson));
        }
        httpRequest.setHttpBody(new UrlEncodedFormBody(params));
        httpRequest.setMethod(HttpMethods.Post);
        httpRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseDataCode mResult = new ResponseDataCode(data);
                // Unlike the other methods, every non-zero code here, not just 4, forwards the
                // server's message or the fallback text.
                if(mResult.mStateCode == 0){
                    setChanged();
                    // Success and failure are both Strings here, so observers must compare the
                    // text to tell them apart.
                    notifyObservers("事件完成");
                } else {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(mResult.mErrorMsg)? "网络请求失败!" : mResult.mErrorMsg);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(httpRequest);
    }

    /**
     * 获取事故事件类型
     */
    public void getAccidentTypes(){
        // Fetches the accident type list. Only the identity fields are sent.
        StringRequest httpRequest = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_Query_Accident_TYPES);
        App app = App.getMyApplication();
        String AccountCode = app.getAccountCode();
        String UserId = app.getUserId_2();
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", UserId));
        params.add(new NameValuePair("AccountCode", AccountCode));
        httpRequest.setHttpBody(new UrlEncodedFormBody(params));
        httpRequest.setMethod(HttpMethods.Post);
        httpRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseDataCode mResult = new ResponseDataCode(data);
                if(mResult.mStateCode == 0){
                    String resultAccidentTypes = mResult.result;
                    // The result text is parsed into ContingencyTypeResultBean, the same bean type
                    // that observers may receive from other type queries.
                    ContingencyTypeResultBean mResultAccidentTypes = GsonUtils.getGsson().fromJson(resultAccidentTypes, ContingencyTypeResultBean.class);
                    setChanged();
                    notifyObservers(mResultAccidentTypes);
                } else if(mResult.mStateCode == 4) {
                    //直接返回错误信息
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(mResult.mErrorMsg)? "网络请求失败!" : mResult.mErrorMsg);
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
        LiteHttpManager.getInstance().executeAsync(httpRequest);
    }


    /**
     * 新增事故上报
     */
    public void addAccident(String pkProject, String pkAccidentType,
                               String accidentDate, String accidentAddress,
                               String accidentPass, String intervene,
                               String initialConclusion, String isBruise,
                               List<AddAccident> detailBruise, String isTorts,
                               List<AddAccident> detailTorts, List<AddAccident> measures,
                               List<String> pushPkPersons, List<String> fileArray,
                               List<String> videoArray, List<String> pictureArray) {
        StringRequest httpRequest = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_ADD_ACCIDENT_EVENT);

        // A multipart body is used because files are uploaded together with the text fields in one
        // request.
        MultipartBody multipartBody = new MultipartBody();
        multipartBody.addPart(new StringPart("AccountCode" ,App.getMyApplication().getAccountCode()));
        // The user id part is named UserID here, while the form requests send UserId.
        multipartBody.addPart(new StringPart("UserID" ,App.getMyApplication().getUserId_2()));
        multipartBody.addPart(new StringPart("pk_project" ,pkProject));
        multipartBody.addPart(new StringPart("pk_accidenttype" ,pkAccidentType));
        multipartBody.addPart(new StringPart("accident_date" , accidentDate));
        multipartBody.addPart(new StringPart("accident_address" ,accidentAddress));
        multipartBody.addPart(new StringPart("accident_pass" ,accidentPass));
        multipartBody.addPart(new StringPart("intervene" ,intervene));
        multipartBody.addPart(new StringPart("initial_conclusion" ,initialConclusion));
        // The is_bruise and is_torts flags are always sent. Their detail lists follow only when
        // they are non-null and non-empty.
        multipartBody.addPart(new StringPart("is_bruise" ,isBruise));
        if (detailBruise != null && detailBruise.size() > 0){
            // Each non-empty list is sent as one JSON array string in a single part.
            String detailBruiseStr = GsonUtils.getGsson().toJson(detailBruise);
            multipartBody.addPart(new StringPart("detail_bruise" ,detailBruiseStr));
        }
        multipartBody.addPart(new StringPart("is_torts" ,isTorts));
        if (detailTorts != null && detailTorts.size() > 0){
            String detailTortsStr = GsonUtils.getGsson().toJson(detailTorts);
            multipartBody.addPart(new StringPart("detail_torts" ,detailTortsStr));
        }
        if (measures != null && measures.size() > 0){
            String measuresStr = GsonUtils.getGsson().toJson(measures);
            multipartBody.addPart(new StringPart("measures" ,measuresStr));
        }
        // The size check guarantees at least one entry, so the trailing comma trimmed below always
        // exists.
        if (pushPkPersons != null && pushPkPersons.size() > 0){
            StringBuffer pushPkPersonsStr = new StringBuffer();
            for (String str : pushPkPersons){
                pushPkPersonsStr.append(str).append(",");
            }
            String newPushPkPersons = pushPkPersonsStr.toString();
            // Removes the last comma, for example "p1,p2," becomes "p1,p2".
            newPushPkPersons = newPushPkPersons.substring(0 ,newPushPkPersons.length() - 1);
            multipartBody.addPart(new StringPart("push_pk_person" ,newPushPkPersons));
        }
        // Collects the names of every attached file across all three loops, in the order
        // documents, videos, pictures.
        StringBuffer billDocName = new StringBuffer();
        if (fileArray != null && fileArray.size() > 0){
            for (String str : fileArray){
                // Document paths are used as given. A path that cannot be opened is only logged,
                // and the loop goes on with the next path.
                File file = new File(str);
                try {
                    String filename = file.getName();
                    billDocName.append(filename).append(",");
                    // The content type comes from the file name for documents. Videos are always
                    // labelled video/mp4 and pictures image/jpeg.
                    String contentType = FileFormatUtils.getFileFormat(filename);
                    // Each file becomes its own part under the shared name file, so several
                    // documents repeat that part name.
                    multipartBody.addPart(new InputStreamPart("file", new FileInputStream(file), filename, contentType));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        if (videoArray != null && videoArray.size() > 0){
            for (String str : videoArray){
                File file = new File(str);
                try {
                    String filename = file.getName();
                    billDocName.append(filename).append(",");
                    // Videos are streamed from the original path without any conversion.
                    multipartBody.addPart(new InputStreamPart("video", new FileInputStream(file), filename, "video/mp4"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        if (pictureArray != null && pictureArray.size() > 0){
            for (String str : pictureArray){
                // Pictures are compressed first, and the uploaded name and stream come from the
                // file returned by the compressor, not from the original path.
                File file = ImageCacheUtils.imageCompressor(App.mContext ,str);
                try {
                    String filename = file.getName();
                    billDocName.append(filename).append(",");
                    // Compressed pictures all go under the part name pic.
                    multipartBody.addPart(new InputStreamPart("pic", new FileInputStream(file), filename, "image/jpeg"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty buffer means no file was attached, and then billdoc_name is left out entirely.
        String billDocNameStr = billDocName.toString();
        if (!TextUtils.isEmpty(billDocNameStr)){
            // Drops the trailing comma, for example "a.pdf,b.mp4," becomes "a.pdf,b.mp4".
            billDocNameStr = billDocNameStr.substring(0 ,billDocNameStr.length()-1);
            multipartBody.addPart(new StringPart("billdoc_name" ,billDocNameStr));
        }

        // The multipart body replaces the form body used elsewhere. The method and listener are
        // set the same way as in the other requests.
        httpRequest.setHttpBody(multipartBody);
        httpRequest.setMethod(HttpMethods.Post);
        httpRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseDataCode mResult = new ResponseDataCode(data);
                if(mResult.mStateCode == 0){
                    setChanged();
                    // Success is a fixed confirmation String, so observers must compare text
                    // rather than type to spot it.
                    notifyObservers("提交成功");
                } else if(mResult.mStateCode == 4) {
                    //直接返回错误信息
                    setChanged();
                    // Code 4 forwards the server's message, or the fallback text when it is empty.
                    notifyObservers(TextUtils.isEmpty(mResult.mErrorMsg)? "网络请求失败!" : mResult.mErrorMsg);
                } else{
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
        // The files are read when the request runs, not when this method returns.
        LiteHttpManager.getInstance().executeAsync(httpRequest);
    }

    /**
     * Loads one accident event by its key and reports an AccidentDetailBean or an error String to
     * observers.
     */
    public void getAccidentDetail(String pkAccidentEvent){
        StringRequest httpRequest = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_Query_Accident_DETAILS);
        App app = App.getMyApplication();
        String AccountCode = app.getAccountCode();
        String UserId = app.getUserId_2();
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", UserId));
        params.add(new NameValuePair("AccountCode", AccountCode));
        // The event key is sent even when null or empty. It is not checked before the request is
        // made.
        params.add(new NameValuePair("pk_accidentevent", pkAccidentEvent));
        httpRequest.setHttpBody(new UrlEncodedFormBody(params));
        httpRequest.setMethod(HttpMethods.Post);
        httpRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseDataCode mResult = new ResponseDataCode(data);
                if(mResult.mStateCode == 0){
                    String result = mResult.result;
                    // The result text is parsed into AccidentDetailBean only when the state code
                    // is 0.
                    AccidentDetailBean accidentDetailBean = GsonUtils.getGsson().fromJson(result ,AccidentDetailBean.class);
                    setChanged();
                    notifyObservers(accidentDetailBean);
                } else if(mResult.mStateCode == 4) {
                    //直接返回错误信息
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(mResult.mErrorMsg)? "网络请求失败!" : mResult.mErrorMsg);
                }else{
                    setChanged();
                    // Any code other than 0 or 4 gets the generic text, and the server's message
                    // is dropped.
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Network failures report the same string resource as every other request in this
                // class.
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        // The request is queued and this method returns at once. The detail reaches registered
        // observers later.
        LiteHttpManager.getInstance().executeAsync(httpRequest);
    }
}
