/*
 * Produces fake fixed-assets data without any network. Beans are built by reflection, grouped into
 * lists of ten and into a page, and emitted after a one-second delay from Observables shaped like
 * the real service responses. Nothing is cached, so every call and every subscription builds new
 * instances.
 */
package com.taldarex.wuye.V3.fixedAssets.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean

import io.reactivex.Observable

object FixedAssetsLocal {
    /**
     * clazz needs an accessible no-argument constructor, or the declared reflection exceptions are
     * thrown.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T> createBean(clazz: Class<T>): T {
        return clazz.newInstance()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T> createList(clazz: Class<T>): MutableList<T> {
        val list = mutableListOf<T>()
        // Always makes ten separate instances, not one instance repeated.
        for (i in 0 until 10) {
            list.add(createBean(clazz))
        }
        return list
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T> createPaging(clazz: Class<T>): PagingBean<T> {
        val list = createList(clazz)
        val paging = PagingBean<T>()
        paging.setDatas(list)
        // The total is fixed at 99 even though the list holds ten items.
        paging.setTotal(99)
        return paging
    }

    fun <T> createBeanResult(clazz: Class<T>): Observable<T> {
        // The body runs again on each subscription, on the subscribing thread, so the one-second
        // sleep blocks that thread unless the caller moves it with subscribeOn. RxJava 2 delivers
        // a reflection failure thrown here as onError.
        val observable = Observable.create<T> { emitter ->
            val bean = createBean(clazz)
            Thread.sleep(1000)
            emitter.onNext(bean)
            emitter.onComplete()
        }
        return observable
    }

    fun <T> createListResult(clazz: Class<T>): Observable<List<T>> {
        val observable = Observable.create<List<T>> { emitter ->
            val list = createList(clazz)
            Thread.sleep(1000)
            emitter!!.onNext(list)
            emitter.onComplete()
        }
        return observable
    }

    fun <T> createHttpResultList(clazz: Class<T>): Observable<HttpResult<List<T>>> {
        val observable = Observable.create<HttpResult<List<T>>> { emitter ->
            val bean = HttpResult<List<T>>()
            // Code 200 is set so the result looks like a successful reply, and only code and data
            // are filled.
            bean.setCode(200)
            bean.setData(createList(clazz))
            Thread.sleep(1000)
            emitter!!.onNext(bean)
            emitter.onComplete()
        }
        return observable
    }

    fun <T> createHttpResult(clazz: Class<T>): Observable<HttpResult<T>> {
        val observable = Observable.create<HttpResult<T>> { emitter ->
            val bean = HttpResult<T>()
            bean.setCode(200)
            bean.setData(createBean(clazz))
            Thread.sleep(1000)
            emitter!!.onNext(bean)
            emitter.onComplete()
        }
        return observable
    }

    fun <T> createHttpResultPaging(clazz: Class<T>): Observable<HttpResult<PagingBean<T>>> {
        val observable = Observable.create<HttpResult<PagingBean<T>>> { emitter ->
            val paging = HttpResult<PagingBean<T>>()
            paging.setCode(200)
            paging.setData(createPaging(clazz))
            Thread.sleep(1000)
            emitter!!.onNext(paging)
            emitter.onComplete()
        }
        return observable
    }


}
