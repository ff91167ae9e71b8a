/*
 * Loads organization data: the org tree, the users of an org, users matched by name, and
 * departments. Each result goes to the attached view only if it implements the interface for that
 * call. getOrgUsers and getOrgUsersByName call the same model method and differ only in the single
 * query key they set. They report through separate callbacks, so one view can tell the two lists
 * apart.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import android.text.TextUtils;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean;
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean;
import com.taldarex.wuye.V2.works.work_order.model.OrganizationTreeModel;
import com.taldarex.wuye.V2.works.work_order.view.DepartmentListView;
import com.taldarex.wuye.V2.works.work_order.view.OrgUsersByNameView;
import com.taldarex.wuye.V2.works.work_order.view.OrganizationTreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationTreePresenter extends BasePresenter<OrganizationTreeModel, BaseView> {
    public void getOrganizationTree(boolean parentIdStr, String orgId, boolean isLocal) {
        // The three arguments go to the model unchanged. The result is delivered on the Android
        // main thread.
        model.getOrganizationTree(parentIdStr, orgId, isLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<OrganizationTreeBean>>(this) {
                    @Override
                    public void _onNext(List<OrganizationTreeBean> t) {
                        BaseView view = getView();
                        if (view instanceof OrganizationTreeView)
                            ((OrganizationTreeView) view).getOrganizationTree(t);
                    }
                });
    }

    public void getOrgUsers(String orgId) {
        Map<String, String> param = new HashMap<>();
        // A null or empty orgId leaves the map empty, so the request carries no orgId filter at
        // all rather than a blank one.
        if (!TextUtils.isEmpty(orgId))
            param.put("orgId", orgId);

        model.getOrgUsers(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<OrgUserBean>>(this) {
                    @Override
                    public void _onNext(List<OrgUserBean> t) {
                        BaseView view = getView();
                        if (view instanceof OrganizationTreeView)
                            ((OrganizationTreeView) view).getOrgUsers(t);
                    }
                });
    }

    public void getOrgUsersByName(String name) {
        Map<String, String> param = new HashMap<>();
        // The same rule applies here: a blank name sends an empty map. For example, an empty
        // search box queries with no name key.
        if (!TextUtils.isEmpty(name))
            param.put("name", name);
        model.getOrgUsers(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<OrgUserBean>>(this) {
                    @Override
                    public void _onNext(List<OrgUserBean> t) {
                        BaseView view = getView();
                        // This is delivered only to OrgUsersByNameView, while getOrgUsers reports
                        // to OrganizationTreeView, even though both come from the same model call.
                        if (view instanceof OrgUsersByNameView)
                            ((OrgUsersByNameView) view).getOrgUsersByName(t);
                    }
                });

    }

    public void getOrgDept(String id) {
        model.getOrgDept(id)
                .subscribe(new ResultObserver<List<OrganizationTreeBean>>(this, false) {
                    @Override
                    public void _onNext(List<OrganizationTreeBean> t) {
                        BaseView view = getView();
                        if (view instanceof DepartmentListView)
                            ((DepartmentListView) view).getOrganizationTree(t);
                    }
                });
    }
}
