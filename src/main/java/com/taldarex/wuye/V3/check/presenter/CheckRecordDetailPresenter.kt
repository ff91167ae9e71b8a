/*
 * Drives the check record detail screen by fetching the record header by checkRecordId, paging
 * through record content items, starting a check record and copying header fields into the view
 * binding. Every request runs on the io scheduler and reports to the matching view callback on the
 * main thread through ResultObserver. mPageNum and mPageSize are the shared paging state.
 * getCheckRecordDetail resets the page to 1, so a content request made after a detail reload
 * asks for the first page.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.CheckRecordContentItem
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckRecordDetailView
import com.taldarex.wuye.databinding.ActivityCheckRecordDetailBinding
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckRecordDetailPresenter:BasePresenter<CheckRecordModel,CheckRecordDetailView>() {

    var checkRecordDetail:CheckRecordDetail? = null
    var mPageNum = 1
    /**
     * Fixed page size, so with mPageNum at 3 the content request asks for page 3 of 10 items.
     */
    val mPageSize = 10
    var status = ""
    var checkRecordId = ""


    fun getCheckRecordDetail(){
        // A blank id, whether empty or whitespace only, shows a toast and returns before any
        // request and before the page reset.
        if(checkRecordId.isBlank()){
            CommonToast.getInstance("检查记录Id不能为空!").show()
            return
        }
        mPageNum = 1
        model.getCheckRecordDetail(checkRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ResultObserver<CheckRecordDetail>(this){
                override fun _onNext(data: CheckRecordDetail) {
                    view?.getCheckRecordDetail(data)
                }
            })
    }

    fun getCheckRecordContentList(){
        // Page, size and the record's id go into the request map. This method never changes
        // mPageNum, so repeated calls ask for the same page unless mPageNum is changed elsewhere.
        model.getCheckRecordContentList(mutableMapOf<String,Any>().apply {
            this["page"] = mPageNum
            this["size"] = mPageSize
            this["checkRecordId"] = checkRecordId
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ResultObserver<PagingBean<CheckRecordContentItem>>(this){
                override fun _onNext(data: PagingBean<CheckRecordContentItem>) {
                    view?.getCheckRecordContentList(data)
                }
            })
    }

    /**
     * The parameter shadows the checkRecordId field, so the id that is checked and sent is the
     * argument, not the field.
     */
    fun startCheckBill(checkRecordId:String){
        if(checkRecordId.isBlank()){
            CommonToast.getInstance("检查记录Id不能为空!").show()
            return
        }
        model.startCheckRecord(checkRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :ResultObserver<String>(this){
                    override fun _onNext(data: String?) {
                        view?.startCheckRecordResult(data)
                    }
                })
    }

    fun putDetailData(viewBinding:ActivityCheckRecordDetailBinding,checkRecordDetail: CheckRecordDetail){
        viewBinding.run {
            codeTv.text = checkRecordDetail.code
            checkPlanNameTv.text = checkRecordDetail.checkPlanName
            checkTypeNameTv.text = checkRecordDetail.checkTypeName
            // Renders the plan range as start至end, so start A and end B give A至B.
            dateTv.text = "${checkRecordDetail.planStartDate}至${checkRecordDetail.planEndDate}"
            memoTv.text = checkRecordDetail.memo
        }
    }


}
