/*
 * Submits a supplementary punch with a reason, punch time, remark and file paths, and passes the
 * reply string to PatchCardView.patchCard.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.view.PatchCardView;

import java.util.List;

public class PatchCardPresenter extends BasePresenter<ClockInModel, PatchCardView> {
    //补打卡
    public void patchCard(String reason, String punchTime, String remark, List<String> filePath) {
        // The presenter uploads nothing itself; the list of paths goes to the model unchanged.
        model.patchCard(reason, punchTime, remark, filePath).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                getView().patchCard(s);
            }
        });
    }
}
