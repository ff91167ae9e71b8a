/*
 * Reads work order types: the parent types for a project and source, then the child tree under one
 * parent id. Both go through ObservableUtil.dataOrErrorOnUi, so callers get the WorkTypeBean or
 * the list itself rather than an HttpResult.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryWorkTypeModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    /**
     * 查询父级工单类型
     * @return
     */
    public Observable<WorkTypeBean> queryWorkTypeParentForWork(String projectId, String source) {

        Map<String, String> urlMap = new HashMap<>();
        // projectId and source are put without empty checks, so a null argument stays in the map
        // as a null value.
        urlMap.put("projectId", projectId);
        urlMap.put("source", source);
        return ObservableUtil.dataOrErrorOnUi(saasService.queryWorkTypeParentForWork(urlMap));
    }


    /**
     * 根据父级类型获取下级工单类型（树形结构数据）
     * @param parentId
     * @return
     */
    public Observable<List<WorkTypeTreeBean>> queryWorkTypeTree(String parentId) {

        // Only the parent id is passed; the result is a tree list, not a flat one.
        return ObservableUtil.dataOrErrorOnUi(saasService.queryWorkTypeTree(parentId));
    }
}
