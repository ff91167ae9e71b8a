/*
 * Static helpers that put Observables on the io scheduler and, for UI use, deliver results on the
 * Android main thread. The dataOrError variants unwrap each HttpResult through
 * SwitchMapUtil.dataOrError.
 */
package com.taldarex.wuye.RxApi;

import com.taldarex.wuye.Base.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ObservableUtil {

    public static <T> Observable<T> from(Iterable<? extends T> iterable) {
        return Observable.fromIterable(iterable);
    }

    public static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io());
    }

    /**
     * Subscribes on io and observes on the main thread, so downstream callbacks can touch views.
     */
    public static <T> Observable<T> ui(Observable<T> observable) {
        return io(observable).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> dataOrErrorOnIo(Observable<? extends HttpResult<T>> observable) {
        // switchMap disposes the inner source of the previous HttpResult when a new one arrives,
        // so only the latest result's data is delivered.
        return io(observable).switchMap(new Function<HttpResult<T>, ObservableSource<? extends T>>() {
            @Override
            public ObservableSource<? extends T> apply(HttpResult<T> tHttpResult) {
                return SwitchMapUtil.dataOrError(tHttpResult);
            }
        });
    }

    public static <T> Observable<T> dataOrErrorOnUi(Observable<? extends HttpResult<T>> observable) {
        return dataOrErrorOnIo(observable).observeOn(AndroidSchedulers.mainThread());
    }


}
