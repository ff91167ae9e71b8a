/*
 * Loads the salary item entries for a dictionary type and passes them to observers through
 * java.util.Observable. Callers share one instance from getInstance and receive a List of
 * SalaryTenantBean, or any object the network callback forwards to onNotifyObservers. It posts
 * only the dictType form field and no user id.
 */
package com.taldarex.wuye.sas.mine.manager;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.sas.mine.bean.SalaryTenantBean;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.data.TypeToken;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

/**
 * 工资类型
 */

public class SalaryTenantManager extends Observable {

    /**
     * The nested holder is a separate class from the like-named one in SalaryRankingManager, so
     * this returns its own instance with its own observers.
     */
    public static SalaryTenantManager getInstance() {
        return SalaryRankingHolder.mInstance;
    }

    private static class SalaryRankingHolder {

        private static final SalaryTenantManager mInstance = new SalaryTenantManager();
    }

    /**
     * 获取工资item项
     *
     * @param dictType
     */
    public void requestLoadByTenant(String dictType) {
        String url = ApiContant.getStaffmngAddress() + "dictionary/loadByTenant";
        LinkedList<NameValuePair> nameValuePairs = new LinkedList<>();
        // Only the dictionary type is sent, so the result does not depend on the logged-in user
        // id.
        nameValuePairs.add(new NameValuePair("dictType", dictType));
        NetWorkCommand.request(url, new UrlEncodedFormBody(nameValuePairs), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
            @Override
            public void onNotifyObservers(Object ob) {
                // setChanged must come first or Observable will not notify anyone.
                setChanged();
                notifyObservers(ob);
            }

            @Override
            public void onSuccess(String data) {
                // The response body is parsed as a JSON list into SalaryTenantBean items.
                List<SalaryTenantBean> outBean = GsonUtils.getGsson().fromJson(data, new TypeToken<List<SalaryTenantBean>>(){}.getType());
                setChanged();
                notifyObservers(outBean);
            }
        }, 1);
    }
}
