/*
 * Runs the single-assessment requests and hands each successful result to the attached view.
 * Several screens share this presenter, each through its own view interface. Each callback
 * therefore checks the current view's type and drops the result when the view is absent or of
 * another type. Every ResultObserver is given this presenter as its owner.
 */
package com.taldarex.wuye.V2.performance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;
import com.taldarex.wuye.V2.performance.model.PerformanceModel;
import com.taldarex.wuye.V2.performance.view.AssessmentConfirmView;
import com.taldarex.wuye.V2.performance.view.AssessmentDetailView;
import com.taldarex.wuye.V2.performance.view.AssessmentSignView;
import com.taldarex.wuye.V2.performance.view.SelfEvaluationView;

/**
 * The view type is declared as AssessmentDetailView, yet most callbacks read getView() as a plain
 * BaseView so they can test it against the other screen interfaces.
 */
public class AssessmentDetailPresenter extends BasePresenter<PerformanceModel, AssessmentDetailView> {

    public void getDetails(String id) {
        model.getDetails(id).subscribe(new ResultObserver<AssessmentDetailBean>(this) {
            @Override
            public void _onNext(AssessmentDetailBean bean) {
                // getDetails is the only callback that relies on the declared view type, so a null
                // check is enough here.
                AssessmentDetailView view = getView();
                if (view != null) {
                    view.getDetails(bean);
                }
            }
        });
    }

    public void affirm(String id, String reson, String souce) {
        model.affirm(id, reson, souce).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                BaseView view = getView();
                // instanceof is false for null, so a detached view needs no separate check.
                if (view instanceof AssessmentConfirmView) {
                    ((AssessmentConfirmView)view).affirm(s);
                }
            }
        });
    }

    public void getSysgrate(String id) {
        model.getSysgrate(id).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                BaseView view = getView();
                if (view instanceof SelfEvaluationView) {
                    ((SelfEvaluationView) view).getSysgrate(s);
                }
            }
        });
    }

    public void grade(String json) {
        model.grade(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                // getView() is read twice, once for the type test and once for the cast.
                if (getView() instanceof SelfEvaluationView) {
                    ((SelfEvaluationView)getView()).grade(s);
                }
            }
        });
    }

    public void signature(String id, String result, String path) {
        // Arguments are passed by position, so this method's result becomes the model's source
        // field.
        model.signature(id, result, path).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                if (getView() instanceof AssessmentSignView) {
                    ((AssessmentSignView)getView()).signature(s);
                }
            }
        });
    }
}
