/*
 * Sends POST form requests for the current user's points type list, yearly points ranking and
 * paged points details, then passes the parsed result to observers through java.util.Observable. A
 * single shared instance comes from getInstance, so screens register as observers on it and
 * receive results from every request it makes. All three requests notify the same observers with
 * different payload types: a List of DocumentTypeBean, an IntegraRankingBean or a
 * DocumentDetailOutBean. Any object the network callback hands to onNotifyObservers is also
 * forwarded unchanged. Observers therefore have to tell results apart by their type.
 */
package com.taldarex.wuye.sas.mine.manager;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.sas.mine.bean.DocumentDetailOutBean;
import com.taldarex.wuye.sas.mine.bean.DocumentTypeBean;
import com.taldarex.wuye.sas.mine.bean.IntegraRankingBean;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.data.TypeToken;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

/**
 * 个人档案
 */

public class PersonDocumentManager extends Observable {

    /**
     * The instance is built when the holder class is first loaded, which happens on the first call
     * here and only once, so every caller shares one observer list.
     */
    public static PersonDocumentManager getInstance() {
        return PersonDocumentHolder.mInstance;
    }

    private static class PersonDocumentHolder {

        private static final PersonDocumentManager mInstance = new PersonDocumentManager();
    }

    /**
     * 获取积分项列表
     *
     * @param year
     */
    public void requestTypeList(String year) {
        String url = ApiContant.getStaffmngAddress() + "staffmngintegral/manage/getTopTypeList";
        LinkedList<NameValuePair> nameValuePairs = new LinkedList<>();
        // The user id is read at request time, so a request made after switching users carries the
        // new id.
        nameValuePairs.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));
        nameValuePairs.add(new NameValuePair("year", year));
        NetWorkCommand.request(url, new UrlEncodedFormBody(nameValuePairs), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
            @Override
            public void onNotifyObservers(Object ob) {
                // Observable only delivers notifyObservers after setChanged, so skipping this line
                // would silently drop the event.
                setChanged();
                notifyObservers(ob);
            }

            @Override
            public void onSuccess(String data) {
                // A TypeToken subclass is needed because Gson cannot recover the element type of a
                // List from a class literal alone.
                List<DocumentTypeBean> outBean = GsonUtils.getGsson().fromJson(data, new TypeToken<List<DocumentTypeBean>>(){}.getType());
                setChanged();
                notifyObservers(outBean);
            }
        }, 1);
    }

    /**
     * 获取积分排名
     *
     * @param year
     */
    public void requestIntegraRanking(String year) {
        String url = ApiContant.getStaffmngAddress() + "staffmngintegral/manage/integraRanking";
        LinkedList<NameValuePair> nameValuePairs = new LinkedList<>();
        nameValuePairs.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));
        nameValuePairs.add(new NameValuePair("year", year));
        NetWorkCommand.request(url, new UrlEncodedFormBody(nameValuePairs), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
            @Override
            public void onNotifyObservers(Object ob) {
                setChanged();
                notifyObservers(ob);
            }

            @Override
            public void onSuccess(String data) {
                // The ranking response is parsed as a single object rather than a list.
                IntegraRankingBean outBean = GsonUtils.getGsson().fromJson(data, IntegraRankingBean.class);
                setChanged();
                notifyObservers(outBean);
            }
        }, 1);
    }

    /**
     * 获取详情列表
     *
     * @param year
     * @param page
     * @param size
     * @param typeId
     */
    public void requestDetail(String year, String page, String size, String typeId) {
        String url = ApiContant.getStaffmngAddress() + "staffmngintegral/manage/details";
        LinkedList<NameValuePair> nameValuePairs = new LinkedList<>();
        nameValuePairs.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));
        nameValuePairs.add(new NameValuePair("year", year));
        // Page and size are sent as the strings given, with no check that they are numbers.
        nameValuePairs.add(new NameValuePair("page", page));
        nameValuePairs.add(new NameValuePair("size", size));
        nameValuePairs.add(new NameValuePair("typeId", typeId));
        NetWorkCommand.request(url, new UrlEncodedFormBody(nameValuePairs), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
            @Override
            public void onNotifyObservers(Object ob) {
                setChanged();
                notifyObservers(ob);
            }

            @Override
            public void onSuccess(String data) {
                DocumentDetailOutBean outBean = GsonUtils.getGsson().fromJson(data, DocumentDetailOutBean.class);
                setChanged();
                notifyObservers(outBean);
            }
        }, 1);
    }
}
