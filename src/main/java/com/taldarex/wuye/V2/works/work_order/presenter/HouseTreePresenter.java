/*
 * Fetches house tree nodes for single-select, multi-select, user-project and search lookups. Each
 * result is sent to the view only if the attached view implements the matching interface. Because
 * the view is held as a plain BaseView, one presenter can serve screens implementing
 * BaseHouseTreeView, HouseTreeView or SearchHouseView. A result for an interface the view lacks is
 * dropped.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel;
import com.taldarex.wuye.V2.works.work_order.view.BaseHouseTreeView;
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView;
import com.taldarex.wuye.V2.works.work_order.view.SearchHouseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HouseTreePresenter extends BasePresenter<HouseTreeModel, BaseView> {
    public void houseTree(String houseId, String houseFloorId) {
        model.houseTree(houseId, houseFloorId)
                .subscribe(new ResultObserver<List<HouseTreeBean>>(this) {
                    @Override
                    public void _onNext(List<HouseTreeBean> t) {
                        // The instanceof test is also false for a null view, so a detached screen
                        // is skipped without a separate null check.
                        if (getView() instanceof BaseHouseTreeView) {
                            ((BaseHouseTreeView) getView()).houseTree(t);
                        }
                    }
                });
    }

    /**
     * 可以多选
     */
    public void multipleHouseTree(String houseId, String houseFloorId, String nodeType) {
        model.multipleHouseTree(houseId, houseFloorId, nodeType)
                .subscribe(new ResultObserver<List<HouseTreeBean>>(this) {
                    @Override
                    public void _onNext(List<HouseTreeBean> t) {
                        // Multi-select results go to the same houseTree callback as single-select
                        // ones. Only the model call and the extra nodeType argument differ.
                        if (getView() instanceof BaseHouseTreeView) {
                            ((BaseHouseTreeView) getView()).houseTree(t);
                        }
                    }
                });
    }

    public void userPro(String houseId, String houseFloorId) {
        model.userPro(houseId, houseFloorId)
                .subscribe(new ResultObserver<List<HouseTreeBean>>(this) {
                    @Override
                    public void _onNext(List<HouseTreeBean> t) {
                        // User-project results use the userPro callback of HouseTreeView instead
                        // of houseTree, so a view that implements only BaseHouseTreeView never
                        // receives them.
                        if (getView() instanceof HouseTreeView) {
                            ((HouseTreeView) getView()).userPro(t);
                        }

                    }
                });
    }

    /**
     * This makes the same request as the two-argument overload. The boolean is only forwarded to
     * the ResultObserver constructor.
     */
    public void userPro(String houseId, String houseFloorId, boolean falg) {
        model.userPro(houseId, houseFloorId)
                .subscribe(new ResultObserver<List<HouseTreeBean>>(this, falg) {
                    @Override
                    public void _onNext(List<HouseTreeBean> t) {
                        if (getView() instanceof HouseTreeView) {
                            ((HouseTreeView) getView()).userPro(t);
                        }

                    }
                });
    }

    public void searchHouse(String houseId, String houseFloorId, String content) {
        model.searchHouse(houseId, houseFloorId, content)
                .doOnNext(new Consumer<HttpResult<List<HouseTreeBean>>>() {
                    @Override
                    public void accept(HttpResult<List<HouseTreeBean>> listHttpResult) throws Exception {
                        throwsError(listHttpResult);
                        List<HouseTreeBean> data = listHttpResult.getData();
                        if (data != null && data.size() > 0) {
                            for (HouseTreeBean datum : data) {
                                datum.setNodeType("house");
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<HouseTreeBean>>(this) {
                    @Override
                    public void _onNext(List<HouseTreeBean> t) {
                        if (getView() instanceof SearchHouseView)
                            ((SearchHouseView) getView()).searchHouse(t);
                    }
                });
    }
}
