/*
 * Reuses MyToDoBillFragment's list, adapter and callbacks but replaces every load path with one
 * fixed query. It asks for the current user's orders as "制单人", from a fixed begin date to today,
 * with orderByAsc false. The tab status, sort flag and filters are never sent. Visibility, restart
 * and refresh set page to 1, while load-more sends the current page.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import com.google.gson.JsonObject;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.Utils.Utils;

public class MyWorkOrderFragment extends MyToDoBillFragment {
    @Override
    protected void fragmentVisible() {
        page = 1;
        requestMyOrderList();
    }


    @Override
    protected void onFragmentRestart() {
        page = 1;
        requestMyOrderList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestMyOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        requestMyOrderList();
    }


    private void requestMyOrderList() {
        JsonObject param = new JsonObject();
        // The end date is today, formatted by Utils.ymdLongParseString at the time of each
        // request.
        String endTime = Utils.ymdLongParseString(System.currentTimeMillis());
        param.addProperty("businessSource","员工App");
        param.addProperty("page",page);
        param.addProperty("size",pageSize);
        param.addProperty("beginDate","2020-01-01");
        param.addProperty("endDate",endTime);
        param.addProperty("queryPersonType","制单人");
        param.addProperty("personId", UserInfoUtil.getInstance().getUserId());
        param.addProperty("orderByAsc",false);
        mPresenter.getMyBillList(param.toString());
    }
}
