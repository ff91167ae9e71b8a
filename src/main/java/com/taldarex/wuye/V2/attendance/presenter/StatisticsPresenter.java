/*
 * Loads attendance statistics either for a pair of dates or for a range and user. Both queries end
 * in the same StatisticsView.statistic callback, so the view cannot tell which query produced a
 * result.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.bean.StatisticsBean;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.view.StatisticsView;

public class StatisticsPresenter extends BasePresenter<ClockInModel, StatisticsView> {

    /**
     * statisticsDate and anotherDate go to the model unchanged.
     */
    public void statistic(String statisticsDate, String anotherDate) {
        model.statistic(statisticsDate, anotherDate).subscribe(new ResultObserver<StatisticsBean>(this) {
            @Override
            public void _onNext(StatisticsBean statisticsBean) {
                // getView() may be null by the time the reply arrives. In that case the result is
                // dropped rather than dereferenced.
                StatisticsView view = getView();
                if (view != null) {
                    view.statistic(statisticsBean);
                }
            }
        });
    }

    /**
     * Uses the same display path as statistic, with rangeTime and userId selecting the data.
     */
    public void statisticByRange(String rangeTime, String userId) {
        model.statisticByRange(rangeTime, userId).subscribe(new ResultObserver<StatisticsBean>(this) {
            @Override
            public void _onNext(StatisticsBean statisticsBean) {
                StatisticsView view = getView();
                if (view != null) {
                    view.statistic(statisticsBean);
                }
            }
        });
    }
}
