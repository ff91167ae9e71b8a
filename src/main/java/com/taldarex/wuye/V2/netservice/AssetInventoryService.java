/*
 * Maps each asset-inventory action to a Retrofit POST whose reply is wrapped in HttpResult. The
 * action calls, such as scramble, start, allPass, empty and finish, return only a String payload,
 * while the query calls return beans or lists.
 */
package com.taldarex.wuye.V2.netservice;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryBean;
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryDetail;
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryNum;
import com.taldarex.wuye.V2.assetInventory.bean.AssetListBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Asset inventory bills (资产盘点) on the SaaS gateway: the bills of the user, their counts, grabbing
 * and starting a bill, its assets and their results, and finishing it.
 */
public interface AssetInventoryService {

    /**
     * Each map entry is sent as one form field; Retrofit rejects a null map, or a null key or
     * value.
     */
    @FormUrlEncoded
    @POST("inventory/asset/inventory/app/list")
    Observable<HttpResult<PagingBean<AssetInventoryBean>>> appList(@FieldMap Map<String, String> map);

    @POST("inventory/asset/inventory/app/billNum")
    Observable<HttpResult<AssetInventoryNum>> appBillNum();

    @FormUrlEncoded
    @POST("inventory/asset/inventory/scramble")
    Observable<HttpResult<String>> scrambleBill(@Field("id") String id);

    @FormUrlEncoded
    @POST("inventory/asset/inventory/start")
    Observable<HttpResult<String>> startBill(@Field("id") String id);

    @FormUrlEncoded
    @POST("inventory/asset/inventory/detail")
    Observable<HttpResult<AssetInventoryDetail>> detail(@Field("id") String id);

    /**
     * Returns a plain List rather than a PagingBean, so all assets arrive in one reply, unlike
     * appList.
     */
    @FormUrlEncoded
    @POST("inventory/asset/inventory/app/assetList")
    Observable<HttpResult<List<AssetListBean>>> appAssetList(@Field("id") String id);

    @FormUrlEncoded
    @POST("inventory/asset/inventory/asset")
    Observable<HttpResult<String>> assetInventory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("inventory/asset/inventory/allPass")
    Observable<HttpResult<String>> allPass(@Field("id") String id);

    @FormUrlEncoded
    @POST("inventory/asset/inventory/empty")
    Observable<HttpResult<String>> empty(@Field("id") String id);

    @FormUrlEncoded
    @POST("inventory/asset/inventory/finish")
    Observable<HttpResult<String>> inventoryFinish(@Field("id") String id, @Field("memo") String memo);

    /**
     * This is the only call here keyed by assetId instead of id.
     */
    @FormUrlEncoded
    @POST("inventory/asset/inventory/asset/fileDoc")
    Observable<HttpResult<List<FileDocBean>>> assetInventoryFileDoc(@Field("assetId") String assetId);
}
