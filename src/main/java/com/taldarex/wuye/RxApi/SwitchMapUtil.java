/*
 * Holds one static helper for unwrapping HttpResult. 200 is the only code treated as success, so
 * any other code, including other 2xx values, becomes an error.
 */
package com.taldarex.wuye.RxApi;

import com.taldarex.wuye.Base.HttpResult;

import io.reactivex.Observable;

/**
 * 把HttpResult拆成data或错误
 */
public class SwitchMapUtil {

    /**
     * code为200时发出data（data为null时Observable.just抛出"The item is null"，ResultObserver按空结果处理），
     * 否则发出带code和message的ErrorResponse
     */
    public static <T> Observable<T> dataOrError(HttpResult<T> result) {
        if (result.getCode() == 200) {
            return Observable.just(result.getData());
        }
        return Observable.error(new ErrorResponse(result));
    }
}
