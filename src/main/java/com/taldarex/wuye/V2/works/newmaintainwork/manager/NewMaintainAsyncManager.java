/*
 * Syncs maintenance task bills from the server into the local LitePal database and tells observers
 * when the sync ends. request posts the bill keys together with the current user id and account
 * code. A successful response is parsed and handed to a background thread, where save rewrites the
 * stored key list and stores the nested work details, equipment items, item details and task
 * items, then notifies observers with no argument. Error paths notify with a message string
 * instead, so an observer tells success from failure by whether the argument is null or a String.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainAsyncBean;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainDpkBean;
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

public class NewMaintainAsyncManager extends Observable {
    /**
     * Created lazily by getInstance; the synchronized accessor keeps two callers from building
     * separate instances, which would split observers between them.
     */
    private static NewMaintainAsyncManager newMaintainPoolManager;
    private String TAG = this.getClass().getSimpleName();

    private NewMaintainAsyncManager() {

    }

    public static synchronized NewMaintainAsyncManager getInstance() {
        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainAsyncManager();
        }
        return newMaintainPoolManager;
    }

    /**
     * Returns at once; the outcome reaches observers later through the listener. pkMaintaskbills
     * is sent unchanged in its form field.
     */
    public void request(String pkMaintaskbills) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/maintaskbillsync");
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        pairs.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        pairs.add(new NameValuePair("pk_maintaskbills", pkMaintaskbills));
        Log.i(TAG, "requestProjectList: " + pkMaintaskbills + "  " + App.getMyApplication().getUserId_2() + "  " + App.getMyApplication().getAccountCode());
        request.setHttpBody(new UrlEncodedFormBody(pairs));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(final String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i(TAG, "onSuccess: " + data);
                ResponseDataCode dataCode = new ResponseDataCode(data);
                // Only state code 0 parses result; code 4 forwards the server's error message,
                // falling back to a fixed failure text when it is empty, and any other code sends
                // a generic error text.
                if (dataCode.mStateCode == 0) {
                    final MaintainAsyncBean maintainAsyncBean = GsonUtils.getGsson().fromJson(dataCode.result, MaintainAsyncBean.class);

                    // Database writes run on a new thread, so observers of a successful sync are
                    // called on that thread; setChanged must come before notifyObservers or
                    // Observable delivers nothing.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            save(maintainAsyncBean);
                            setChanged();
                            notifyObservers();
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
     * Clears every stored MaintainDpkBean row before writing the new keys, so the table holds only
     * the latest sync's keys, and a null or empty dpks leaves it empty; rows of the other tables
     * are not deleted here.
     */
    private void save(MaintainAsyncBean maintainAsyncBean) {
        LitePal.deleteAll(MaintainDpkBean.class);
        List<String> dpkBeens = maintainAsyncBean.dpks;
        List<MaintainDpkBean> dpkBeenList = new ArrayList<>();
        if (dpkBeens != null && dpkBeens.size() > 0) {
            for (String s : dpkBeens) {
                MaintainDpkBean maintainDpkBean = new MaintainDpkBean();
                maintainDpkBean.setPk(s);
                dpkBeenList.add(maintainDpkBean);
            }
            LitePal.saveAll(dpkBeenList);
        }

        // Flattens three nesting levels into lists so each level is saved in one batch; e.g. 2
        // work details with 3 equipment items each, every item holding 2 details, give 6 items and
        // 12 details.
        List<MaintainWorkDetail> maintainWorkDetails = maintainAsyncBean.datas;
        List<MaintainEquipItemBean> equipItemBeens = new ArrayList<>();
        List<MaintainEquipItemDetail> equipItemDetails = new ArrayList<>();
        // Raw list because task items are only reached through getTaskitem and never typed here.
        List taskItemBeen = new ArrayList<>();
        if (maintainWorkDetails != null && maintainWorkDetails.size() > 0) {
            for (MaintainWorkDetail maintainWorkDetail : maintainWorkDetails) {
                if (maintainWorkDetail.getEquipItemBeens() != null) {
                    equipItemBeens.addAll(maintainWorkDetail.getEquipItemBeens());
                }
            }

            for (MaintainEquipItemBean equipItemBean : equipItemBeens) {
                if (equipItemBean.getDetailts() != null) {
                    equipItemDetails.addAll(equipItemBean.getDetailts());
                }
            }

            for (MaintainEquipItemDetail equipItemDetail : equipItemDetails) {
                if (equipItemDetail.getTaskitem() != null) {
                    taskItemBeen.addAll(equipItemDetail.getTaskitem());
                }
            }
            // Saved parent level first, then each child level; if datas is null or empty nothing
            // past the key list is written.
            LitePal.saveAll(maintainWorkDetails);
            LitePal.saveAll(equipItemBeens);
            LitePal.saveAll(equipItemDetails);
            LitePal.saveAll(taskItemBeen);
        }
    }
}
