/*
 * Builds query maps for house tree and project lookups and hands them to SaasService. A parameter
 * is added only when TextUtils.isEmpty is false, so a null or empty argument leaves its key out.
 * houseTree, multipleHouseTree and userPro go through ObservableUtil.ui, while userProject and
 * searchHouse return the service Observable directly.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import android.text.TextUtils;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseTreeModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    /**
     * 楼盘树
     * @param id
     * @param type
     * @return
     */
    public Observable<HttpResult<List<HouseTreeBean>>> houseTree(String id, String type) {

        // Example: houseTree("12", "") puts only id=12, because the empty type is skipped.
        // houseTree(null, null) sends an empty map.
        Map<String, String> urlMap = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            urlMap.put("id", id);
        }
        if (!TextUtils.isEmpty(type)) {
            urlMap.put("type", type);
        }

        return ObservableUtil.ui(saasService.houseTree(urlMap));
    }

    /**
     * 工程楼盘树
     * @param id
     * @param type
     * @param resourceType
     * @return
     */
    public Observable<HttpResult<List<HouseTreeBean>>> multipleHouseTree(String id, String type, String resourceType) {

        Map<String, String> urlMap = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            urlMap.put("id", id);
        }
        if (!TextUtils.isEmpty(type)) {
            urlMap.put("type", type);
        }
        if (!TextUtils.isEmpty(resourceType)) {
            // resourceType is the only key added beyond those of houseTree.
            urlMap.put("resourceType", resourceType);
        }

        return ObservableUtil.ui(saasService.multipleHouseTree(urlMap));
    }


    public Observable<HttpResult<List<HouseTreeBean>>> userPro(String id, String businessType) {

        Map<String, String> urlMap = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            // The keys here are x and y, not id and businessType; the argument names do not become
            // the query keys.
            urlMap.put("x", id);
        }
        if (!TextUtils.isEmpty(businessType)) {
            urlMap.put("y", businessType);
        }
        return ObservableUtil.ui(saasService.userPro(urlMap));
    }

    public Observable<HttpResult<List<HouseTreeBean>>> userProject(String x, String y) {

        Map<String, String> urlMap = new HashMap<>();
        if (!TextUtils.isEmpty(x)) {
            urlMap.put("x", x);
        }
        if (!TextUtils.isEmpty(y)) {
            urlMap.put("y", y);
        }
        // Calls the same userPro endpoint with the same keys as userPro above, but returns the
        // service Observable without ObservableUtil.ui, so that wrapper's handling does not apply.
        return saasService.userPro(urlMap);
    }


    /**
     * 查询楼盘，判断本房屋是否存在
     */
    public Observable<HttpResult<List<HouseTreeBean>>> searchHouse(String projectId,
                                                                   String businessType,
                                                                   String houseCode) {
        Map<String, String> urlMap = new HashMap<>();
        if (!TextUtils.isEmpty(projectId)) {
            urlMap.put("projectId", projectId);
        }
        if (!TextUtils.isEmpty(businessType)) {
            // businessType is sent under the key resourceType, and houseCode under searchText.
            urlMap.put("resourceType", businessType);
        }
        if (!TextUtils.isEmpty(houseCode)) {
            urlMap.put("searchText", houseCode);
        }
        // Also returned without ObservableUtil.ui.
        return saasService.searchHouse(urlMap);
    }

}
