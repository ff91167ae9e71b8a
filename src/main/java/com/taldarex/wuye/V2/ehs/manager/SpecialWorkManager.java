/*
 * Wraps the special-work endpoints of the backend as asynchronous LiteHttp POST requests and
 * reports every outcome through one shared java.util.Observable singleton. Each public method
 * reads the account code and user id from App, builds a form or multipart body, enqueues the
 * request and returns at once. The listener later parses the response with ResponseDataCode and
 * Gson. Successful queries push a typed bean to observers, while submissions and every error push
 * a String, so observers must branch on the payload's runtime type. Because all methods share this
 * one instance, every registered observer receives the results of every request, whichever screen
 * started it.
 */
package com.taldarex.wuye.V2.ehs.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.FileFormatUtils;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.ehs.bean.JobPersonBean;
import com.taldarex.wuye.V2.ehs.bean.NotificationPersonBean;
import com.taldarex.wuye.V2.ehs.bean.SafetydutyBean;
import com.taldarex.wuye.V2.ehs.bean.SpecialTypeBean;
import com.taldarex.wuye.V2.ehs.bean.SpecialWorkBean;
import com.taldarex.wuye.V2.ehs.bean.SpecialWorkDetailBean;
import com.taldarex.wuye.V2.ehs.bean.SpecialworktypeBean;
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
 * Extends Observable so callers register with addObserver and receive results in update.
 * notifyObservers reaches them only after setChanged, which is why every branch below calls
 * setChanged first. The instance keeps no per-request state, so overlapping calls can be told
 * apart only by the type of payload observers receive.
 */
public class SpecialWorkManager extends Observable{
    private static final String TAG = "SpecialWorkManager";

    /**
     * Holder idiom: the JVM initialises this nested class, and so creates the single instance,
     * only when getInstance first touches it.
     */
    private static class SpecialWorkManagerHolder {
        private static final SpecialWorkManager mInstacnce = new SpecialWorkManager();
    }

    /**
     * Always returns the same instance. The class declares no constructor, so the implicit public
     * one still exists; an instance made with new is a separate observable, and observers on the
     * shared instance never see its results.
     */
    public static SpecialWorkManager getInstance() {
        return SpecialWorkManagerHolder.mInstacnce;
    }

    /**
     * 请求特种作业列表
     *
     * @param pk_project 项目编码
     * @param pk_worktype 作业类型
     * @param pageSize           每页条目数
     * @param page               页码
     * @param from_date          开始时间
     * @param to_date            结束时间
     * @param special_work_state           特种作业审批状态
     * @param  apply_person_state            关心人审批状态
     */
    public void getAccidentList( String pk_project ,String pk_worktype, int pageSize, int page, String from_date, String to_date, String special_work_state, String apply_person_state) {

        // Posts a paged filter query and, on success, notifies observers with a SpecialWorkBean.
        // Whatever the method name says, the endpoint and the parsed bean are those of the special
        // work list. The URL is getPmAddress() followed by the list path.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_Query_SPECIAL_WORK_LIST);

        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId = myApplication.getUserId_2();

        // UserId, AccountCode and pk_project are always sent, even when empty. The optional
        // filters below are added only when non-empty, so for those an empty string and null both
        // mean the server sees no such key.
        LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new NameValuePair("UserId", userId));
        pairs.add(new NameValuePair("AccountCode", accountCode));
        pairs.add(new NameValuePair("pk_project", pk_project));
        if (!TextUtils.isEmpty(pk_worktype)) {
            pairs.add(new NameValuePair("pk_worktype", pk_worktype));
        }
        if (!TextUtils.isEmpty(from_date)) {
            pairs.add(new NameValuePair("from_date", from_date));
        }

        if (!TextUtils.isEmpty(to_date)) {
            pairs.add(new NameValuePair("to_date", to_date));
        }

        // page and pageSize are always sent as decimal strings: page 3 with pageSize 20 gives "3"
        // and "20". No range check is made, so zero or negative values pass through unchanged.
        pairs.add(new NameValuePair("page", "" + page));

        pairs.add(new NameValuePair("pageSize", "" + pageSize));

        // The parameter names differ from the wire keys: special_work_state travels as
        // finish_state and apply_person_state as my_finish.
        if (!TextUtils.isEmpty(special_work_state)) {
            pairs.add(new NameValuePair("finish_state", special_work_state));
        }
        if (!TextUtils.isEmpty(apply_person_state)) {
            pairs.add(new NameValuePair("my_finish", apply_person_state));
        }


        // Pairs are sent URL-encoded, in the order they were added.
        UrlEncodedFormBody body = new UrlEncodedFormBody(pairs);
        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        // The anonymous listener calls setChanged and notifyObservers on this instance. Each
        // outcome, success or failure, produces exactly one notification.
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // ResponseDataCode splits the raw body into a state code, an error message and a
                // result string. Only state 0 counts as success, and only then is the result
                // parsed as JSON.
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String result = code.result;
                    // Gson maps the result string into SpecialWorkBean, which becomes the
                    // observers' payload.
                    SpecialWorkBean specialWorkBean = GsonUtils.getGsson().fromJson(result, SpecialWorkBean.class);
                    // setChanged must come right before notifyObservers, or Observable skips the
                    // notification; notifyObservers clears the flag again afterwards.
                    setChanged();
                    notifyObservers(specialWorkBean);
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // Transport failures, such as no connection or an HTTP error, arrive here instead
                // of onSuccess. They are reported with the R.string.taldarex_net_fail resource text.
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });

        // executeAsync returns immediately, and results reach observers only through the listener
        // above, so observers must be registered before the call.
        LiteHttpManager.getInstance().executeAsync(request);
    }


    /**
     * 获取特种作业的作业类型
     */
    public void getSpecialTypes() {
        // Follows the same form-request pattern as the list query but sends only the identity
        // pairs. A successful result is parsed as SpecialTypeBean, which observers can tell apart
        // from the SpecialworktypeBean that queryspecialworktype sends.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_Query_SPECIAL_WORK_TYPES);

        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId = myApplication.getUserId_2();

        LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new NameValuePair("UserId", userId));
        pairs.add(new NameValuePair("AccountCode", accountCode));

        UrlEncodedFormBody body = new UrlEncodedFormBody(pairs);
        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String result = code.result;
                    SpecialTypeBean specialTypeBean = GsonUtils.getGsson().fromJson(result, SpecialTypeBean.class);
                    setChanged();
                    notifyObservers(specialTypeBean);
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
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

        LiteHttpManager.getInstance().executeAsync(request);
    }


    /**
     * 改变特殊作业的状态
     */
    public void changeState(String pk_specialwork, String operation, String result, String opinion, List<String> pictures, String improve_opinion) {
        // Sends a multipart form so that photos can travel with the state change. Success is
        // reported as a fixed String rather than a bean.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_CHANGE_SPECIAL_WORK_STATE);
        MultipartBody body = new MultipartBody();

        body.addPart(new StringPart("AccountCode", App.getMyApplication().getAccountCode()));
        // Multipart requests send the user key as UserID, while the form requests send UserId.
        // Each spelling goes to the server exactly as written, so changing either changes what
        // that endpoint receives.
        body.addPart(new StringPart("UserID", App.getMyApplication().getUserId_2()));
        body.addPart(new StringPart("pk_specialwork", pk_specialwork));

        // result and improve_opinion are optional and left out when empty, while operation and
        // opinion are always added whatever their value.
        if (!TextUtils.isEmpty(result)) {
            body.addPart(new StringPart("result", result));
        }

        if (!TextUtils.isEmpty(improve_opinion)) {
            body.addPart(new StringPart("improve_opinion", improve_opinion));
        }

        body.addPart(new StringPart("operation", operation));
        body.addPart(new StringPart("opinion", opinion));

        // A null or empty picture list sends no pic parts. Each path is first passed through
        // ImageCacheUtils.imageCompressor, and the returned file is streamed under the repeated
        // key pic with type image/jpeg.
        if (pictures != null && pictures.size() > 0) {
            for (String filePath : pictures) {
                File file = ImageCacheUtils.imageCompressor(App.mContext, filePath);
                try {
                    InputStreamPart part = new InputStreamPart("pic", new FileInputStream(file), file.getName(), "image/jpeg");
                    body.addPart(part);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode code = new ResponseDataCode(s);
                // On state 0 observers receive the fixed 提交成功 string. Every outcome of this method
                // is a String, so observers must compare the content to tell success from failure.
                if (code.mStateCode == 0) {
                    setChanged();
                    notifyObservers("提交成功");
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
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

        LiteHttpManager.getInstance().executeAsync(request);
    }


    /**
     * 新增或修改特种作业
     */
    public void addOrChangeSpecialWork(String work_detail, String apply_department, String proposer, String apply_date,
                                       String apply_work_date, String safety_guardian, String pk_datadictionary, String pk_safetyduty,
                                       String work_reason, String work_department, String principal, List<JobPersonBean> work_person,
                                       List<String> filePaths, List<String> picturePaths, List<String> videoPaths,
                                       String pk_specialwork, String pk_project, List<String> messagePushPerson) {

        // Creates a record when pk_specialwork is empty and edits that record otherwise. The same
        // parameter later picks the success text.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_ADD_OR_CHANGE_SPECIAL_WORK);
        MultipartBody body = new MultipartBody();

        // These core fields are added unconditionally and are sent even when empty, unlike the
        // optional parts further down.
        body.addPart(new StringPart("AccountCode", App.getMyApplication().getAccountCode()));
        body.addPart(new StringPart("UserID", App.getMyApplication().getUserId_2()));

        body.addPart(new StringPart("pk_project", pk_project));
        body.addPart(new StringPart("pk_datadictionary", pk_datadictionary));

        body.addPart(new StringPart("apply_department", apply_department));
        body.addPart(new StringPart("proposer", proposer));
        body.addPart(new StringPart("apply_date", apply_date));
        body.addPart(new StringPart("apply_work_date", apply_work_date));

        body.addPart(new StringPart("work_reason", work_reason));
        body.addPart(new StringPart("work_detail", work_detail));

        body.addPart(new StringPart("safety_guardian", safety_guardian));
        body.addPart(new StringPart("pk_safetyduty", pk_safetyduty));

        body.addPart(new StringPart("work_department", work_department));
        body.addPart(new StringPart("principal", principal));

        // Only an existing key is sent, so for a new record the server sees no pk_specialwork.
        if(!TextUtils.isEmpty(pk_specialwork)){
            body.addPart(new StringPart("pk_specialwork", pk_specialwork));
        }


        // Collects one name per attachment, in the order pictures, then documents, then videos.
        // The names are sent as billdoc_name alongside the file parts.
        StringBuffer stringBuffer = new StringBuffer();

        if (picturePaths != null && picturePaths.size() > 0) {
            for (String filePath : picturePaths) {
                // Pictures are compressed first, so the recorded name is that of the file
                // imageCompressor returns, not of the original path.
                File file = ImageCacheUtils.imageCompressor(App.mContext, filePath);
                try {
                    String realName = file.getName();
                    InputStreamPart part = new InputStreamPart("pic", new FileInputStream(file), realName, "image/jpeg");
                    body.addPart(part);
                    stringBuffer.append(realName).append(",");
                } catch (FileNotFoundException e) {
                    // When the file cannot be opened, the raw path is recorded instead and no part
                    // is added. billdoc_name can therefore list entries that have no matching
                    // upload.
                    stringBuffer.append(filePath).append(",");
                }
            }
        }

        if (filePaths != null && filePaths.size() > 0) {
            for (String filePath : filePaths) {
                File file = new File(filePath);
                try {
                    // Documents are sent uncompressed under the key file. Their MIME type is
                    // chosen by FileFormatUtils from the file name.
                    body.addPart(new InputStreamPart("file", new FileInputStream(file), file.getName(), FileFormatUtils.getFileFormat(file.getName())));
                    stringBuffer.append(file.getName()).append(",");
                } catch (FileNotFoundException e) {
                    stringBuffer.append(filePath).append(",");
                }
            }
        }

        if (videoPaths != null && videoPaths.size() > 0) {
            for (String videoPath : videoPaths) {
                File file = new File(videoPath);
                try {
                    String realName = file.getName();
                    // Videos are streamed unchanged under the key video and always labelled
                    // video/mp4, whatever the file's extension.
                    InputStreamPart part = new InputStreamPart("video", new FileInputStream(file), realName, "video/mp4");
                    body.addPart(part);
                    stringBuffer.append(realName).append(",");
                } catch (FileNotFoundException e) {
                    stringBuffer.append(videoPath).append(",");
                }
            }
        }

        // Drops the trailing comma the loops leave behind. Example: picture a.jpg compressed to
        // c.jpg, document /x/d.pdf present and video /x/v.mp4 missing leave c.jpg,d.pdf,/x/v.mp4
        // plus a final comma, which the substring removes. With no attachments the buffer stays
        // empty and billdoc_name is not sent at all.
        String files = stringBuffer.toString();
        if (!TextUtils.isEmpty(files)) {
            files = files.substring(0, files.length() - 1);
            body.addPart(new StringPart("billdoc_name", files));
        }



        // Work persons go as one JSON array that Gson builds from the JobPersonBean list. A null
        // or empty list sends no work_person key.
        if (work_person != null && work_person.size() > 0) {
            String changePerson_json = GsonUtils.getGsson().toJson(work_person);
            body.addPart(new StringPart("work_person", changePerson_json));
        }


        // Push recipients are a list of strings serialised to a JSON array; u1 and u2 become
        // ["u1","u2"]. The key is omitted when the list is null or empty.
        if (messagePushPerson != null && messagePushPerson.size() > 0) {
            String pushPerson_json = GsonUtils.getGsson().toJson(messagePushPerson);
            body.addPart(new StringPart("messagePushPerson", pushPerson_json));
        }



        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    setChanged();
                    // Reads the captured pk_specialwork parameter, so that parameter must stay
                    // effectively final. The same emptiness test that omitted the key above now
                    // chooses between the add and edit success messages.
                    if (TextUtils.isEmpty(pk_specialwork)) { //新增成功
                        notifyObservers("新增成功");
                    } else {  //修改成功
                        notifyObservers("修改成功");
                    }
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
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

        LiteHttpManager.getInstance().executeAsync(request);
    }


    /**
     * 查询作业内容通知人
     *
     * @param pk_project
     * @param pk_datadictionary
     */
    public void queryContingencyPlan(String pk_project, String pk_datadictionary) {

        // Whatever the method name says, this posts project and data dictionary keys to the
        // EHS_YPEAUDITOR endpoint and parses the result as NotificationPersonBean, the
        // notification persons for that work content.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_YPEAUDITOR);

        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId = myApplication.getUserId_2();

        LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new NameValuePair("UserId", userId));
        pairs.add(new NameValuePair("AccountCode", accountCode));
        // Both filters are optional here and are left out when empty, unlike the list query, which
        // always sends pk_project.
        if (!TextUtils.isEmpty(pk_project)) {
            pairs.add(new NameValuePair("pk_project", pk_project));
        }

        if (!TextUtils.isEmpty(pk_datadictionary)) {
            pairs.add(new NameValuePair("pk_datadictionary", pk_datadictionary));
        }

        UrlEncodedFormBody body = new UrlEncodedFormBody(pairs);
        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The raw response body is logged at error level before it is parsed.
                Log.e(TAG, "onSuccess=" + s);

                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String result = code.result;
                    NotificationPersonBean bean = GsonUtils.getGsson().fromJson(result, NotificationPersonBean.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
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
                // The failure is logged only after observers have already been notified.
                Log.i("", "onFailure=" + e.getMessage());
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 查询作业类型
     */
    public void queryspecialworktype() {

        // An identity-only query like getSpecialTypes, but sent to EHS_SPECIALWORKTYPE and parsed
        // into SpecialworktypeBean, so observers receive a different payload type.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_SPECIALWORKTYPE);

        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId = myApplication.getUserId_2();

        LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new NameValuePair("UserId", userId));
        pairs.add(new NameValuePair("AccountCode", accountCode));

        UrlEncodedFormBody body = new UrlEncodedFormBody(pairs);
        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e(TAG, "onSuccess=" + s);

                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String result = code.result;
                    SpecialworktypeBean bean = GsonUtils.getGsson().fromJson(result, SpecialworktypeBean.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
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
                Log.i("", "onFailure=" + e.getMessage());
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 查询安全责任
     */
    public void querysafetyduty(String pk_project) {

        // Looks up safety duty entries, optionally narrowed to one project. Success delivers a
        // SafetydutyBean to observers.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_SAFETYDUTY);

        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId = myApplication.getUserId_2();

        LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new NameValuePair("UserId", userId));
        pairs.add(new NameValuePair("AccountCode", accountCode));
        if (!TextUtils.isEmpty(pk_project)) {
            pairs.add(new NameValuePair("pk_project", pk_project));
        }

        UrlEncodedFormBody body = new UrlEncodedFormBody(pairs);
        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e(TAG, "onSuccess=" + s);

                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String result = code.result;
                    SafetydutyBean bean = GsonUtils.getGsson().fromJson(result, SafetydutyBean.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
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
                Log.i("", "onFailure=" + e.getMessage());
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }


    /**
     * 特种作业详情搜索
     */
    public void querySpecialWorkDetail(String pk_specialwork) {

        // Fetches one record's detail as a SpecialWorkDetailBean. An empty pk_specialwork is
        // simply not sent, so the request still goes out without a key and the server's reply
        // decides what observers receive.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_SPECIALWORK_DETAIL);

        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId = myApplication.getUserId_2();

        LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new NameValuePair("UserId", userId));
        pairs.add(new NameValuePair("AccountCode", accountCode));
        if (!TextUtils.isEmpty(pk_specialwork)) {
            pairs.add(new NameValuePair("pk_specialwork", pk_specialwork));
        }

        UrlEncodedFormBody body = new UrlEncodedFormBody(pairs);
        request.setHttpBody(body);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e(TAG, "onSuccess=" + s);

                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    String result = code.result;
                    SpecialWorkDetailBean bean = GsonUtils.getGsson().fromJson(result, SpecialWorkDetailBean.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (code.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "网络请求失败!" : code.mErrorMsg);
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
                Log.i("", "onFailure=" + e.getMessage());
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }


}
