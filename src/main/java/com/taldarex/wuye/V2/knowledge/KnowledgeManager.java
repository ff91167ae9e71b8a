/*
 * Sends three form-encoded POST requests: a paged knowledge search, one entry's detail, and the
 * category list. Every outcome is broadcast to the observers of one shared instance. Each request
 * carries the user id and account code from the application, and each reply is unwrapped by
 * ResponseDataCode. State 0 is parsed with Gson into a bean, state 4 becomes the server's message
 * or a fallback text, any other state becomes a generic error string, and a transport failure
 * becomes the taldarex_net_fail string. All three requests push to the same observer set, so an
 * observer may receive a KnowledgeItemBean, KnowledgeDetail, List of KnowledgeType or String from
 * any request and must tell them apart by type.
 */
package com.taldarex.wuye.V2.knowledge;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

public class KnowledgeManager extends Observable {

    /**
     * The instance is created only when getInstance first touches this holder class, and JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    private static class KnowledgeViewHolder{
        private static final KnowledgeManager mInstance = new KnowledgeManager();
    }

    public static KnowledgeManager getInstance(){
        return KnowledgeViewHolder.mInstance;
    }

    /**
     * 专业知识库查询列表
     * @param page
     * @param pageSize
     * @param question  关键字（问题模糊查询）
     * @param pk_type 所属类别（知识库类别）
     * @param pk_project 项目主键【必填】
     */
    public void requestList(int page,int pageSize,String question,String pk_type,String pk_project){
        StringRequest request = new StringRequest(ApiContant.getPmAddress()+ ApiContant.Query_SPECIAL__Knowledge_LIST);//url
        String code = App.getMyApplication().getAccountCode();//账套
        String userId = App.getMyApplication().getUserId_2(); //用户主键
        //封装请求参数
        LinkedList<NameValuePair> list = new LinkedList<>();
        list.add(new NameValuePair("UserId",userId));
        list.add(new NameValuePair("AccountCode",code));
        list.add(new NameValuePair("pk_project",pk_project));
        // Optional filters are left out of the body rather than sent empty. For example, page 1,
        // pageSize 10, a null pk_type and an empty question give only the fields UserId,
        // AccountCode, pk_project, page=1 and pageSize=10.
        if (!TextUtils.isEmpty(pk_type)){
            list.add(new NameValuePair("pk_type",pk_type));
        }
        if (!TextUtils.isEmpty(question)){
            list.add(new NameValuePair("question",question));
        }
        list.add(new NameValuePair("page",""+page));
        list.add(new NameValuePair("pageSize",""+pageSize));
        request.setHttpBody(new UrlEncodedFormBody(list));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode mCode = new ResponseDataCode(s);
                if (mCode.mStateCode==0){
                    String json = mCode.result;
                    KnowledgeItemBean itemBean = GsonUtils.getGsson().fromJson(json, KnowledgeItemBean.class);
                    // setChanged must come before notifyObservers on every branch, because
                    // java.util.Observable skips the notification when the changed flag is not
                    // set; notifyObservers clears the flag again afterwards.
                    setChanged();notifyObservers(itemBean);
                }else if (mCode.mStateCode == 4){
                    // State 4 forwards the server's mErrorMsg, falling back to a fixed failure
                    // text when that message is empty.
                    setChanged();notifyObservers(TextUtils.isEmpty(mCode.mErrorMsg)?"网络请求失败!":mCode.mErrorMsg);
                }else{
                    setChanged();notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Failures at the HTTP level, as opposed to non-zero state codes, report the
                // taldarex_net_fail string from the app resources.
                setChanged();notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        // The call returns at once, and results reach observers only through the listener above,
        // so callers must register as observers before calling.
        LiteHttpManager.getInstance().executeAsync(request);
    }
    /**
     * 知识库详情查询
     * @param pkKnow
     */
    public void requestKnowledgeDetail(String pkKnow){
        StringRequest request = new StringRequest(ApiContant.getPmAddress()+ ApiContant.Query_Knowledge_Detail);//url
        String code = App.getMyApplication().getAccountCode();//账套
        String userId = App.getMyApplication().getUserId_2(); //用户主键
        //封装请求参数
        LinkedList<NameValuePair> list = new LinkedList<>();
        list.add(new NameValuePair("UserId",userId));
        list.add(new NameValuePair("AccountCode",code));
        list.add(new NameValuePair("pk_knowledge",pkKnow));
        request.setHttpBody(new UrlEncodedFormBody(list));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // This local shadows the outer String code that holds the account code; inside the
                // listener, code names the parsed response.
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0){
                    String json = code.result;
                    KnowledgeDetail detail = GsonUtils.getGsson().fromJson(json, KnowledgeDetail.class);
                    setChanged();notifyObservers(detail);
                }else if (code.mStateCode == 4){
                    setChanged();notifyObservers(TextUtils.isEmpty(code.mErrorMsg)?"网络请求失败!":code.mErrorMsg);
                }else{
                    setChanged();notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 获取知识库类别
     *
     */
    public void requestKnowledgeType(){
        StringRequest request = new StringRequest(ApiContant.getPmAddress()+ ApiContant.Query_Knowledge_type);//url
        String code = App.getMyApplication().getAccountCode();//账套
        String userId = App.getMyApplication().getUserId_2(); //用户主键
        //封装请求参数
        LinkedList<NameValuePair> list = new LinkedList<>();
        // The user key is posted here under the name UserID, spelled differently from the UserId
        // used by the other two requests.
        list.add(new NameValuePair("UserID",userId));
        list.add(new NameValuePair("AccountCode",code));
        request.setHttpBody(new UrlEncodedFormBody(list));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0){
                    String json = code.result;
                    // An anonymous TypeToken subclass keeps the full List<KnowledgeType> type,
                    // which Gson needs because List.class alone would not tell it the element
                    // type.
                    Type type = new TypeToken<List<KnowledgeType>>(){}.getType();
                    List<KnowledgeType> list = GsonUtils.getGsson().fromJson(json, type);
                    setChanged();notifyObservers(list);
                }else if (code.mStateCode == 4){
                    setChanged();notifyObservers(TextUtils.isEmpty(code.mErrorMsg)?"网络请求失败!":code.mErrorMsg);
                }else{
                    setChanged();notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                setChanged();notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }


}
