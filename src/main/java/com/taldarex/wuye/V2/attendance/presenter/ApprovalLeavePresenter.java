/*
 * Approves or rejects an application (with an optional reason) and revokes one; the reply strings
 * go to ApprovalLeaveView.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.model.ApprovalLeaveModel;
import com.taldarex.wuye.V2.attendance.view.ApprovalLeaveView;

public class ApprovalLeavePresenter extends BasePresenter<ApprovalLeaveModel, ApprovalLeaveView> {

    /**
     * result, reason and recordId reach the model as given; nothing here checks that a rejection
     * carries a reason.
     */
    public void approve(String result, String reason, String recordId) {
        model.approve(result, reason, recordId).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                // The reply string is handed on unread, so any message the user sees comes from
                // the view.
                getView().approve(s);
            }
        });
    }

    /**
     * Only the record id is needed; its own view callback lets the screen tell a finished revoke
     * from an approval.
     */
    public void revoke(String recordId) {
        model.revoke(recordId).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                getView().revoke(s);
            }
        });
    }
}
