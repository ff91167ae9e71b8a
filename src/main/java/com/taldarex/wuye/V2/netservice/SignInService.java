package com.taldarex.wuye.V2.netservice;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 登录和上班签到
 */
public interface SignInService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("userauth/login/app")
    Observable<HttpResult<LoginInfoBean>> loginRequest(@Header("clientAppId") String clientAppId, @FieldMap Map<String, String> map);

    /**
     * 是否已签到
     */
    @FormUrlEncoded
    @POST("staffmng/duty/sign/status")
    Observable<HttpResult<Boolean>> getSignStatus(@Field("userId") String userId);

    /**
     * 签到/签退，type为SIGN_IN或SIGN_OUT
     */
    @FormUrlEncoded
    @POST("staffmng/duty/sign/signIn")
    Observable<HttpResult<String>> signIn(@FieldMap Map<String, String> map);
}
