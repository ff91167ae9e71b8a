/*
 * Sends vehicle entry and exit record requests (a paged list, a new record and a detail query) as
 * asynchronous form-encoded POSTs and reports each outcome to the observers of one shared
 * instance. Each public method sends the same AccountCode and UserId pair taken from the
 * application and then adds its own fields. It attaches a listener that turns the parsed status
 * into exactly one notifyObservers call. Observers get a RecordCarOutInfo on a successful list or
 * detail query and a String in every other case, including a successful create, so they must check
 * the argument's type. All three requests report through the same instance, so each observer sees
 * the results of every caller.
 */
package com.taldarex.wuye.V2.recordCar;

import android.text.TextUtils;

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

import java.util.LinkedList;
import java.util.Observable;

public class RecordCarManager extends Observable {

    /**
     * Returns the one instance held by the nested holder class. The JVM creates it when
     * RecordCarManagerHolder is first loaded, which happens on the first call here, and class
     * initialization makes sure it is created only once even with concurrent callers.
     */
    public static RecordCarManager getInstance(){
        return RecordCarManagerHolder.mInstance ;
    }
    private static class RecordCarManagerHolder{
        private static final RecordCarManager mInstance = new RecordCarManager() ;
    }

    /**
     * 分页查询车辆进出记录列表
     */
    public void getRecordCarList(int pageNo , int pageCount){
        // Asks for page pageNo holding pageCount records. Both numbers are sent as decimal text,
        // so pageNo 2 and pageCount 20 become currenpage=2 and pageSize=20 in the form body. No
        // range check is made on either value here.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() +
                "LsInterfaceServer/vehicle/queryvehiclelistaction") ;
        LinkedList<NameValuePair>data = new LinkedList<>() ;
        data.add(new NameValuePair("AccountCode",App.getMyApplication().getAccountCode())) ;
        data.add(new NameValuePair("UserId",App.getMyApplication().getUserId_2())) ;
        data.add(new NameValuePair("currenpage",pageNo+"")) ;
        data.add(new NameValuePair("pageSize",pageCount+"")) ;
        request.setHttpBody(new UrlEncodedFormBody(data)) ;
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // ResponseDataCode parses the raw body. On status 0 its result field is decoded
                // into RecordCarOutInfo. On status 4 the server's message is passed on, or a fixed
                // fallback text if that message is empty. Any other status gets a fixed generic
                // error text.
                ResponseDataCode responseDataCode = new ResponseDataCode(s) ;
                if(responseDataCode.mStateCode == 0){
                    RecordCarOutInfo recordCarOutInfo = GsonUtils.getGsson().fromJson(
                            responseDataCode.result, RecordCarOutInfo.class) ;
                    // setChanged must come right before notifyObservers, because Observable sends
                    // nothing while the changed flag is unset and clears the flag after each
                    // delivery.
                    setChanged();
                    notifyObservers(recordCarOutInfo);
                }else if(responseDataCode.mStateCode == 4){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg)?"网络请求失败!":responseDataCode.mErrorMsg);
                }else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure is passed on as the exception's toString text, so observers
                // get the same String type they get for server-side errors.
                setChanged();
                notifyObservers(e.toString());
            }
        });
        // executeAsync returns at once and the result arrives later through the listener above. An
        // observer added after that notification has been sent misses it.
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 创建车辆进出记录
     */
    public void createCarRecord(String licencePlate,String startDatetime,String carBrand, String num,String memo){
        StringRequest request = new StringRequest(ApiContant.getPmAddress() +
                "LsInterfaceServer/vehicle/addvehiclerecord") ;
        LinkedList<NameValuePair> data = new LinkedList<>() ;
        data.add(new NameValuePair("AccountCode",App.getMyApplication().getAccountCode())) ;
        data.add(new NameValuePair("UserId",App.getMyApplication().getUserId_2())) ;
        data.add(new NameValuePair("licence_plate",licencePlate)) ;
        data.add(new NameValuePair("startdatetime",startDatetime)) ;
        // Licence plate and start time are always sent. Brand, num and memo are added only when
        // they are non-null and non-empty, so a blank memo, for example, leaves the memo field out
        // of the body instead of sending an empty value.
        if (!TextUtils.isEmpty(carBrand)){
            data.add(new NameValuePair("car_brand",carBrand)) ;
        }
        if(!TextUtils.isEmpty(num)){
            data.add(new NameValuePair("num",num)) ;
        }
        if(!TextUtils.isEmpty(memo)){
            data.add(new NameValuePair("memo",memo)) ;
        }
        request.setHttpBody(new UrlEncodedFormBody(data)) ;
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode responseDataCode = new ResponseDataCode(s) ;
                // A successful create decodes no data. Observers get the fixed text "提交成功", a
                // String like every error text, so they must compare its content to tell success
                // from failure.
                if(responseDataCode.mStateCode == 0){
                   setChanged();
                   notifyObservers("提交成功");
                }else if(responseDataCode.mStateCode == 4){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg)?"网络请求失败!":responseDataCode.mErrorMsg);
                }else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(e.toString());
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 查看车辆进出记录
     */
    public void getRecordCarDetailList(String pkVehicle){
        // Fetches one record by its pk_vehicle key. The reply is decoded into the same
        // RecordCarOutInfo type as the paged list, so an observer that listens for both must keep
        // track of which request it made.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() +
                "LsInterfaceServer/vehicle/queryvehicledetailsaction") ;
        LinkedList<NameValuePair> data = new LinkedList<>() ;
        data.add(new NameValuePair("AccountCode",App.getMyApplication().getAccountCode())) ;
        data.add(new NameValuePair("UserId",App.getMyApplication().getUserId_2())) ;
        data.add(new NameValuePair("pk_vehicle",pkVehicle)) ;
        request.setHttpBody(new UrlEncodedFormBody(data)) ;
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseDataCode responseDataCode = new ResponseDataCode(s) ;
                if(responseDataCode.mStateCode == 0){
                    RecordCarOutInfo recordCarOutInfo = GsonUtils.getGsson().fromJson(
                            responseDataCode.result, RecordCarOutInfo.class) ;
                    setChanged();
                    notifyObservers(recordCarOutInfo);
                }else if(responseDataCode.mStateCode == 4){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg)?"网络请求失败!":responseDataCode.mErrorMsg);
                }else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(e.toString());
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
