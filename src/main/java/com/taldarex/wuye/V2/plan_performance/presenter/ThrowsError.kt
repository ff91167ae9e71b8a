/*
 * Error helpers for the plan-performance presenters' chained requests: a reply whose code is not
 * 200, or a message, becomes an ErrorResponse that the ResultObserver reports.
 */
package com.taldarex.wuye.V2.plan_performance.presenter

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.RxApi.ErrorResponse

fun <T> HttpResult<T>.throwsError() {
    if (code != 200) {
        throw ErrorResponse(this)
    }
}

fun String.throwsError(): Nothing {
    throw ErrorResponse(this)
}
