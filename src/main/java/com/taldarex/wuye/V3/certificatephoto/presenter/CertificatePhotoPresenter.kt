/*
 * Loads, creates, updates, cancels and fetches certificate photo records, and loads certificate
 * types, by building one RxJava chain per call. Each chain does its network work on Schedulers.io
 * and hands the result to the view on the main thread through a ResultObserver. Each callback
 * casts the view to the interface it needs and drops the result if the view does not implement it.
 * Add and update first upload local images through fileDocModel, write the returned file ids into
 * a "fileDocVOS" array on the request JSON, and only then call the certificate model, so a failed
 * upload stops the save. The list call first looks up projects for the current location and
 * queries the first one.
 */
package com.taldarex.wuye.V3.certificatephoto.presenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.RxApi.ErrorResponse
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificateTypeBean
import com.taldarex.wuye.V3.certificatephoto.model.CertificatePhotoModel
import com.taldarex.wuye.V3.certificatephoto.view.AddCertificatePhotoView
import com.taldarex.wuye.V3.certificatephoto.view.CancelCertificatePhotoView
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoDetailView
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoListView
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoTypeView
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The view type is only BaseView, so each callback below casts it to the specific view interface
 * it reports to.
 */
class CertificatePhotoPresenter : BasePresenter<CertificatePhotoModel, BaseView>() {

    /**
     * Project lookup by coordinates, created on first use and used only by the location-based list
     * call.
     */
    private val houseThreeModel: HouseTreeModel by lazy { HouseTreeModel() }
    /**
     * File upload model shared by add and update, created on first use.
     */
    private val fileDocModel: FileDocModel by lazy { FileDocModel() }

    /**
     * 获取证件照列表
     */
    fun getCertificatePhotoList(status: String, page: Int, size: Int) {
        // The location is read once, synchronously, when this method is called.
        val currentLocation = LocationClientManager.getInstance().currentLocation
        // No subscribeOn is applied, so the map step runs on whatever thread userPro emits on; the
        // later observeOn(Schedulers.io()) moves the list request onto an io thread.
        houseThreeModel.userPro(
            currentLocation.latitude,
            currentLocation.longitude
        )
            .map {
                throwsError(it)
                // Throwing inside map turns into an error for the subscriber, so with no projects
                // the list request is never sent.
                if (it.data.isNullOrEmpty()) {
                    throw ErrorResponse("暂无项目数据")
                }
                // Projects are passed to the view only when it also implements HouseTreeView.
                if (view is HouseTreeView) {
                    (view as HouseTreeView).userPro(it.data)
                }
                // Only the first project is used: if three projects come back, the list is queried
                // for data[0].id alone.
                return@map it.data[0]
            }.observeOn(Schedulers.io())
            .flatMap {
                val json = JsonObject()
                json.addProperty("page", page)
                json.addProperty("size", size)
                //全部状态时不传证件状态
                if (status != "全部") {
                    json.addProperty("licenseState", status)
                }
                json.addProperty("projectId", it.id)
                model.getCertificatePhotoList(json)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CertificatePhotoBean>(this) {
                override fun _onNext(data: CertificatePhotoBean) {
                    (view as? CertificatePhotoListView)?.getCertificatePhotoList(data)
                }

            })
    }

    /**
     * 获取证件照列表  内部可以设置页码状态
     */
    fun getCertificatePhotoList(jsonObject: JsonObject) {
        // The caller builds the whole query, including page, size and projectId; no project lookup
        // happens here.
        model.getCertificatePhotoList(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CertificatePhotoBean>(this) {
                override fun _onNext(data: CertificatePhotoBean) {
                    (view as? CertificatePhotoListView)?.getCertificatePhotoList(data)
                }

            })

    }

    /**
     * 获取证件类型
     */
    fun getCertificateTypeList(name: String = "", showUse: Boolean? = null) {
        // The defaults, an empty name and a null showUse, are passed to the model as they are.
        model.getCertificateTypeList(name, showUse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<CertificateTypeBean>>(this) {
                override fun _onNext(data: List<CertificateTypeBean>) {
                    (view as? CertificatePhotoTypeView)?.getCertificateTypeList(data)
                }

            })
    }

    /**
     * 待上传fileInfo对象，上传到服务器
     */
    private fun uploadNewFileInfoObservable(
        jsonObject: JsonObject,
        files: List<FileInfoBean>
    ): Observable<JsonObject> {
        // Used by add; unlike uploadFileInfoObservable, an empty upload result counts as an error
        // here. The same jsonObject is changed and returned.
        return fileDocModel.fileUploadPic(files).map {
            throwsError(it)
            if (it.data.isNullOrEmpty()) {
                throw ErrorResponse("证件照片信息为空!")
            }
            val jsonArray = JsonArray()
            // Each uploaded file becomes {"id": fileId}, so two uploads give fileDocVOS
            // [{"id":a},{"id":b}].
            for (fileInfoBean in it.data) {
                val json = JsonObject()
                json.addProperty("id", fileInfoBean.fileId)
                jsonArray.add(json)
            }
            // Gson's add replaces any fileDocVOS member already on the object.
            jsonObject.add("fileDocVOS", jsonArray)
            jsonObject
        }
    }

    /**
     * 上传本地图片，并与服务端已有图片对象列表合并后装配
     */
    private fun uploadFileInfoObservable(
        jsonObject: JsonObject,
        uploadFiles: List<FileInfoBean>,
        remoteFiles: MutableList<FileInfoBean>
    ): Observable<JsonObject> {
        // An empty upload result is allowed here; the request then carries only the files already
        // on the server.
        return fileDocModel.fileUploadPic(uploadFiles).map {
            throwsError(it)
            if (!it.data.isNullOrEmpty()) {
                // Appends to the caller's list, so server files keep their order and new uploads
                // follow them.
                remoteFiles.addAll(it.data)
            }
            assembleFileId(jsonObject, remoteFiles)
        }
    }

    /**
     * 装配fileId 到JsonObject中
     */
    private fun assembleFileId(jsonObject: JsonObject, files: MutableList<FileInfoBean>): JsonObject {
        // Builds the same {"id": fileId} array as the add path, from whatever list it is given.
        val jsonArray = JsonArray()
        for (fileInfoBean in files) {
            val json = JsonObject()
            json.addProperty("id", fileInfoBean.fileId)
            jsonArray.add(json)
        }
        jsonObject.add("fileDocVOS", jsonArray)
        return jsonObject
    }

    /**
     * 添加证件照
     */
    fun addCertificatePhoto(jsonObject: JsonObject, files: List<FileInfoBean>) {
        //判断文件列表是否存在
        for (fileInfoBean in files) {
            // Any missing or zero-length file stops the whole add with a toast and sends no
            // request. An empty files list passes this check.
            val file = File(fileInfoBean.path)
            if (!file.exists() || file.length() == 0L) {
                //文件不存在或为空
                CommonToast.getInstance("照片不存在或被删除!").show()
                return
            }
        }
        // Upload runs before the add request; if the upload errors, addCertificatePhoto is never
        // called.
        uploadNewFileInfoObservable(jsonObject, files)
            .flatMap { jsonObj ->
                model.addCertificatePhoto(jsonObj)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String) {
                    (view as? AddCertificatePhotoView)?.addCertificatePhoto(data)
                }
            })
    }

    /**
     * 证件注销
     */
    fun cancelCertificatePhoto(cancelId: String, cancelDate: String, cancelExplain: String) {
        val userInfo = UserInfoUtil.getInstance()
        val json = JsonObject()
        json.addProperty("id", cancelId)
        // The state is always the fixed string "注销".
        json.addProperty("state", "注销")
        json.addProperty("cancelDate", cancelDate)
        json.addProperty("cancelExplain", cancelExplain)
        // cancelPerson and cancelId come from the logged-in user, while the record being cancelled
        // is identified by "id".
        json.addProperty("cancelPerson", userInfo.name)
        json.addProperty("cancelId", userInfo.userId)
        model.cancelCertificatePhoto(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                // The view gets the cancelId it passed in, not the server's response.
                override fun _onNext(data: String) {
                    (view as? CancelCertificatePhotoView)?.cancelCertificatePhoto(cancelId)
                }
            })
    }

    /**
     * 更新证件照
     */
    fun updateCertificatePhoto(jsonObject: JsonObject, files: List<FileInfoBean>) {
        //去掉没有路径 id的文件
        val uploadFiles = mutableListOf<FileInfoBean>()
        val remoteFiles = mutableListOf<FileInfoBean>()
        //区分已上传文件和待上传的本地文件
        for (fileInfoBean in files) {
            // A non-blank fileId counts as already uploaded and is never re-uploaded. A local path
            // is kept only if the file exists and is non-empty. Entries with neither, and missing
            // local files, are dropped without a message.
            if (fileInfoBean.fileId.isNotBlank()) {
                remoteFiles.add(fileInfoBean)
            } else if (fileInfoBean.path.isNotBlank()) {
                val file = File(fileInfoBean.path)
                if (file.exists() && file.length() > 0) {
                    uploadFiles.add(fileInfoBean)
                }
            }
        }
        // Stops only when nothing usable is left. For example, one server file plus one missing
        // local file still goes ahead with the server file alone.
        if (uploadFiles.size == 0 && remoteFiles.size == 0) {
            CommonToast.getInstance("照片不存在或被删除!").show()
            return
        }
        // The if/else is an expression that yields an Observable<JsonObject> in both branches, so
        // the flatMap applies to either one.
        if (uploadFiles.size > 0) {
            uploadFileInfoObservable(jsonObject, uploadFiles, remoteFiles)
        } else {
            // assembleFileId runs right away on the calling thread, before the chain is
            // subscribed.
            Observable.just(assembleFileId(jsonObject, remoteFiles))
        }.flatMap {
            model.updateCertificatePhoto(it)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                // Add and update both report to AddCertificatePhotoView, through different
                // methods.
                override fun _onNext(data: String) {
                    (view as? AddCertificatePhotoView)?.updateCertificatePhoto(data)
                }
            })
    }

    /**
     * 获取证件照详情
     */
    fun getCertificateDetail(id: String) {
        // The id goes straight to the model; the result is delivered only to a
        // CertificatePhotoDetailView.
        model.getCertificateDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CertificatePhotoItemBean>(this) {
                override fun _onNext(data: CertificatePhotoItemBean) {
                    (view as? CertificatePhotoDetailView)?.getCertificatePhotoDetail(data)
                }
            })
    }

}
