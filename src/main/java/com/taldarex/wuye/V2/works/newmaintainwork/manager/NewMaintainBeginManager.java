/*
 * Starts work on one equipment entry of a maintenance bill on the server and stores the returned
 * equipment items, their details and task items locally. request posts the entry key; on success
 * the whole response body is parsed and a background thread writes it, either under a given work
 * detail (save, then setSaveDataItem) or by matching each item to a stored work detail
 * (setSaveItem). Both write paths end by notifying observers with no argument, while server or
 * network errors notify with a message string. Parent lookups filter by the current user's id.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipBeginInfo;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipItemBean;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipItemDetail;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainWorkDetail;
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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

import org.litepal.LitePal;

public class NewMaintainBeginManager extends Observable {
    private static NewMaintainBeginManager newMaintainPoolManager;
    private String TAG = this.getClass().getSimpleName();

    private NewMaintainBeginManager() {

    }

    public static synchronized NewMaintainBeginManager getInstance() {
        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainBeginManager();
        }
        return newMaintainPoolManager;
    }

    /**
     * maintainWorkDetail may be null and decides which write path runs; it is final so the
     * background thread can read it.
     */
    public void request(String pkMaintaskbillequi, final MaintainWorkDetail maintainWorkDetail) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/startmaintaskbillequi");
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        pairs.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        pairs.add(new NameValuePair("pk_maintaskbillequi", pkMaintaskbillequi));
        request.setHttpBody(new UrlEncodedFormBody(pairs));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(final String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i(TAG, "onSuccess: " + data);
                ResponseDataCode dataCode = new ResponseDataCode(data);
                // State code 0 means success; code 4 forwards the server message or a fixed
                // fallback, and other codes send a generic error text.
                if (dataCode.mStateCode == 0) {
                    // Parses the whole body rather than the result field, so
                    // MaintainEquipBeginInfo maps the top-level JSON.
                    final MaintainEquipBeginInfo equipItemInfo = GsonUtils.getGsson().fromJson(data, MaintainEquipBeginInfo.class);
                    // Writes happen off the HTTP callback, so observers of a successful start run
                    // on this new thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(maintainWorkDetail == null){
                                setSaveItem(equipItemInfo);
                            }else {
                                save(equipItemInfo, maintainWorkDetail);
                            }
                        }
                    }).start();
                } else if (dataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(dataCode.mErrorMsg) ? "网络请求失败!" : dataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Looks for a stored work detail with the same bill key and current user; if one exists its id
     * is reused, otherwise the passed detail is saved first so LitePal assigns an id. Either way
     * the items link to a single row and no second work detail is stored for that bill and user.
     */
    private void save(MaintainEquipBeginInfo equipItemInfo, MaintainWorkDetail maintainWorkDetail) {
        String pk_maintaskbill = maintainWorkDetail.getPk_maintaskbill();
        Log.i(TAG, "save: " + pk_maintaskbill);
        List<MaintainWorkDetail> maintainWorkDetails = LitePal.where("pk_maintaskbill = ? and userid = ?", pk_maintaskbill, App.getMyApplication().getUserId_2()).find(MaintainWorkDetail.class);
        if (maintainWorkDetails != null && maintainWorkDetails.size() > 0) {
            setSaveDataItem(maintainWorkDetails.get(0).getId(), equipItemInfo);
        } else {
            maintainWorkDetail.save();
            int id = maintainWorkDetail.getId();
            setSaveDataItem(id, equipItemInfo);
        }
    }

    /**
     * Sets maintainworkdetail_id on every item before saving, which is their link back to the
     * parent work detail. Details and task items are gathered from the items and saved parent
     * level first. Observers are notified even when the item list is null or empty, so the caller
     * always hears an end.
     */
    private void setSaveDataItem(int maintainworkdetail_id, MaintainEquipBeginInfo equipItemInfo) {
        List<MaintainEquipItemBean> equipItemBeens = equipItemInfo.equipItemBeans;
        List<MaintainEquipItemDetail> equipItemDetails = new ArrayList<>();
        List taskItemBeen = new ArrayList<>();
        if (equipItemBeens != null && equipItemBeens.size() > 0) {
            for (MaintainEquipItemBean equipItemBean : equipItemBeens) {
                equipItemBean.setMaintainworkdetail_id(maintainworkdetail_id);
                if (equipItemBean.getDetailts() != null) {
                    equipItemDetails.addAll(equipItemBean.getDetailts());
                }
            }

            for (MaintainEquipItemDetail equipItemDetail : equipItemDetails) {
                taskItemBeen.addAll(equipItemDetail.getTaskitem());
            }
            LitePal.saveAll(equipItemBeens);
            LitePal.saveAll(equipItemDetails);
            LitePal.saveAll(taskItemBeen);
        }
        setChanged();
        notifyObservers();
    }

    /**
     * Used when no work detail was passed: each item's own pk_maintaskbill picks its parent among
     * rows stored for the current user. Items without a stored parent are skipped along with their
     * details and task items; e.g. of 3 items where only 2 bills are stored locally, just 2 items
     * and their details are saved.
     */
    private void setSaveItem(MaintainEquipBeginInfo maintainEquipBeginInfo) {
        List<MaintainEquipItemBean> equipItemBeanList = maintainEquipBeginInfo.equipItemBeans;
        List<MaintainEquipItemDetail> equipItemDetails = new ArrayList<>();
        List maintainTaskItemBeen = new ArrayList<>();
        List<MaintainEquipItemBean> itemBeanList = new ArrayList<>();
        if(equipItemBeanList != null && equipItemBeanList.size() > 0){
            for(MaintainEquipItemBean maintainEquipItemBean : equipItemBeanList){
                // findFirst yields null when nothing matches, which is the skip case below.
                MaintainWorkDetail maintainWorkDetail = LitePal.where("pk_maintaskbill = ? and userid = ?", maintainEquipItemBean.getPk_maintaskbill(),App.getMyApplication().getUserId_2()).findFirst(MaintainWorkDetail.class);
                if(maintainWorkDetail != null){
                    maintainEquipItemBean.setMaintainworkdetail_id(maintainWorkDetail.getId());
                    itemBeanList.add(maintainEquipItemBean);
                    if (maintainEquipItemBean.getDetailts() != null) {
                        equipItemDetails.addAll(maintainEquipItemBean.getDetailts());
                    }
                }
            }
            for(MaintainEquipItemDetail equipItemDetail : equipItemDetails){
                maintainTaskItemBeen.addAll(equipItemDetail.getTaskitem());
            }
            LitePal.saveAll(itemBeanList);
            LitePal.saveAll(equipItemDetails);
            LitePal.saveAll(maintainTaskItemBeen);
        }
        setChanged();
        notifyObservers();
    }
}
