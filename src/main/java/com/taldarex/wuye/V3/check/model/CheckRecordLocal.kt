/*
 * Builds HTTP-style results in memory, without any network call. getLocalListData wraps ten
 * reflectively created instances in a PagingBean and then in an HttpResult. getLocalData wraps a
 * single instance in an HttpResult. Both emit once, after blocking the subscribing thread for 500
 * ms, and then complete.
 */
package com.taldarex.wuye.V3.check.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean
import io.reactivex.Observable

// Local stand-in for a paged list request: ten fresh instances, delivered after a short delay
fun <T : Any> getLocalListData(clazz: Class<T>): Observable<HttpResult<PagingBean<T>>> {
    return Observable.create<HttpResult<PagingBean<T>>> { its ->
        Thread.sleep(500)
        // If newInstance throws, the exception escapes the create lambda, so RxJava 2 delivers it
        // as onError instead of onNext.
        its.onNext(createListBean(clazz).mapPagingBean().mapHttpResult())
        its.onComplete()
    }
}

// Local stand-in for a single-object request, delivered after a short delay
fun <T : Any> getLocalData(clazz: Class<T>): Observable<HttpResult<T>> {
    return Observable.create<HttpResult<T>> { its ->
        Thread.sleep(500)
        its.onNext(createBean(clazz).mapHttpResult())
        its.onComplete()
    }
}

private
/**
 * Reports success with the fixed code 200 and uses the receiver itself as data.
 */
fun <T> T.mapHttpResult(): HttpResult<T> {
    return HttpResult<T>().apply {
        code = 200
        data = this@mapHttpResult
    }
}

private
fun <T> List<T>.mapPagingBean(): PagingBean<T> {
    return PagingBean<T>().apply {
        datas = this@mapPagingBean
        // The total is fixed at 100, whatever the size of the list.
        total = 100
    }
}


private
fun <T : Any> createBean(clazz: Class<T>): T {
    // This needs an accessible no-argument constructor, because Class.newInstance throws
    // otherwise.
    return clazz.newInstance()
}

private
fun <T : Any> createListBean(clazz: Class<T>): MutableList<T> {
    val res = mutableListOf<T>()
    // 0..9 is inclusive, so exactly ten separate instances are created.
    for (x in 0..9) {
        res.add(clazz.newInstance())
    }
    println("创建集合")
    return res
}
