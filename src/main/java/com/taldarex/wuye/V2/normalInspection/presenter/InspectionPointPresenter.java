/*
 * Loads inspection points for the point-binding screens and saves point coordinates, reporting
 * results only to views of the matching interface. On first load it chains two requests: the
 * user's project tree comes from HouseTreeModel, the list view receives that tree, and the first
 * node's id is written into the caller's params as projectId before the point list is fetched with
 * them. getPointList fetches with whatever params the caller holds, and updateCoordinates passes
 * the server's string reply to a PointBindingLocationView. Each subscription uses a ResultObserver
 * bound to this presenter, and each callback checks the view's type before casting, so a view of
 * the other kind gets nothing.
 */
package com.taldarex.wuye.V2.normalInspection.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionPointInfo;
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel;
import com.taldarex.wuye.V2.normalInspection.view.PointBindingListView;
import com.taldarex.wuye.V2.normalInspection.view.PointBindingLocationView;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class InspectionPointPresenter extends BasePresenter<NormalInspectionModel,BaseView> {
    /**
     * This is a separate model for the project tree, since the presenter's own model covers only
     * inspection calls.
     */
    private HouseTreeModel houseModel = new HouseTreeModel();

    /**
     * 首次获取的时候将小区的数据加载一下
     */
    public void getPointListFirst(Map<String, Object> params) {
        // Empty strings are passed for both userProject arguments.
        houseModel.userProject("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HttpResult<List<HouseTreeBean>>, String>() {
                    @Override
                    public String apply(HttpResult<List<HouseTreeBean>> result) throws Exception {
                        // The result is checked before its data is read.
                        throwsError(result);
                        List<HouseTreeBean> data = result.getData();
                        if (data == null || data.size() == 0) {
                            // An empty or missing project list is raised as an error with this
                            // message instead of reaching the point request.
                            throwsError("项目列表不能为空");
                        } else {
                            BaseView view = getView();
                            if (view instanceof PointBindingListView) {
                                ((PointBindingListView) view).getProjectList(data);
                            }
                        }
                        // Takes the first project as the default; for a tree [A, B], points are
                        // requested for A's treeNodeId. requireNonNull guards the null-data branch
                        // in case throwsError returns.
                        return Objects.requireNonNull(data).get(0).getTreeNodeId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<HttpResult<PagingBean<InspectionPointInfo>>>>() {
                    @Override
                    public ObservableSource<HttpResult<PagingBean<InspectionPointInfo>>> apply(String projectId) throws Exception {
                        // This changes the caller's map itself, so projectId stays in it for any
                        // later getPointList call that reuses the same map.
                        params.put("projectId",projectId);
                        // The inner request sets its own schedulers because the model returns it
                        // without them.
                        return model.getPointList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new ResultObserver<PagingBean<InspectionPointInfo>>(this) {
                    @Override
                    public void _onNext(PagingBean<InspectionPointInfo> data) {
                        BaseView view = getView();
                        if (view instanceof PointBindingListView) {
                            ((PointBindingListView)  view).getPointList(data);
                        }
                    }
                });

    }

    /**
     * Fetches using params exactly as given, without looking up a project first.
     */
    public void getPointList(Map<String, Object> params) {
        model.getPointList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PagingBean<InspectionPointInfo>>(this) {
                    @Override
                    public void _onNext(PagingBean<InspectionPointInfo> data) {
                        BaseView view = getView();
                        if (view instanceof PointBindingListView) {
                            ((PointBindingListView)  view).getPointList(data);
                        }
                    }
                });

    }

    /**
     * Sends the coordinate map through the model and reports the reply only to a
     * PointBindingLocationView.
     */
    public void updateCoordinates(Map<String, String> params){
        model.updateCoordinates(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String data) {
                BaseView view = getView();
                if (view instanceof PointBindingLocationView) {
                    ((PointBindingLocationView) view).pointBindingResult(data);
                }
            }
        });
    }
}
