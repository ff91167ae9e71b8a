/*
 * Requests the current user's salary ranking for a year and the salary list for a year and salary
 * type name, and passes the parsed results to observers through java.util.Observable. Callers
 * share the single instance from getInstance and receive either a SalaryRankingBean or a List of
 * SalaryListBean. Objects handed to onNotifyObservers by the network callback are forwarded
 * unchanged, so observers must distinguish payloads by type. Both requests post a form built from
 * the user id plus their own parameters.
 */
package com.taldarex.wuye.sas.mine.manager;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.sas.mine.bean.SalaryListBean;
import com.taldarex.wuye.sas.mine.bean.SalaryRankingBean;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.data.TypeToken;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

/**
 * 个人工资管理
 */

public class SalaryRankingManager extends Observable {

    /**
     * Lazily created on first use by the holder class, and only once, so all callers share one
     * observer list.
     */
    public static SalaryRankingManager getInstance() {
        return SalaryRankingHolder.mInstance;
    }

    private static class SalaryRankingHolder {

        private static final SalaryRankingManager mInstance = new SalaryRankingManager();
    }

    /**
     * 获取当前工资排名情况
     *
     * @param year
     */
    public void requestSalaryRanking(String year) {
        String url = ApiContant.getStaffmngAddress() + "staffmngsalary/info/ranking";
        LinkedList<NameValuePair> nameValuePairs = new LinkedList<>();
        // The user id is taken at call time, so requests follow the currently stored user.
        nameValuePairs.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));
        nameValuePairs.add(new NameValuePair("year", year));
        NetWorkCommand.request(url, new UrlEncodedFormBody(nameValuePairs), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
            @Override
            public void onNotifyObservers(Object ob) {
                // Observable ignores notifyObservers unless setChanged is called first.
                setChanged();
                notifyObservers(ob);
            }

            @Override
            public void onSuccess(String data) {
                SalaryRankingBean outBean = GsonUtils.getGsson().fromJson(data, SalaryRankingBean.class);
                setChanged();
                notifyObservers(outBean);
            }
        }, 1);
    }

    /**
     * 获取工资列表
     *
     * @param year
     * @param salaryTypename
     */
    public void requestSalaryRankingList(int year, String salaryTypename) {
        String url = ApiContant.getStaffmngAddress() + "staffmngsalary/info/queryList";
        LinkedList<NameValuePair> nameValuePairs = new LinkedList<>();
        nameValuePairs.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));
        // Unlike requestSalaryRanking, the year arrives as an int and is turned into text here, so
        // 2023 is sent as "2023".
        nameValuePairs.add(new NameValuePair("year", String.valueOf(year)));
        nameValuePairs.add(new NameValuePair("salaryTypename", salaryTypename));
        NetWorkCommand.request(url, new UrlEncodedFormBody(nameValuePairs), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
            @Override
            public void onNotifyObservers(Object ob) {
                setChanged();
                notifyObservers(ob);
            }

            @Override
            public void onSuccess(String data) {
                // The response is parsed as a list, which needs the TypeToken to give Gson the
                // element type.
                List<SalaryListBean> outBean = GsonUtils.getGsson().fromJson(data, new TypeToken<List<SalaryListBean>>(){}.getType());
                setChanged();
                notifyObservers(outBean);
            }
        }, 1);
    }
}
