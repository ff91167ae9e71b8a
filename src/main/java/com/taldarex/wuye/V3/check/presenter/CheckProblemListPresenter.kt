/*
 * Requests one page of check problems for the content held in checkRecordContentId. The request
 * map is built from mPageNum, mPageSize and that id, and the page returned goes to the view. The
 * method never changes mPageNum itself, so a caller moves to the next page by changing it before
 * calling again.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.CheckProblemItem
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckProblemListView
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckProblemListPresenter : BasePresenter<CheckRecordModel, CheckProblemListView>() {

    /**
     * Paging starts at 1, so the first request sends page=1 with size=10.
     */
    var mPageNum = 1
    val mPageSize = 10
    var status: String = ""
    var checkRecordContentId: String = ""

    fun getCheckProblemListById() {
        if (checkRecordContentId.isBlank()) {
            CommonToast.getInstance("检查内容Id不能为空!").show()
            return
        }
        // LinkedHashMap keeps the keys in insertion order: page, size, checkRecordContentId.
        val map = LinkedHashMap<String, Any>()
        map["page"] = mPageNum
        map["size"] = mPageSize
        map["checkRecordContentId"] = checkRecordContentId

        model!!.getCheckProblemListById(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<PagingBean<CheckProblemItem>>(this@CheckProblemListPresenter) {
                    override fun _onNext(data: PagingBean<CheckProblemItem>) {
                        // The whole PagingBean is passed on, so the view decides whether to append
                        // the page or replace its list.
                        view?.getCheckProblemList(data)
                    }
                })

    }
}
