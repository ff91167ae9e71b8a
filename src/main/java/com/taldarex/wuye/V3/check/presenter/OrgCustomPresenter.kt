/*
 * Requests one page of organisations or customers, filtered by customer type and type, and passes
 * the paged result to the view on the main thread.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.OrgCustomer
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.OrgCustomerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * <pre>
 *      desc:组织或客户
 * </pre>
 */
class OrgCustomPresenter : BasePresenter<CheckRecordModel, OrgCustomerView>() {

    /**
     * Starts at 1; callers change it before the next call to load another page of pageSize items.
     */
    var pageNum = 1
    val pageSize = 20
    /**
     * Default filters, sent as "customerType" and "type"; all four fields are read when the map is
     * built, so changes must come before the call.
     */
    var customerType="公司"
    var type="供应商"

    fun getOrgCustomerList() {
        val map = mutableMapOf<String, Any>()
        map["page"] = pageNum
        map["size"] = pageSize
        map["customerType"] = customerType
        map["type"]=type

        model.getOrgCustomerList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<OrgCustomer>>(this) {
                override fun _onNext(data: PagingBean<OrgCustomer>) {
                    getView()?.getOrgCustomerList(data)
                }
            })
    }
}
