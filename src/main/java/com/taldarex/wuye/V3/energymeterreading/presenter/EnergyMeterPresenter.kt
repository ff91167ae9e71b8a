/*
 * Keeps energy meter readings in step between the server and the local LitePal store, and feeds
 * the results to the screens. Server meter and project lists are saved locally first, and counts,
 * pages and code lookups are then read from local storage. A reading is saved by copying its photo
 * and signature into the image folder. Unsubmitted readings are submitted by uploading their
 * files, recording the returned file ids on each bean, posting one JSON array and then clearing
 * the local data for that meter type. Each chain works on the io scheduler and hands its result to
 * the view on the main thread.
 */
package com.taldarex.wuye.V3.energymeterreading.presenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.RxApi.ErrorResponse
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterProject
import com.taldarex.wuye.V3.energymeterreading.mdoel.EnergyMeterModel
import com.taldarex.wuye.V3.energymeterreading.view.EnergyMeterDetailView
import com.taldarex.wuye.V3.energymeterreading.view.EnergyMeterListView
import com.taldarex.wuye.V3.energymeterreading.view.EnergyMeterView
import com.taldarex.wuye.config.FilePathConfig
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.litepal.LitePal

/**
 * The view type is only BaseView, so each callback casts getView() with as? to the screen
 * interface it needs, and nothing happens when the current view is a different one.
 */
class EnergyMeterPresenter : BasePresenter<EnergyMeterModel, BaseView>() {
    /**
     * Created eagerly; it is used for picture compression and for the grouped file upload during
     * submission.
     */
    private val fileModel = FileDocModel()
    /**
     * Built on first use, which is the first call of getProjectListObservable.
     */
    private val houseModel: HouseTreeModel by lazy { HouseTreeModel() }

    /**
     * Read once when the presenter is built, so every project row this presenter deletes or saves
     * uses that id for as long as it lives.
     */
    private val userId: String = UserInfoUtil.getInstance().userId

    /**
     * 同步单个抄表列表
     */
    fun synchronizeData(meterType: String) {
        //将单元表、公用表/总表分别同步到本地
        val meterTypeInfo = if (meterType == "单元表") meterType else "公用表/总表"
        // The server is queried with "单元表" as given, and every other type is folded into "公用表/总表",
        // while the local save keeps the original meterType; for example "总表" queries "公用表/总表" but
        // is stored as "总表".
        model.listByApp(meterTypeInfo)
            .map { httpResult ->
                throwsError(httpResult)
                model.saveEnergyMeterList(httpResult.data, meterType)
                // A null data list becomes an empty list so the zip below always receives a list.
                httpResult.data ?: ArrayList()
            }
            .zipWith(getProjectListObservable(), BiFunction<List<EnergyMeterBean>, List<EnergyMeterProject>, MeterInfoTemp> { t1, t2 ->
                val meterInfoTemp = MeterInfoTemp()

                // Counts cover only the first project of the fresh project list; if either list is
                // empty, all three counts stay 0. Example: 5 meters, 3 of them in t2[0]'s project,
                // 1 of those read gives counts [3, 2, 1].
                val list = if (t1.isNotEmpty() && t2.isNotEmpty()) {
                    val pid = t2[0].projectId
                    t1.filter { it.projectId == pid }
                } else ArrayList()
                // A meter counts as read if its flag is set or it already has an end date, which
                // matches what saveMeterData writes.
                val readCounts = list.filter { it.meterReading || !it.curEndDate.isNullOrBlank() }.size
                val readyCounts = list.size - readCounts
                meterInfoTemp.counts[0] = list.size//总数
                meterInfoTemp.counts[1] = readyCounts//待读数
                meterInfoTemp.counts[2] = readCounts//已读数

                meterInfoTemp.projects = t2

                meterInfoTemp
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<MeterInfoTemp>(this) {
                // The projects are reset before the counts are passed, so the view has the project
                // list when the numbers arrive.
                override fun _onNext(data: MeterInfoTemp) {
                    (getView() as? EnergyMeterView)?.resetProject(data.projects)
                    (getView() as? EnergyMeterView)?.getMeterNumByLocal(data.counts)
                }
            })
    }

    /**
     * Each call replaces all of this user's local project rows with the server list, and returns
     * the same saved objects.
     */
    private fun getProjectListObservable(): Observable<List<EnergyMeterProject>> {
        return houseModel.userProject("", "")
            .map { houseTreeListData ->
                throwsError(houseTreeListData)
                val data = houseTreeListData.data ?: ArrayList()
                //将项目列表更新到本地数据库
                LitePal.deleteAll(EnergyMeterProject::class.java, "userId = ?", userId)
                val projects = ArrayList<EnergyMeterProject>()
                for (bean in data) {
                    val project = EnergyMeterProject()
                    project.projectId = bean.id
                    project.projectName = bean.name
                    project.userId = userId
                    project.save()
                    projects.add(project)
                }
                projects
            }
    }

    /**
     * The local project list is used first and the network only when it is empty. The observeOn
     * switches run the view update on the main thread, go back to io for the local count query,
     * and then return to main.
     */
    fun initMeterData(meterType: String) {
        //1.优先获取本地项目列表
        Observable.fromCallable { model.getProjectListByLocal() }
            .flatMap {
                //1.1本地项目列表，为空从网络读取最新
                if (it.isEmpty()) {
                    getProjectListObservable()
                } else {
                    Observable.just(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                (getView() as? EnergyMeterView)?.let { view ->
                    view.resetProject(it)
                }
            }
            .observeOn(Schedulers.io())
            .flatMap { projects ->
                val projectId = if(projects.isEmpty()){
                    ""
                }else{
                    projects[0].projectId
                }
                // The count is computed inside flatMap on the io thread and wrapped with just, so
                // it runs once for each project list emitted.
                Observable.just(model.getMeterNumByLocal(meterType,projectId))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Array<Int>>(this) {
                override fun _onNext(data: Array<Int>) {
                    (getView() as? EnergyMeterView)?.getMeterNumByLocal(data)
                }
            })
    }

    fun getMeterNumByLocal(meterType: String,projectId:String) {
        Observable.fromCallable { model.getMeterNumByLocal(meterType,projectId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Array<Int>>(this, false) {
                override fun _onNext(data: Array<Int>) {
                    (getView() as? EnergyMeterView)?.getMeterNumByLocal(data)
                }
            })
    }

    /**
     * The filters default to empty strings. pageNum and pageSize are passed to the local query and
     * also copied into the PagingBean, so the view knows which page it received.
     */
    fun getMeterListByLocal(
        meterType: String,
        pageNum: Int,
        pageSize: Int,
        locationId: String = "",
        nodeType: String,
        meterCategory: String = "",
        stateType: String = "",
        searchName: String = "",
        projectId: String
    ) {
        // Exactly one page is emitted, then the stream completes; anything thrown by the local
        // query is delivered to the observer as an error.
        Observable.create(ObservableOnSubscribe<PagingBean<EnergyMeterBean>> {
            val list = model.readEnergyMeterList(
                meterType, pageNum, pageSize,locationId,nodeType
                ,meterCategory,stateType,searchName,projectId
            )
            val pagingBean = PagingBean<EnergyMeterBean>()
            pagingBean.setDatas(list)
            pagingBean.setPageNum(pageNum)
            pagingBean.setPageSize(pageSize)
            it.onNext(pagingBean)
            it.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<EnergyMeterBean>>(this) {
                override fun _onNext(data: PagingBean<EnergyMeterBean>) {
                    (getView() as? EnergyMeterListView)?.getMeterListByLocal(data)
                }
            })
    }

    /**
     * The passed bean itself is changed on the io thread and then stored, so the caller's object
     * carries the new values too.
     */
    fun saveMeterData(
        energyMeterBean: EnergyMeterBean,
        currReadNum: String,
        currUsedNum: String,
        meterPicturePath: String,
        signPicturePath: String
    ) {
        Observable.create(ObservableOnSubscribe<EnergyMeterBean> {
            energyMeterBean.curDegree = currReadNum
            energyMeterBean.dosage = currUsedNum
            energyMeterBean.curEndDate = Utils.getCurrentDate()
            energyMeterBean.meterReading = true
            // Only a non-blank path without "http" is treated as a local file and copied. A blank
            // or remote path clears both the file and name fields, so a URL is not kept in the
            // record.
            if (meterPicturePath.isNotBlank() && !meterPicturePath.contains("http")) {
                val newFile = copyFile(File(meterPicturePath))
                energyMeterBean.meterFile = newFile.absolutePath
                energyMeterBean.meterFileName = newFile.name
            } else {
                energyMeterBean.meterFile = ""
                energyMeterBean.meterFileName = ""
            }
            if (signPicturePath.isNotBlank() && !signPicturePath.contains("http")) {
                val newFile = copyFile(File(signPicturePath))
                energyMeterBean.sign = newFile.absolutePath
                energyMeterBean.signFileName = newFile.name
            } else {
                energyMeterBean.sign = ""
                energyMeterBean.signFileName = ""
            }
            // The record is stored by its local id; the later submit reads it back as unsubmitted
            // data.
            energyMeterBean.update(energyMeterBean.id)
            it.onNext(energyMeterBean)
            it.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<EnergyMeterBean>(this) {
                override fun _onNext(data: EnergyMeterBean) {
                    (getView() as? EnergyMeterDetailView)?.saveMeterData(data)
                }
            })
    }

    /**
     * The source file is returned unchanged when it is already in the image or compress folder,
     * when external storage is not in use, or when copying fails. Otherwise the copy in the image
     * folder, under the same name, is returned.
     */
    private fun copyFile(resource: File): File {
        //如果图片不在指定文件夹内，则复制到指定文件夹内
        if (!resource.absolutePath.contains(FilePathConfig.imageFileDirPath)
            && !resource.absolutePath.contains(FilePathConfig.compressFileDirPath)
            && FilePathConfig.isExternalStorage
        ) {
            val file = File(
                FilePathConfig.getImageFileDir(App.getContext()),
                resource.name
            )
            // An existing file with that name is reused, and the copy writes over its contents.
            if (!file.exists()) {
                file.createNewFile()
            }
            //如果操作成功，返回新文件
            if (copy(resource, file)) {
                return file
            }
        }
        return resource
    }

    /**
     * Runs on the caller's thread; it does not switch schedulers.
     */
    fun compressPicture(sourceFilePath: String, deleteSourceFile: Boolean): String {
        return fileModel.compressPicture(sourceFilePath, deleteSourceFile)
    }

    /**
     * Before submitting, the server is asked which meters are already ended. If any are, the
     * submit is stopped with a message; if none are, the same path as submitMeterData(meterType)
     * is taken.
     */
    fun checkAndSubmitMeterData(meterType: String) {
        Observable.create(ObservableOnSubscribe<List<EnergyMeterBean>> { emmite ->
            val meterList = model.readEnergyMeterByNotSubmit(meterType)
            if (meterList.isNotEmpty()) {
                emmite.onNext(meterList)
                emmite.onComplete()
            } else {
                // Throwing inside create reaches the observer as onError, so an empty local list
                // shows this message instead of emitting.
                throw ErrorResponse("暂无可提交的数据")
            }
        })
            .flatMap { meterList ->
                val ids = JsonArray()
                for (bean in meterList) {
                    // The server-side meterId is sent, not the local row id.
                    ids.add(bean.meterId)
                }
                model.endBillByIds(ids)
                    .flatMap {
                        throwsError(it)
                        // Null or empty data means none of the meters is ended, so submission goes
                        // ahead.
                        if (it.data.isNullOrEmpty()) {
                            submitMeterData(meterList, meterType)
                        } else {
                            throw ErrorResponse("本次提交的抄表数据对应的期间已结束抄表，上传后不会修改已结束抄表数据，请知悉")
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String) {
                    (getView() as? EnergyMeterView)?.submitMeterData(data)
                }
            })
    }

    /**
     * Same as checkAndSubmitMeterData but without the ended-period check.
     */
    fun submitMeterData(meterType: String) {
        Observable.create(ObservableOnSubscribe<List<EnergyMeterBean>> { emmite ->
            val meterList = model.readEnergyMeterByNotSubmit(meterType)
            if (meterList.isNotEmpty()) {
                emmite.onNext(meterList)
                emmite.onComplete()
            } else {
                throw ErrorResponse("暂无可提交的数据")
            }
        })
            .flatMap { meterList: List<EnergyMeterBean> ->
                submitMeterData(meterList, meterType)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String) {
                    (getView() as? EnergyMeterView)?.submitMeterData(data)
                }
            })
    }

    /**
     * Files are uploaded first. Each bean then becomes one JSON object, all objects are gathered
     * into a single array for one updateByApp call, and local data of meterType is removed after
     * that result passes throwsError.
     */
    internal fun submitMeterData(meterList: List<EnergyMeterBean>, meterType: String): Observable<HttpResult<String>> {
        return submitMeterFile(meterList)
            .map { energyMeterBean ->
                val json = JsonObject()
                json.addProperty("id", energyMeterBean.meterId)
                json.addProperty("curDegree", energyMeterBean.curDegree)
                json.addProperty("curEndDate", energyMeterBean.curEndDate)
                //签名
                if (energyMeterBean.signFileId.isNotBlank()) {
                    json.addProperty("sign", energyMeterBean.signFileId)
                }
                //图片文件
                if (energyMeterBean.meterFileId.isNotBlank()) {
                    val srtFiles = JsonArray()
                    srtFiles.add(energyMeterBean.meterFileId)
                    json.add("srcFiles", srtFiles)
                }
                json
            }
            .collect(
                { JsonArray() },
                { jsonArray, element -> jsonArray.add(element) }
            )
            .flatMapObservable { errorMeterJson ->
                model.updateByApp(errorMeterJson)
            }
            .map { result ->
                throwsError(result)
                //将已提交的数据从数据库删除
                model.deleteLocalMeterData(meterType)
                result
            }
    }

    /**
     * 提交抄表相关的文件数据
     */
    private fun submitMeterFile(data: List<EnergyMeterBean>): Observable<EnergyMeterBean> {
        // With no local files to upload, the beans go straight to JSON building.
        val fileList = filterFile(data)
        if (fileList.isEmpty()) {
            return Observable.fromIterable(data)
        }
        //1、上传文件,批量获取id
        return Observable.just(fileList)
            .flatMap { files: List<FileInfoBean> ->
                fileModel.uploadFileObservableByGroup(files)
            }
            .map { fileInfoBean: FileInfoBean ->
                //保存文件id
                saveFileId(fileInfoBean, data)
                fileInfoBean
            }
            .toList()
            .flatMapObservable {
                Observable.fromIterable(data)
            }

    }

    /**
     * 需要提交的文件数据
     */
    private fun filterFile(data: List<EnergyMeterBean>): List<FileInfoBean> {
        // The meter photo and the signature of each bean are gathered, skipping blank paths,
        // "http" paths and files that no longer exist. Example: two beans, each with an existing
        // local photo and signature, give four entries.
        val fileInfos = ArrayList<FileInfoBean>()
        for (energyMeterBean in data) {
            val meterPath = energyMeterBean.meterFile
            if (meterPath.isNotBlank() && !meterPath.contains("http")) {
                val file = File(meterPath)
                if (file.exists()) {
                    val fileInfo = FileInfoBean()
                    fileInfo.path = meterPath
                    fileInfos.add(fileInfo)
                }
            }
            val signPath = energyMeterBean.sign
            // The signature uses isNullOrBlank while the photo uses isNotBlank, so only the sign
            // value is handled as possibly null here.
            if (!signPath.isNullOrBlank() && !signPath.contains("http")) {
                val file = File(signPath)
                if (file.exists()) {
                    val fileInfo = FileInfoBean()
                    fileInfo.path = signPath
                    fileInfos.add(fileInfo)
                }
            }
        }

        return fileInfos
    }

    /**
     * An uploaded file is matched to beans by its name against the stored photo and signature
     * names. Every bean is updated on each call, so four files and two beans cause eight updates,
     * and beans sharing a file name all get the same id.
     */
    private fun saveFileId(file: FileInfoBean, data: List<EnergyMeterBean>) {
        for (energyMeterBean in data) {
            if (file.name == energyMeterBean.meterFileName) {
                energyMeterBean.meterFileId = file.fileId
            }
            if (file.name == energyMeterBean.signFileName) {
                energyMeterBean.signFileId = file.fileId
            }

            energyMeterBean.update(energyMeterBean.id)
        }
    }

    /**
     * Copies in 1 KB chunks until read returns no bytes, which happens at end of file where it
     * returns -1. Any exception is printed and reported as false, and the streams are closed in
     * finally.
     */
    private fun copy(source: File, target: File): Boolean {
        var fileInputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            fileInputStream = FileInputStream(source)
            fileOutputStream = FileOutputStream(target)

            val buf = ByteArray(1024)
            while (true) {//先读出来，保存在buffer数组中
                val len = fileInputStream.read(buf)
                if (len > 0) {
                    fileOutputStream.write(buf, 0, len)  //再从buffer中取出来保存到fos中
                } else {
                    break
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                fileInputStream?.close()
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up meters by code within one project and meter type. The result is a list, so the view
     * receives every matching meter.
     */
    fun getEnergyMeterByCode(meterType: String, code: String,projectId:String) {
        Observable.fromCallable { model.readEnergyMeterByCode(meterType, code,projectId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<EnergyMeterBean>>(this) {
                override fun _onNext(data: List<EnergyMeterBean>) {
                    (getView() as? EnergyMeterView)?.getMeterByCode(data)
                }
            })
    }

    /**
     * counts holds [total, unread, read] for the first project, and both fields default to empty
     * values when nothing is filled in.
     */
    class MeterInfoTemp(
        var counts: Array<Int> = arrayOf(0, 0, 0),
        var projects: List<EnergyMeterProject> = ArrayList()
    )
}
