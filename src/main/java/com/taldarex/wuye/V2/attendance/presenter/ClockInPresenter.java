/*
 * Drives the attendance screens: each method calls ClockInModel and hands the response payload to
 * the view, casting getView() to ClockInView, ClockInActionView, NewClockInView or ApplyGoOutView,
 * so a screen may only call the methods written for its own view type. Clock-ins with a photo
 * upload the file through FileDocModel first and send the returned ids inside the sign JSON.
 * Writes that need fresh data chain model.clockInDetail() after throwsError has accepted the write
 * result, so the detail is reloaded only on success. getNetTime pairs server time with the
 * device's monotonic clock.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.LocationService.LocationClientManager;
import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.EquipmentUtil;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.StringUtil;
import com.taldarex.wuye.V2.attendance.activity.ApplyGoOutActivity;
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean;
import com.taldarex.wuye.V2.attendance.bean.GoOutTime;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeDetailBean;
import com.taldarex.wuye.V2.attendance.bean.WorkTimeBean;
import com.taldarex.wuye.V2.attendance.exception.TimeErrorException;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData;
import com.taldarex.wuye.V2.attendance.view.ApplyGoOutView;
import com.taldarex.wuye.V2.attendance.view.ClockInActionView;
import com.taldarex.wuye.V2.attendance.view.ClockInView;
import com.taldarex.wuye.V2.attendance.view.NewClockInView;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view type parameter is only BaseView, and every callback casts getView() to a concrete
 * interface. If a screen calls a method whose view interface it does not implement, a
 * ClassCastException is thrown when the response arrives.
 */
public class ClockInPresenter extends BasePresenter<ClockInModel, BaseView> {
    /**
     * Sends the prepared clock-in JSON and passes the server's reply string to ClockInView.sign.
     * clockIn reuses this for the no-photo case.
     */
    public void sign(String clockInMsg) {
        model.sign(clockInMsg).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                ((ClockInView) getView()).sign(s);
            }
        });
    }

    /**
     * Sends the same request as sign, but delivers the reply to ClockInActionView. clockInAction
     * uses it when no photo is attached.
     */
    public void newSign(String clockInMsg) {
        model.sign(clockInMsg).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                ((ClockInActionView) getView()).sign(s);
            }
        });
    }

    /**
     * Loads the clock-in detail for ClockInView. getClockInDetail is the NewClockInView
     * counterpart.
     */
    public void clockInDetail() {
        model.clockInDetail().subscribe(new ResultObserver<ClockInDetailBean>(this) {
            @Override
            public void _onNext(ClockInDetailBean clockInDetailBeans) {
                ((ClockInView) getView()).clockInDetail(clockInDetailBeans);
            }
        });
    }

    /**
     * Reloads the clock-in detail for NewClockInView and, once the detail is shown, displays
     * clockInMsg as a follow-up message. An empty or null clockInMsg shows nothing.
     */
    public void getClockInDetail(final String clockInMsg) {
        model.clockInDetail().subscribe(new ResultObserver<ClockInDetailBean>(this) {
            @Override
            public void _onNext(ClockInDetailBean clockInDetailBeans) {
                ((NewClockInView) getView()).clockInDetail(clockInDetailBeans);
                // Runs after clockInDetail, so the message appears once the list has been
                // refreshed.
                if (!TextUtils.isEmpty(clockInMsg)) {
                    getView().showMessage(clockInMsg);
                }
            }

            // Overriding showMessage routes this observer's messages to getClockInDetailError
            // instead of a plain message, which lets the screen react to a failed detail load.
            @Override
            public void showMessage(String msg) {
                ((NewClockInView) getView()).getClockInDetailError(msg);
            }
        });
    }

    /**
     * Fetches the server time, then lets the model combine it with the local elapsed clock. Each
     * emitted value goes to NewClockInView.refreshTime on the main thread, and a
     * TimeErrorException is passed to onTimeError.
     */
    public void getNetTime() {
        model.getNetTime().flatMap(new Function<Long, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Long aLong) throws Exception {
                // elapsedRealtime is sampled the moment the server time arrives. It counts from
                // boot and is not affected by changes to the wall clock, so the two readings form
                // a matched pair for model.getNetTime.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return model.getNetTime(aLong, elapsedRealtime);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This chain uses a plain Observer rather than ResultObserver, so its
                        // Disposable is stored in mRxManage together with the presenter's other
                        // subscriptions.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // getView() may return null here, so the view is checked before each
                        // callback.
                        BaseView view = getView();
                        if (view != null) {
                            ((NewClockInView) view).refreshTime(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors other than TimeErrorException, and any error that arrives when
                        // there is no view, are dropped without notice.
                        BaseView view = getView();
                        if (view != null) {
                            if (e instanceof TimeErrorException) {
                                ((NewClockInView) view).onTimeError((TimeErrorException) e);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an update-sign request. On success it calls ClockInView.updateSign with an empty
     * string, then reloads the detail, which goes to ClockInView.clockInDetail.
     */
    public void updateSignAndRefresh(String clockInMsg) {
        model.updateSign(clockInMsg)
                .flatMap(new Function<HttpResult<String>, ObservableSource<HttpResult<ClockInDetailBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<ClockInDetailBean>> apply(HttpResult<String> result) throws Exception {
                        // If throwsError throws, the chain errors here, and neither updateSign nor
                        // the detail reload happens.
                        throwsError(result);
                        ((ClockInView) getView()).updateSign("");
                        return model.clockInDetail();
                    }
                }).subscribe(new ResultObserver<ClockInDetailBean>(this) {
            @Override
            public void _onNext(ClockInDetailBean clockInDetailBeans) {
                ((ClockInView) getView()).clockInDetail(clockInDetailBeans);
            }
        });
    }

    /**
     * Builds the update request for the punch selected in clockInAdapterData and sends it through
     * updateClockInAndRefresh. If there is no current location, it shows a toast and sends
     * nothing.
     */
    public void updateClockIn(ClockInAdapterData clockInAdapterData, String address, boolean isAuth) {
        LocationInfo locationInfo = clockInAdapterData.getCurrentLocation();
        if (locationInfo == null) {
            CommonToast.getInstance("未获取到定位地址").show();
            return;
        }
        // getUpdateClockInIndex must point inside getClockInList() and at a PunchTimeDetailBean,
        // otherwise the get or the cast throws.
        int i = clockInAdapterData.getUpdateClockInIndex();
        PunchTimeDetailBean punchTimeDetailBean = (PunchTimeDetailBean) clockInAdapterData.getClockInList().get(i);
        String mMobel = EquipmentUtil.getPhoneModel();
        Map<String, Object> map = new HashMap<>();
        map.put("address", locationInfo.getAddress());
        map.put("latitude", locationInfo.getLatitude());
        map.put("longitude", locationInfo.getLongitude());
        map.put("isOnDuty", punchTimeDetailBean.isIsOnduty());
        map.put("punchNum", punchTimeDetailBean.getNumber());
        map.put("composeId", punchTimeDetailBean.getComposeId());
        map.put("punchRecordId", punchTimeDetailBean.getRecordId());
        map.put("phoneModel", mMobel);
        // The mac key carries the address argument exactly as given.
        map.put("mac", address);
        // Inverts the normal flag: when isNormalClockIn() is false, workOutside is true.
        map.put("workOutside", !clockInAdapterData.isNormalClockIn());
        //补打卡判断是否刷脸认证
        if (isAuth) {
            map.put("attendanceMode", "APP人脸");
        } else {
            map.put("attendanceMode", "APP");
        }
        String gson = GsonUtils.getGsson().toJson(map);
        updateClockInAndRefresh(gson);
    }

    /**
     * Posts msg as an update and reloads the detail once throwsError accepts the result.
     * NewClockInView then receives the new detail, followed by a success notice.
     */
    public void updateClockInAndRefresh(String msg) {
        model.updateSign(msg)
                .flatMap(new Function<HttpResult<String>, ObservableSource<HttpResult<ClockInDetailBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<ClockInDetailBean>> apply(HttpResult<String> result) throws Exception {
                        throwsError(result);
                        return model.clockInDetail();
                    }
                }).subscribe(new ResultObserver<ClockInDetailBean>(this) {
            @Override
            public void _onNext(ClockInDetailBean clockInDetailBeans) {
                ((NewClockInView) getView()).clockInDetail(clockInDetailBeans);
                ((NewClockInView) getView()).updateClockIn("更新打卡成功");
            }
        });
    }

    /**
     * Without a photo path, the map is sent straight away through sign. With one, the photo is
     * uploaded, each returned FileDocBean id becomes a Long, and all ids go into the map under
     * workPictures before sign is called. The reply is sent to ClockInView.sign.
     */
    public void clockIn(final String filePath, final Map<String, Object> map) {
        if (TextUtils.isEmpty(filePath)) {
            String json = GsonUtils.getGsson().toJson(map);
            sign(json);
        } else {
            List<String> fileList = new ArrayList<>();
            fileList.add(filePath);
            // Every step after observeOn runs on the main thread, including the id mapping,
            // building the JSON and subscribing to model.sign.
            new FileDocModel().fileUpload(fileList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<HttpResult<List<FileDocBean>>, ObservableSource<FileDocBean>>() {
                        @Override
                        public ObservableSource<FileDocBean> apply(HttpResult<List<FileDocBean>> result) throws Exception {
                            throwsError(result); //此处判断是否抛出异常，如果抛出异常，不往下走
                            // One upload result may hold several beans. fromIterable emits them
                            // one by one so that toList can gather all their ids into one list.
                            return Observable.fromIterable(result.getData());
                        }
                    })
                    .map(new Function<FileDocBean, Long>() {
                        @Override
                        public Long apply(FileDocBean fileDocBean) {
                            return Long.valueOf(fileDocBean.getId());
                        }
                    })
                    .toList()
                    .flatMapObservable(new Function<List<Long>, ObservableSource<HttpResult<String>>>() {
                        @Override
                        public ObservableSource<HttpResult<String>> apply(List<Long> list) {
                            // Writes into the caller's own map, so the map passed in still holds
                            // workPictures afterwards. If the upload returned no beans, the list
                            // is empty and sign is still sent.
                            map.put("workPictures", list);
                            String json = GsonUtils.getGsson().toJson(map);
                            return model.sign(json);
                        }
                    })
                    .subscribe(new ResultObserver<String>(this) {
                        @Override
                        public void _onNext(String s) {
                            ((ClockInView) getView()).sign(s);
                        }
                    });
        }
    }

    /**
     * Same flow as clockIn, except that the reply goes to ClockInActionView.sign and the no-photo
     * case uses newSign.
     */
    public void clockInAction(final String filePath, final Map<String, Object> map) {
        if (TextUtils.isEmpty(filePath)) {
            String json = GsonUtils.getGsson().toJson(map);
            newSign(json);
        } else {
            List<String> fileList = new ArrayList<>();
            fileList.add(filePath);
            new FileDocModel().fileUpload(fileList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<HttpResult<List<FileDocBean>>, ObservableSource<FileDocBean>>() {
                        @Override
                        public ObservableSource<FileDocBean> apply(HttpResult<List<FileDocBean>> result) throws Exception {
                            throwsError(result); //此处判断是否抛出异常，如果抛出异常，不往下走
                            return Observable.fromIterable(result.getData());
                        }
                    })
                    .map(new Function<FileDocBean, Long>() {
                        @Override
                        public Long apply(FileDocBean fileDocBean) {
                            return Long.valueOf(fileDocBean.getId());
                        }
                    })
                    .toList()
                    .flatMapObservable(new Function<List<Long>, ObservableSource<HttpResult<String>>>() {
                        @Override
                        public ObservableSource<HttpResult<String>> apply(List<Long> list) {
                            // As in clockIn, this adds workPictures to the caller's map itself.
                            map.put("workPictures", list);
                            String json = GsonUtils.getGsson().toJson(map);
                            return model.sign(json);
                        }
                    })
                    .subscribe(new ResultObserver<String>(this) {
                        @Override
                        public void _onNext(String s) {
                            ((ClockInActionView) getView()).sign(s);
                        }
                    });
        }
    }

    /**
     * Submits an outing application and hands the reply to ApplyGoOutView.goOutApply.
     */
    public void goOutApply(Map<String, String> map) {
        model.goOutApply(map).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                ((ApplyGoOutView) getView()).goOutApply(s);
            }
        });
    }

    /**
     * Loads the latest outing application for NewClockInView. showLoadingDialog is passed both to
     * ResultObserver and to the view. When it is false, messages from the observer are suppressed,
     * so a background check stays silent.
     */
    public void recentApplyGoOut(final boolean showLoadingDialog) {
        model.recentApplyGoOut().subscribe(new ResultObserver<GoOutTime>(this, showLoadingDialog) {
            @Override
            public void _onNext(GoOutTime goOutTime) {
                ((NewClockInView) getView()).recentApplyGoOut(goOutTime, showLoadingDialog);
            }

            @Override
            public void showMessage(String msg) {
                if (showLoadingDialog) {
                    getView().showMessage(msg);
                }
            }
        });
    }

    /**
     * Shows a two-button dialog asking for location permission. Confirming requests it with code
     * 1001, which any permission-result handling in the activity must match; cancelling does
     * nothing.
     */
    public void showLocationPermissionTip(final Activity activity) {
        TwoButtonDialog buttonDialog = new TwoButtonDialog(activity
                , "打卡需要您授予" + StringUtil.getStringId(R.string.app_name) + "定位权限!", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                LocationClientManager.requestLocationPermission(activity, 1001);
            }

            @Override
            public void negativeClick() {
            }
        });
        buttonDialog.showDialog();
    }

    /**
     * 提示并跳转到外出申请页面
     */
    public void applyGoOutTip(final Activity context, final boolean isFinish) {
        // Confirming opens ApplyGoOutActivity and, when isFinish is true, finishes the calling
        // activity right after starting the new one. Cancelling does nothing.
        TwoButtonDialog buttonDialog = new TwoButtonDialog(context
                , StringUtil.getStringId(R.string.applyGoOutTip), new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                context.startActivity(new Intent(context, ApplyGoOutActivity.class));
                if (isFinish) {
                    context.finish();
                }
            }

            @Override
            public void negativeClick() {
            }
        });
        buttonDialog.showDialog();
    }

    /**
     * Returns true only when goOutTime1 lies within the outing's start and end, with both ends
     * inclusive. For example, with start parsed as 1000 ms and end as 5000 ms, the values 1000 and
     * 5000 give true and 5001 gives false. A null goOutTime or an unparsable date gives false.
     * goOutTime1 must not be null, because it is unboxed in the comparison.
     */
    public boolean verifyGoOutTime(GoOutTime goOutTime, Long goOutTime1) {
        if (goOutTime == null) {
            return false;
        }
        try {
            // Both dates must match yyyy-MM-dd HH:mm:ss and are read in the device's default time
            // zone. getTime() returns epoch milliseconds, so goOutTime1 must use the same unit.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startDt = goOutTime.getStartDt();
            String endDt = goOutTime.getEndDt();
            Long startTime = simpleDateFormat.parse(startDt).getTime();
            Long endTime = simpleDateFormat.parse(endDt).getTime();
            boolean bet = goOutTime1 >= startTime && goOutTime1 <= endTime;
            if (bet) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the user's work shifts for NewClockInView. It passes false in the same constructor
     * slot that recentApplyGoOut fills with showLoadingDialog.
     */
    public void getMyWork() {
        model.getMyWork().subscribe(new ResultObserver<List<WorkTimeBean>>(this, false) {
            @Override
            public void _onNext(List<WorkTimeBean> workTimeBeans) {
                ((NewClockInView) getView()).getMyWork(workTimeBeans);
            }
        });
    }

    /**
     * 定制班次
     *
     * @param composeId 班次id
     */
    public void selfCompose(final Long composeId) {
        // The reply string goes to NewClockInView.selfCompose, and the detail is not reloaded.
        // selfComposeAndRefreshDetail is the variant that chains the reload.
        model.selfCompose(composeId).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                ((NewClockInView) getView()).selfCompose(s);
            }
        });
    }

    /**
     * Chooses a shift like selfCompose, but does not report the reply. Instead, once throwsError
     * accepts the result, it reloads the clock-in detail and passes it to
     * NewClockInView.clockInDetail.
     */
    public void selfComposeAndRefreshDetail(final Long composeId) {
        model.selfCompose(composeId).flatMap(new Function<HttpResult<String>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(HttpResult<String> result) throws Exception {
                throwsError(result); //此处判断是否抛出异常，如果抛出异常，不往下走
                return model.clockInDetail();
            }
        }).subscribe(new ResultObserver<ClockInDetailBean>(this) {
            @Override
            public void _onNext(ClockInDetailBean clockInDetailBeans) {
                ((NewClockInView) getView()).clockInDetail(clockInDetailBeans);
            }
        });
    }
}
