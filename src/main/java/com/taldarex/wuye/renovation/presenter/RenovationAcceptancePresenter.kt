/*
 * Renovation acceptance: downloads the bills to accept and keeps them offline (RenovationDbHelper),
 * moves the acceptance pager item by item, keeps the photos of a bill, and uploads the finished
 * bills: first their photos not yet uploaded, then the bills with the server ids of their photos.
 */
package com.taldarex.wuye.renovation.presenter

import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.activity.RenovationAcceptanceActivity.Companion.Renovation_Acceptance_Type
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceDetailBean
import com.taldarex.wuye.renovation.model.RenovationAcceptanceModel
import com.taldarex.wuye.renovation.model.RenovationDbHelper
import com.taldarex.wuye.renovation.view.RenovationAcceptanceListView
import com.taldarex.wuye.renovation.view.RenovationAcceptanceUploadView
import com.taldarex.wuye.sas.bean.NormalFile
import io.reactivex.Observable

/**
 * Declares no fields. Offline data lives in RenovationDbHelper and network calls go through the
 * model. Results reach the view only when it implements RenovationAcceptanceListView or
 * RenovationAcceptanceUploadView; the as? casts skip the call otherwise.
 */
class RenovationAcceptancePresenter : BasePresenter<RenovationAcceptanceModel, BaseView>() {

    /**
     * 下载装修验收数据
     */
    fun downloadAcceptanceData() {
        // The downloaded list only goes to the view; storing it offline is the separate call to
        // saveRenovationAcceptanceData.
        model.downloadAcceptanceData()
                .subscribe(object : ResultObserver<List<RenovationAcceptanceBean>?>(this) {
                    // A null list becomes an empty mutable one, so the view never receives null
                    // here.
                    override fun _onNext(data: List<RenovationAcceptanceBean>?) {
                        (view as? RenovationAcceptanceListView)?.downloadAcceptanceData(data?.toMutableList()
                                ?: mutableListOf())
                    }
                })
    }

    /** 保存下载的数据（清除本地原有数据） */
    fun saveRenovationAcceptanceData(list: List<RenovationAcceptanceBean>) {
        RenovationDbHelper.saveRenovationAcceptanceData(list)
    }

    /** 按状态读取本地数据，content 不为空时按单号查询 */
    fun readRenovationAcceptanceData(status: String, content: String?): List<RenovationAcceptanceBean> =
            RenovationDbHelper.readRenovationAcceptanceData(status, content)

    /** 扫码：单据id为 code 的本地数据 */
    fun readAcceptanceDataByScanCode(code: String): List<RenovationAcceptanceBean> =
            RenovationDbHelper.readAcceptanceDataByScanCode(code)

    /**
     * 上一个 / 下一个验收项目
     */
    fun setAcceptanceDetail(next: Boolean, details: List<RenovationAcceptanceDetailBean>, viewPager: ViewPager) {
        // Moves the pager one step within 0 to details.size - 1, or shows a message at either end.
        // Example: with five details the pages are 0 to 4; next on page 4 shows the last-item
        // message, and previous on page 0 shows the first-item message.
        val current = viewPager.currentItem
        if (next) {
            // With an empty list the bound is -1, so next only shows the message.
            if (current >= details.size - 1) {
                view.showMessage("已经是最后一个验收项目")
            } else {
                viewPager.currentItem = current + 1
            }
        } else {
            if (current <= 0) {
                view.showMessage("已经是第一个验收项目")
            } else {
                viewPager.currentItem = current - 1
            }
        }
    }

    fun getRenovationFileByBeanId(beanId: String, beanType: String, isLocalUrl: Boolean): List<NormalFile> =
            RenovationDbHelper.getRenovationFileByBeanId(beanId, beanType, isLocalUrl)

    fun deleteRenovationFile(beanId: String, beanType: String, fileType: String) {
        RenovationDbHelper.deleteRenovationFile(beanId, beanType, fileType)
    }

    fun createRenovationFile(beanId: String, files: List<String>, beanType: String, fileType: String) {
        RenovationDbHelper.createRenovationFile(beanId, files, beanType, fileType)
    }

    /**
     * 上传已完成的验收单：先上传未上传的图片（记下服务器文件id），再上传验收单，成功后删除已完成的本地数据
     */
    fun uploadAcceptanceData() {
        // Only bills whose state is 已完成 are sent.
        val bills = RenovationDbHelper.readRenovationAcceptanceData("已完成")
        // Returns before any network call when nothing is finished.
        if (bills.isEmpty()) {
            view.showMessage("没有需要上传的验收单")
            return
        }
        // Read once here; these same objects are matched against the server reply below.
        val files = RenovationDbHelper.getFinishFile(Renovation_Acceptance_Type)
        // With no files, the upload is replaced by an empty list, so the chain still goes on to
        // upload the bills.
        val filesUpload: Observable<List<NormalFile>> = if (files.isEmpty()) Observable.just(emptyList()) else model.fileUpload(files)
        filesUpload.flatMap { uploaded ->
            uploaded.forEach { file ->
                files.firstOrNull { it.name == file.name && it.uploadSuccessId.isNullOrBlank() }?.let {
                    it.uploadSuccessId = file.id.toString()
                    // Written to the database because uploadJson reads the files back from
                    // RenovationDbHelper rather than using this list.
                    it.update(it.id)
                }
            }
            // The bill JSON is built inside flatMap after the ids are stored, so the bill upload
            // starts only once the files are done.
            model.uploadRenovationData(uploadJson(bills))
        }.subscribe(object : ResultObserver<String?>(this) {
            override fun _onNext(data: String?) {
                // Deletion sits in _onNext, after the bill upload has emitted, so nothing local is
                // removed before then.
                RenovationDbHelper.deleteFinishData(Renovation_Acceptance_Type)
                (view as? RenovationAcceptanceUploadView)?.uploadSuccess()
            }
        })
    }

    /**
     * [{id, details:[{id, result, memo}], fileIds:[...]}]
     */
    private fun uploadJson(bills: List<RenovationAcceptanceBean>): JsonArray {
        val array = JsonArray()
        bills.forEach { bill ->
            val details = JsonArray()
            // A bill without details gets an empty details array.
            bill.details?.forEach { detail ->
                details.add(JsonObject().apply {
                    addProperty("id", detail.beanId)
                    addProperty("result", detail.result)
                    addProperty("memo", detail.memo)
                })
            }
            val fileIds = JsonArray()
            RenovationDbHelper.getRenovationFileByBeanId(bill.beanId, Renovation_Acceptance_Type, true).forEach {
                // Files without a server id are left out of fileIds, so a photo that the reply did
                // not match is not referenced.
                if (!it.uploadSuccessId.isNullOrBlank()) {
                    fileIds.add(it.uploadSuccessId)
                }
            }
            array.add(JsonObject().apply {
                addProperty("id", bill.beanId)
                add("details", details)
                add("fileIds", fileIds)
            })
        }
        return array
    }
}
