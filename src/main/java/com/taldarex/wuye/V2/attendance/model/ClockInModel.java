/*
 * Gathers the clock-in network calls, such as statistics, signing, punch data, card patching,
 * delays, going-out requests and schedule generation, most built from a parameter map or JSON body
 * and passed through ObservableUtil. It also checks the device clock against network time. The
 * second getNetTime overload takes a reference time, such as the one the first emits, together
 * with the SystemClock.elapsedRealtime() reading taken when that time was obtained.
 */
package com.taldarex.wuye.V2.attendance.model;

import android.os.SystemClock;
import android.text.TextUtils;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.NetTimeUtil;
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean;
import com.taldarex.wuye.V2.attendance.bean.GoOutTime;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeBean;
import com.taldarex.wuye.V2.attendance.bean.StatisticsBean;
import com.taldarex.wuye.V2.attendance.bean.WorkTimeBean;
import com.taldarex.wuye.V2.attendance.exception.TimeErrorException;
import com.taldarex.wuye.V2.attendance.exception.TimeFailException;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClockInModel extends IBaseModel {
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);


    public Observable<HttpResult<StatisticsBean>> statistic(String month, String year) {
        // month and year go in as given, with no empty check, unlike the optional keys in
        // punchData.
        Map<String, String> params = new HashMap<>();
        params.put("month",month);
        params.put("year",year);
        return ObservableUtil.ui(saasService.statistic(params));
    }
    public Observable<HttpResult<StatisticsBean>> statisticByRange(String startDt, String endDt) {
        Map<String, String> params = new HashMap<>();
        params.put("startDt",startDt);
        params.put("endDt",endDt);
        return ObservableUtil.ui(saasService.statisticByRange(params));
    }

    public Observable<HttpResult<String>> sign(String json){
        // The string goes out unchanged as an application/json body, and nothing checks that it is
        // valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ObservableUtil.ui(saasService.sign(body));
    }

    public Observable<HttpResult<ClockInDetailBean>> clockInDetail() {
        return ObservableUtil.ui(saasService.clockInDetail());
    }

    public Observable<HttpResult<String>> updateSign(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ObservableUtil.ui(saasService.updateSign(body));
    }

    public Observable<List<PunchTimeBean>> punchData(String time, String date, String year, String month) {
        Map<String, String> params = new HashMap<>();
        // The type key carries the parameter named time, and date, year and month below are each
        // sent only when non-null and non-empty.
        params.put("type", time);
        if (!TextUtils.isEmpty(date))
            params.put("date", date);
        if (!TextUtils.isEmpty(year))
            params.put("year", year);
        if (!TextUtils.isEmpty(month))
            params.put("month", month);
        return ObservableUtil.dataOrErrorOnUi(saasService.punchData(params));
    }

    public Observable<String> patchCard(String punchRecordId, String reason, String patchTime, List<String> fileIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("punchRecordId", punchRecordId);
        params.put("reason", reason);
        params.put("time", patchTime);
        params.put("fileIds", fileIds);
        // Unlike delay, fileIds is serialized with the rest of the map into one JSON body, so the
        // list goes out as a JSON array rather than a joined string.
        String json=GsonUtils.getGsson().toJson(params);//把map集合转为json
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ObservableUtil.dataOrErrorOnUi(saasService.patchCard(body));
    }

    public Observable<String> delay(String punchRecordId, String reason, String patchTime, List<String> fileIds) {
        Map<String, String> params = new HashMap<>();
        params.put("punchRecordId",punchRecordId);
        params.put("reason",reason);
        params.put("time",patchTime);
        // A null or empty list skips this block, so no fileIds key is sent. Otherwise a comma
        // follows each id and the last one is cut off: ["a", "b"] builds "a,b," and sends "a,b".
        if (fileIds!=null && fileIds.size()>0){
            StringBuilder fileBuilder = new StringBuilder();
            for (String fileId : fileIds){
                fileBuilder.append(fileId);
                fileBuilder.append(",");
            }
            params.put("fileIds",fileBuilder.substring(0,fileBuilder.length()-1));
        }
        return ObservableUtil.dataOrErrorOnUi(saasService.delay(params));
    }

    //获取网络时间
    public Observable<Long> getNetTime(){
        // The lookup runs when the Observable is subscribed and has no ObservableUtil wrapping, so
        // it runs on the subscribing thread unless the caller sets a scheduler.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                Long netTimeLong = NetTimeUtil.INSTANCE.tryGetNetTime();
                Long localTimeLong = System.currentTimeMillis();
                // A zero reading counts as a failed lookup and ends the stream with
                // TimeFailException.
                if (netTimeLong==0L){
                    emitter.onError(new TimeFailException("获取网络时间失败"));
                }else if (Math.abs((localTimeLong-netTimeLong))>=4*10*60*1000){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timeToTime = sdf.format(localTimeLong)+","+sdf.format(netTimeLong);
                    emitter.onError(new TimeErrorException(timeToTime));
                }else{
                    // Within the limit, the network time is emitted once, not the local time, and
                    // then the stream completes.
                    emitter.onNext(netTimeLong);
                    emitter.onComplete();
                }
            }
        });
    }

    public Observable<Long> getNetTime(final Long time, final Long elapsedRealtime){
        // Emits at once and then every second on RxJava's computation scheduler by default, and
        // never completes, so the caller must dispose of it. Example: with time 1,000,000 and
        // elapsedRealtime 5,000, a tick when SystemClock.elapsedRealtime() reads 8,000 emits
        // 1,003,000. The elapsed clock ignores wall-clock changes, so edits to the device time do
        // not affect the result.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {

                        /*自记录时刻起经过的时间*/
                        long ellapsedTime =  SystemClock.elapsedRealtime() - elapsedRealtime;
                        return time + ellapsedTime;
                    }
                });
    }

    //外出申请
    public Observable<HttpResult<String>> goOutApply(Map<String, String> map) {
        return ObservableUtil.ui(saasService.goOutApply(map));
    }

    //获取我最近的外出申请时间
    public Observable<HttpResult<GoOutTime>> recentApplyGoOut() {
        return ObservableUtil.ui(saasService.recentApplyGoOut());
    }

    //获取我的考勤时间信息
    public Observable<HttpResult<List<WorkTimeBean>>> getMyWork() {
        return ObservableUtil.ui(saasService.getMyWork());
    }

    //根据考勤表自动生成排班计划
    public Observable<HttpResult<String>> selfCompose(Long selfComposeDate) {
        return ObservableUtil.ui(saasService.selfCompose(selfComposeDate));
    }
}
