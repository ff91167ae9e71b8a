/*
 * Presenter that loads maintenance task pages and counts from the model and hands each result to
 * the attached view. It uses safe casts, so a view lacking the matching interface simply ignores
 * that result. Sync pulls tasks from the server and merges them into the local database helper,
 * and local queries read tasks back by status. Uploading runs in a fixed order: local files are
 * filtered, deduplicated and grouped, then uploaded group by group. Their server ids are written
 * back to the database, and only then is the finished task data sent. Local finished data is
 * deleted only after that send succeeds.
 */
package com.taldarex.wuye.MaintainWork.presenter

import android.text.TextUtils
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.MaintainWork.bean.EpMaDbHelper
import com.taldarex.wuye.MaintainWork.bean.EquiFileDoc
import com.taldarex.wuye.MaintainWork.bean.MaintainNum
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.model.MaintainTasksModel
import com.taldarex.wuye.MaintainWork.view.EquipAndOrderNumView
import com.taldarex.wuye.MaintainWork.view.MaintainTasksView
import com.taldarex.wuye.MaintainWork.view.ShowOrHideType
import com.taldarex.wuye.MaintainWork.view.ShowOrHideView
import com.taldarex.wuye.RxApi.ErrorResponse
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import com.taldarex.wuye.sas.quality.view.UploadFileView
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaintainTasksPresenter: BasePresenter<MaintainTasksModel, BaseView>() {
    /**
     * Page results reach only a view implementing MaintainTasksView; any other view drops them
     * silently.
     */
    fun getWaitList(page:Int,size:Int,name:String = ""){
        model.getWaitList(page,size,name)
            .subscribe(object : ResultObserver<PagingBean<MaintainTaskBean>>(this){
                override fun _onNext(t: PagingBean<MaintainTaskBean>) {
                    (view as? MaintainTasksView)?.getMaintainTasksNetWork(t)
                }
            })
    }

    fun getNoStartList(page:Int,size:Int,name:String = ""){
        model.getNoStartList(page,size,name)
            .subscribe(object : ResultObserver<PagingBean<MaintainTaskBean>>(this){
                override fun _onNext(t: PagingBean<MaintainTaskBean>) {
                    (view as? MaintainTasksView)?.getMaintainTasksNetWork(t)
                }
            })
    }

    fun synchroniseData(){
        model.synchroniseData().subscribe(object : ResultObserver<List<MaintainTaskBean>>(this){
            override fun _onNext(it: List<MaintainTaskBean>) {
                // The database compare and the scan toggle run on the main dispatcher after the
                // list arrives. The scan entry is shown only when the server returned at least one
                // task.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                    EpMaDbHelper.getInstance().doCompareData(it)
                    (view as? ShowOrHideView)?.showOrHide(ShowOrHideType.MT_SCAN,!it.isNullOrEmpty())
                }
            }
        })

    }

    fun queryEquipCountByStatus(){
        model.queryEquipCountByStatus()
            .subscribe(object : ResultObserver<MaintainNum>(this){
                override fun _onNext(it: MaintainNum) {
                    (view as? EquipAndOrderNumView)?.queryNum(it)
                }
            })
    }

    /**
     * Reads synchronously from the local database on the caller's thread. The finish entry is
     * shown only when at least one task has the given status.
     */
    fun queryTasksByStatus(status:String){
        val data = EpMaDbHelper.getInstance().queryTasksByStatus(status)
        (view as? MaintainTasksView)?.queryMaintainTasks(data)
        (view as? ShowOrHideView)?.showOrHide(ShowOrHideType.MT_FINISH,!data.isNullOrEmpty())
    }

    fun uploadEquipments(){
        uploadLocalFile()
    }

    /**
     * Keeps files whose local path is non-blank and does not start with "http", then dedupes them
     * by that path. For a repeated path the later file replaces the earlier one, e.g. two docs at
     * /a.jpg yield one. The result order follows each path's first appearance, since mutableMapOf
     * keeps insertion order.
     */
    private fun filterFile(files: List<EquiFileDoc>):List<EquiFileDoc>{
        val filterList = files.filter {
            val localUrl = it.localUrl
            !(localUrl.isNullOrBlank() || localUrl.startsWith("http"))
        }
        val filterMap = mutableMapOf<String, EquiFileDoc>()
        filterList.forEach {
            // The non-null assertion holds because the filter above rejected null and blank paths.
            filterMap[it.localUrl!!] = it
        }
        val result = mutableListOf<EquiFileDoc>()
        result.addAll(filterMap.values)
        return result
    }

    private val fileDocModel by lazy { FileDocModel() }
    fun uploadLocalFile(){
        // 上传本地保存的图片
        val finishFiles = EpMaDbHelper.getInstance().queryFinishAndUnUploadFiles()
        // With nothing to upload, the flow skips straight to sending the finished task data.
        if(finishFiles.isNullOrEmpty()){
            updateJsonData()
            return
        }
        // Filtering and grouping run inside create, so they execute on the io scheduler chosen by
        // the outer subscribeOn.
        Observable.create<List<List<EquiFileDoc>>> {
            val filterList = filterFile(finishFiles)
            it.onNext(fileDocModel.getFileListGroup(filterList))
            it.onComplete()
        }.flatMap {
            // Each group becomes its own upload request, and flatMap may run these requests
            // concurrently.
            Observable.fromIterable(it)
        }.flatMap { localFiles ->
            fileDocModel.fileUploadPic(localFiles)
                .flatMap { httpResult ->
                    if(httpResult.code != 200){
                        // A non-200 code aborts the whole chain, so no task data is sent and
                        // nothing local is deleted.
                        throw ErrorResponse("图片上传失败,请稍后重试")
                    }
                    val uploadSuccessFiles = httpResult.data
                    // Matches returned entries to local files by name and stores the server file
                    // id on each match. Each record is persisted by its id before the task data is
                    // read.
                    localFiles.forEach { file->
                        if(file is EquiFileDoc){
                            uploadSuccessFiles.forEach { success->
                                if(TextUtils.equals(file.name,success.name)){
                                    file.uploadSuccessId = success.fileId
                                    file.update(file.id!!)
                                }
                            }
                        }
                    }
                    Observable.fromIterable(uploadSuccessFiles)

                }.subscribeOn(Schedulers.io())
        }.toList()
            .flatMapObservable {
                // toList waits for every group, so the task data is read from the database only
                // after all returned ids were written.
                val finishDatas = EpMaDbHelper.getInstance().getFinishDatasByJsonArray()
                model.updateMaintainTaskData(finishDatas)
            }
            .map {
                // Local finished data is deleted only if throwsError returns normally for the
                // server response.
                throwsError(it)
                EpMaDbHelper.getInstance().deleteUploadFinishData()
                "成功"
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this){

                override fun _onNext(it: String) {
                    (view as? UploadFileView)?.uploadSuccess()
                }

                // The base error handling runs first, and the failure is also logged.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.e(e,"上传设备保养数据异常")
                }
            })

    }

    /**
     * Performs the same send-then-delete step as the tail of uploadLocalFile; it is used when no
     * files need uploading.
     */
    private fun updateJsonData(){
        val finishDatas = EpMaDbHelper.getInstance().getFinishDatasByJsonArray()
        model.updateMaintainTaskData(finishDatas).map {
                throwsError(it)
                EpMaDbHelper.getInstance().deleteUploadFinishData()
                "成功"
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this){

                override fun _onNext(it: String) {
                    (view as? UploadFileView)?.uploadSuccess()
                }
            })
    }
}
