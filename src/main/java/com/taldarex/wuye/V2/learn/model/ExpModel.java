/*
 * Requests one page of experience records from the learn service. It builds the paging query map
 * from two ints and wraps the call with ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.MyExpRecordBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;

public class ExpModel extends IBaseModel {

    private LearnService mLearnService;

    public ExpModel(){
        mLearnService = NewNetApi.createService(LearnService.class,1);
    }

    /***经验记录*/
    public Observable<MyExpRecordBean> myExpRecord(int pageSize, int pageNum){

        // Both values are sent as decimal strings with no range check, so a page of 0 or -1 goes
        // out as "0" or "-1".
        HashMap<String,String> map = new HashMap<>();
        map.put("pageSize",String.valueOf(pageSize));
        map.put("pageNum",String.valueOf(pageNum));

        return ObservableUtil.dataOrErrorOnUi(mLearnService.myExpRecord(map));
    }
}
