/*
 * Looks up house owners in two ways: by house id, or by a parameter map with no project. Both
 * results go to the attached view through the same queryHouseOwner callback.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.bean.HouseOwnerBean;
import com.taldarex.wuye.V2.works.work_order.model.HouseOwnerModel;
import com.taldarex.wuye.V2.works.work_order.view.HouseOwnerView;

import java.util.List;
import java.util.Map;

public class HouseOwnerPresenter extends BasePresenter<HouseOwnerModel, HouseOwnerView> {
    public void queryHouseOwner(String houseId) {
        model.queryHouseOwner(houseId)
                .subscribe(new ResultObserver<List<HouseOwnerBean>>(this) {
                    @Override
                    public void _onNext(List<HouseOwnerBean> t) {
                        HouseOwnerView view = getView();
                        // The view may be detached by the time the reply arrives, so it is checked
                        // for null first.
                        if (view != null)
                            view.queryHouseOwner(t);
                    }
                });
    }

    public void customerListNoProject(Map<String, String> param) {
        model.customerListNoProject(param)
                .subscribe(new ResultObserver<List<HouseOwnerBean>>(this) {

                    @Override
                    public void _onNext(List<HouseOwnerBean> t) {
                        // This shares its callback with queryHouseOwner, so the view cannot tell
                        // which query produced the list.
                        HouseOwnerView houseOwnerView=getView();
                        if (houseOwnerView != null)
                            houseOwnerView.queryHouseOwner(t);
                    }
                });
    }
}
