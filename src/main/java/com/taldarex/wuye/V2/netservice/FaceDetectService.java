package com.taldarex.wuye.V2.netservice;

import com.taldarex.wuye.V2.faceDetect.bean.AddFaceResult;
import com.taldarex.wuye.V2.faceDetect.bean.FaceDataResult;
import com.taldarex.wuye.V2.faceDetect.bean.FaceDetectToken;
import com.taldarex.wuye.V2.faceDetect.bean.FaceMatchResult;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 人脸识别接口(netType 3)，应答即数据本身，失败时error_code不为0
 */
public interface FaceDetectService {

    /**
     * 获取access_token
     */
    @POST("oauth/token")
    Observable<FaceDetectToken> getToken(@QueryMap Map<String, String> map);

    /**
     * 注册人脸
     */
    @POST("faceset/user/add")
    Observable<AddFaceResult> addFace(@Query("access_token") String accessToken, @Body RequestBody body);

    /**
     * 用户的人脸列表
     */
    @POST("faceset/face/getlist")
    Observable<FaceDataResult> getFaceList(@Query("access_token") String accessToken, @Body RequestBody body);

    /**
     * 人脸比对
     */
    @POST("match")
    Observable<FaceMatchResult> matchFace(@Query("access_token") String accessToken, @Body RequestBody body);
}
