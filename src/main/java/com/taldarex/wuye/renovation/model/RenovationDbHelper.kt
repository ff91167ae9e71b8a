/*
 * Local LitePal store for renovation acceptance bills, their detail rows and their attached image
 * records (NormalFile), filtered by the current user's id. saveRenovationAcceptanceData replaces
 * the user's bills, details and local 装修验收 images with a fresh download marked 未完成.
 * createRenovationFile records compressed-image metadata against a parent bean. The getters split
 * these records by whether they have a local path and whether uploadSuccessId is set.
 * deleteFinishData removes 已完成 bills and files that were already uploaded.
 */
package com.taldarex.wuye.renovation.model

import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceDetailBean
import com.taldarex.wuye.sas.bean.NormalFile
import org.litepal.LitePal

object RenovationDbHelper {

    fun userId(): String {
        return UserInfoUtil.getInstance().userId
    }

    fun userName(): String {
        return UserInfoUtil.getInstance().getName()

    }

    /**
     * 按状态读取数据，content 不为空时按 code 模糊查询
     */
    fun readRenovationAcceptanceData(status: String, content: String? = null): List<RenovationAcceptanceBean> {
        // Null, empty or whitespace-only content falls back to the status-only query; find(...,
        // true) also loads the associated detail rows.
        return if (content.isNullOrBlank()) {
            LitePal.where("userid=? and billState= ?", userId(), status).find(RenovationAcceptanceBean::class.java, true)
        } else {
            // The content is wrapped in % signs, so a search for 12 matches any code that contains
            // 12.
            LitePal.where("userid=? and billState= ? and code like ?", userId(), status, "%$content%").find(RenovationAcceptanceBean::class.java, true)
        }
    }

    /**
     * 保存数据到数据库
     */
    fun saveRenovationAcceptanceData(data: List<RenovationAcceptanceBean>?) {
        // Deletion runs before saving, so a download fully replaces the old rows; a null list just
        // clears the user's data.
        LitePal.deleteAll(RenovationAcceptanceBean::class.java, "userId = ?", userId())//清除本地数据
        LitePal.deleteAll(RenovationAcceptanceDetailBean::class.java, "userId = ?", userId())
        deleteLocalFile("装修验收")//清除本地数据
        data?.forEach {
            // Details are saved before their parent bill, each tagged with the user id and its
            // server id as text.
            it.details?.forEach {detailBean->
                detailBean.userId = userId()
                detailBean.beanId = detailBean.id.toString()
                detailBean.save()
            }

            it.userId = userId()
            it.billState = "未完成"
            it.beanId = it.id.toString()//bean主键
            it.save()
        }
    }


    /**
     * 扫码获取数据
     */
    fun readAcceptanceDataByScanCode(code: String): List<RenovationAcceptanceBean> {
        // The scanned code is matched exactly against billId, not against the code column.
        return LitePal.where("userId =? and billId =?", userId(), code).find(RenovationAcceptanceBean::class.java, true)
    }

    /**
     * 创建要提交的图片的文件数据
     */
    fun createRenovationFile(beanId: String, progressPics: List<String>,beanType: String, fileType:String? = "单据图片") {
        val list= mutableListOf<NormalFile>()
        progressPics.forEach {
            val normalFile = NormalFile().apply {
                this.fileType = fileType
                parentId = beanId
                // The compressed file supplies only name and size; localUrl keeps the original
                // path.
                val imageFiles = ImageCacheUtils.imageCompressorNoSave(it)
                name = imageFiles.name
                fileSize = imageFiles.length()
                localUrl = it
                this.beanType = beanType
                userId = RenovationDbHelper.userId()
            }.run {
               list.add(this)
           }
        }
        // Saved as one batch; an empty list saves nothing.
        LitePal.saveAll(list)
    }

    /**
     * 删除图片文件数据
     */
    fun deleteRenovationFile(parentId: String,beanType: String,fileType:String? = "单据图片") {
        // Only records with a local path are removed, so server-side file records with a null
        // localUrl remain.
        LitePal.deleteAll(NormalFile::class.java, "parentId=? and beanType =? and fileType = ? and localUrl is not null", parentId, beanType,fileType)
    }

    /**
     * 删除已完成的离线数据和已上传成功的文件（装修验收时同时删除主表和子表）
     */
    fun deleteFinishData(beanType: String) {
        if(beanType == "装修验收"){
            readRenovationAcceptanceData("已完成").forEach {
                // Details are removed through their foreign-key column before the bill itself.
                LitePal.deleteAll(RenovationAcceptanceDetailBean::class.java, "renovationacceptancebean_id=?", it.id.toString())
                it.delete()
            }
        }
        // Runs for every beanType: each uploaded file is deleted from disk and then its row.
        getFinishFile(beanType, true).forEach {
            ImageCacheUtils.deleteFile(it.localUrl)
            it.delete()
        }
    }

    /**
     * 获取有本地文件 或者 没有本地文件的文件数据
     * isLocalUrl 是否有本地文件
     */
    fun getRenovationFileByBeanId(parentId: String, beanType: String, isLocalUrl : Boolean = false,fileType:String? = "单据图片"): List<NormalFile> {
        // With isLocalUrl false, it returns records with no local path, which are the ones that
        // were not created on this device.
        return LitePal.where(if (isLocalUrl) "parentId=? and beanType =? and localUrl is not null and fileType = ?" else "parentId=? and beanType =? and localUrl is null and fileType = ?", parentId, beanType,fileType).find(NormalFile::class.java)
    }

    /**
     * 获取有本地文件的数据
     * isUploadSucc true 已经上传成功的
     */
    fun getFinishFile(beanType: String, isUploadSucc: Boolean = false): List<NormalFile> {
        // The condition on uploadSuccessId is chosen by string concatenation, and a null result
        // becomes an empty list.
        return LitePal.where("userId =? and beanType =? and localUrl is not null and " + if (isUploadSucc) "uploadSuccessId is not null" else "uploadSuccessId is  null", userId(), beanType).find(NormalFile::class.java) ?: emptyList()
    }

    /**
     * 获取有本地文件的
     */
    private fun getLocalFile(beanType: String): List<NormalFile> {
        return LitePal.where("userId =? and beanType =? and localUrl is not null", userId(), beanType).find(NormalFile::class.java)
    }

    /**
     * 清除bean下所有的本地文件
     */
    fun deleteLocalFile(beanType: String) {
        // Removes every local file of this type, whether or not it was uploaded.
        getLocalFile(beanType).forEach {
            ImageCacheUtils.deleteFile(it.localUrl)
            it.delete()
        }
    }
}
