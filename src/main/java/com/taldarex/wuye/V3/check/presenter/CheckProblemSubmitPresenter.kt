/*
 * Submits an inspection problem report in one of two ways. With no pictures, it submits the
 * request map directly. With pictures, it uploads them first, puts the returned file docs into the
 * map and then submits. Both ways run the network work on the io scheduler and deliver the
 * server's string result to the view's checkProblemSubmit on the main thread. The nullable fields
 * and submitPicList hold the screen's current selections and pictures between calls, but no method
 * here reads them. mapHouseType turns a house-tree node type into the Chinese label shown for it.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import com.taldarex.wuye.V3.check.bean.CheckContentDetail
import com.taldarex.wuye.V3.check.bean.CheckProblemType
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.V3.check.bean.OrgCustomer
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckProblemSubmitView
import com.taldarex.wuye.config.FilePathConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckProblemSubmitPresenter:BasePresenter<CheckRecordModel,CheckProblemSubmitView>() {

    var checkRecordDetail:CheckRecordDetail? = null
    var houseTreeBean:HouseTreeBean? = null
    var checkProblemType:CheckProblemType? = null
    var checkRiskLevel:CheckRiskLevel? = null
    var checkContentDetail:CheckContentDetail? = null
    var orgCustomer:OrgCustomer? = null

    val submitPicList = ArrayList<FileBean>()


    /**
     * Created only on first use, which happens only when submitCheckProblem receives a non-empty
     * file list.
     */
    private val fileDocModel by lazy {
        FileDocModel()
    }

    /**
     * On the picture path the caller's map is changed in place, because problemFileDocs is added
     * to it before the submit.
     */
    fun submitCheckProblem( map:MutableMap<String,Any>, files:List<FileBean>){
        if(files.isEmpty()){
            model.submitCheckProblem(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :ResultObserver<String>(this){
                        override fun _onNext(data: String?) {
                            view?.checkProblemSubmit(data)
                        }
                    })
        }else{
            // Upload the pictures first, then submit with the returned file docs and remove deletable local files
            fileDocModel.fileUploadPic(files)
                .map {
                    // The upload result goes through throwsError before its data is used, so the
                    // submit in flatMap runs only after that check.
                    throwsError(it)
                    it.data
                }
                .flatMap { fileDocs->
                    map["problemFileDocs"] = fileDocs
                    model.submitCheckProblem(map)
                }.doOnNext {
                    // Local files are deleted only after the submit response passes throwsError,
                    // so a failed upload or submit leaves the pictures on disk. Only paths that
                    // FilePathConfig allows are removed.
                    throwsError(it)
                    files.forEach {
                        if(FilePathConfig.isDeleteEnable(it.filePath)){
                            FileUtil.deleteFile(it.filePath)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<String>(this){
                    override fun _onNext(data: String?) {
                        view?.checkProblemSubmit(data)
                    }
                })
        }
    }

    /**
     * Matching is exact and case-sensitive, and any other value, such as "room" or "FLOOR", falls
     * to the else branch and yields 房间.
     */
    fun mapHouseType(nodeType:String):String{
        return when(nodeType){
            "project" -> "项目"
            "unit" -> "单元"
            "build" -> "楼栋"
            "floor" -> "楼层"
            else -> "房间"
        }
    }
}
