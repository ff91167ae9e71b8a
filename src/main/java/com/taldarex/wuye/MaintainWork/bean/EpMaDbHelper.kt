/*
 * Stores maintenance work orders from the server in a LitePal database and reads them back, scoped
 * to the current user through a principalId column. doCompareData merges a network list into local
 * rows. A new order is stamped with ids and counts, then its standard documents, equipment,
 * per-equipment task copies, options and abnormal items are saved. An order already stored only
 * gains the equipment it lacks. Query helpers filter by principalId plus parentId or billState.
 * getFinishDatasByJsonArray turns finished equipment into a JSON upload payload with uploaded
 * photo ids, and deleteUploadFinishData removes finished equipment, their tasks, uploaded file
 * rows and deletable cached files.
 */
package com.taldarex.wuye.MaintainWork.bean

import android.database.Cursor
import android.text.TextUtils

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.config.FilePathConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.litepal.LitePal

/**
 * 本地数据的增删改查
 */
class EpMaDbHelper {
    /**
     * Holder object: the single EpMaDbHelper is built the first time mInstance is read, and both
     * companion accessors return it.
     */
    private object EpMaViewHolder {
        val mInstance = EpMaDbHelper()
    }

    /**
     * Read on every access, so each query and save uses the user authorization at call time; a
     * user switch changes which rows are seen and stamped.
     */
    val principal: String
        get() = UserInfoUtil.getInstance().authorization

    /**
     * 对比获取到工单数据
     * 1，跟本地工单不是同一个工单，保存该工单
     * 2，如果跟本地工单为同一工单，如果有设备数据，重新比对本地设备是否存在相同设备，存在则跳过，否则新增设备数据
     */
    suspend fun doCompareData(networkDatas: List<MaintainTaskBean>) {
        // LitePal calls block, so the whole merge runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // An empty network list leaves local data untouched.
            if (networkDatas.isNotEmpty()) {
                // With no local order for this principal, the else branch prepares every order and
                // stores them in one batch.
                if (hasMaintainOrder()) {
                    for (request in networkDatas) {
                        var isSameWorkOrder = false
                        // Local orders are re-queried for each request, so an order saved for an
                        // earlier request can match a later one; matching compares the server id
                        // as a string with beanId.
                        for (localOrder in allMaintainOrders()) {
                            if (request.id.toString() == localOrder.beanId) {
                                isSameWorkOrder = true
                                val equipments = equipListByMaintainOrderId(localOrder.beanId!!)
                                // Case where the server sends equipment but none is stored
                                // locally: the local order row is deleted and the request is saved
                                // as a fresh order with its full equipment tree.
                                if (request.equiVOList.isNotEmpty() && equipments.isEmpty()) {
                                    //数据库有工单了，但是没有设备需要删除该工单
                                    LitePal.delete(MaintainTaskBean::class.java, localOrder.id)
                                    saveMaintainOrder(request)
                                    request.save()
                                } else {
                                    for (bean in request.equiVOList) {
                                        // Equipment counts as already stored when a local row
                                        // under this order has beanId equal to the server id
                                        // string; only the others are saved.
                                        val canStart = equipments.any { equi -> equi.beanId == bean.id.toString() }
                                        if (!canStart) {
                                            saveEquiVO(localOrder, bean, request.standardList)
                                            bean.save()
                                            // Each added device raises waitNum by one, and a
                                            // negative value restarts at 1; for example, waitNum 3
                                            // with two new devices becomes 5, and -2 becomes 1 and
                                            // then 2.
                                            localOrder.waitNum = if (localOrder.waitNum < 0) 1 else localOrder.waitNum + 1
                                            localOrder.update(localOrder.id)
                                        }
                                    }
                                }
                                // Only the first local order with a matching beanId is handled for
                                // this request.
                                break
                            }
                        }
                        if (!isSameWorkOrder) {//跟本地数据无关联
                            saveMaintainOrder(request)
                            request.save()
                        }
                    }
                } else {
                    networkDatas.forEach {
                        saveMaintainOrder(it)
                    }
                    // saveMaintainOrder has already saved each order's children, so this batch
                    // stores only the order rows.
                    LitePal.saveAll(networkDatas)
                }
            }
        }
    }

    /**
     * 保存服务器的工单数据
     */
    private fun saveMaintainOrder(it: MaintainTaskBean) {
        // beanId holds the server id as text and is the key that child rows use as parentId and
        // that later merges match on.
        it.beanId = it.id.toString()
        it.principalId = principal
        it.equiNum = it.equiVOList.size
        // waitNum starts equal to the equipment count; syncOrderEquipmentNum later recomputes it
        // from finished equipment.
        it.waitNum = it.equiVOList.size
        // Children are stored here, before the caller saves the order itself.
        saveEpuiList(it, it.equiVOList, it.standardList)
    }

    /**
     * 1，保存设备标准的文档
     * 2，保存设备
     * 3，保存设备任务
     * 4，保存任务选项及异常项
     */
    private fun saveEpuiList(
        localData: MaintainTaskBean,
        equiVOList: MutableList<EquipmentListBean>,
        standardList: List<EquipStandard>
    ) {
        // Documents are saved for every standard in the list, whether or not any equipment refers
        // to it.
        saveEquiFileDocs(standardList)

        equiVOList.forEach { equipmentListBean ->
            saveEquiVO(localData, equipmentListBean, standardList)
        }

        // saveEquiVO only fills fields and saves tasks, so the equipment rows themselves are
        // written by this batch.
        LitePal.saveAll(equiVOList)
    }

    private fun saveEquiFileDocs(standardList: List<EquipStandard>) {
        standardList.forEach {
            val filedocs = it.filedocs
            // Standards with null or empty filedocs are skipped.
            if (!filedocs.isNullOrEmpty()) {
                filedocs.forEach { file ->
                    file.standardId = it.id
                }
                LitePal.saveAll(filedocs)
            }
        }
    }

    /**
     * Links one device to its order by parentId and copies the order name and plan dates. For each
     * standard whose id equals the device standardId, it stores one clone per task with parentId
     * set to the device beanId. The device row itself is not saved here; callers do that
     * afterwards.
     */
    private fun saveEquiVO(
        localData: MaintainTaskBean,
        it: EquipmentListBean,
        standardList: List<EquipStandard>
    ) {
        it.beanId = it.id.toString()
        it.parentId = localData.beanId
        it.principalId = principal
        it.taskName = localData.name
        it.planStartDate = localData.planStartDate
        it.planEndDate = localData.planEndDate
        standardList.forEach { equipStandard ->
            if (equipStandard.id == it.standardId) {
                val equiTaskList = mutableListOf<EquiTask>()
                equipStandard.taskList.forEach { task ->
                    task.beanId = task.id.toString()
                    // The standard's task object is shared by every device using that standard, so
                    // parentId is overwritten per device before the clone is taken and saved.
                    task.parentId = it.beanId
                    task.principalId = it.principalId
                    equiTaskList.add(task.clone())
                    // Options are keyed by task beanId, not by device, so they are saved only the
                    // first time a task id is seen across all devices and users.
                    if (!hasSaveEquiOption(task.beanId)) {
                        val options = task.option
                        options.forEach { option ->
                            option.beanId = option.id.toString()
                            option.parentId = task.beanId
                        }
                        LitePal.saveAll(options)
                    }
                    val unusunal = task.unusunal
                    // Abnormal items follow the same once-per-task-id rule; null or empty lists
                    // are skipped.
                    if (!unusunal.isNullOrEmpty() && !hasSaveEquiUnusunal(task.beanId)) {
                        unusunal.forEach { usual ->
                            usual.parentId = task.beanId
                        }
                        LitePal.saveAll(unusunal)
                    }
                }
                // The cloned tasks for this device are saved together once per matching standard.
                LitePal.saveAll(equiTaskList)
            }
        }
    }

    /**
     * 数据库中是否存在保养工单
     */
    fun hasMaintainOrder(): Boolean {
        return allMaintainOrders().isNotEmpty()
    }

    /**
     * 查询所有保养工单
     */
    private fun allMaintainOrders(): List<MaintainTaskBean> {
        // Every order row stamped with the current principal.
        return LitePal.where("principalId =?", principal).find(MaintainTaskBean::class.java)
    }

    /**
     * 根据保养工单查询该保养工单下的设备
     */
    private fun equipListByMaintainOrderId(parentId: String): List<EquipmentListBean> {
        return LitePal.where("principalId =? and parentId =?", principal, parentId).find(EquipmentListBean::class.java)
    }

    /**
     * Equipment of the current user in the given billState.
     */
    fun equipListByStatus(billState: String): List<EquipmentListBean> {
        return LitePal.where("principalId =? and billState =?", principal, billState).find(EquipmentListBean::class.java)
    }

    fun getEquipmentListByStatusAndBeanId(billState: String, beanId: String): List<EquipmentListBean> {
        return LitePal.where("principalId =? and billState =? and parentId =?", principal, billState, beanId).find(EquipmentListBean::class.java)
    }

    private fun hasSaveEquiOption(beanId: String): Boolean {
        // Counts over all users, since this filter has no principalId.
        return LitePal.where("parentId =?", beanId).count(EquiOption::class.java) > 0
    }

    private fun hasSaveEquiUnusunal(beanId: String): Boolean {
        return LitePal.where("parentId =?", beanId).count(EquiUnusunal::class.java) > 0
    }

    /**
     * Collects the parent order ids of equipment in the given state, removes duplicates with a
     * Set, then loads the orders for each id. A null parentId throws at the !! below.
     */
    fun queryTasksByStatus(billstate: String): List<MaintainTaskBean> {
        val data = mutableListOf<MaintainTaskBean>()
        val equipmentListBeans = equipListByStatus(billstate)
        val ids = equipmentListBeans.map {
            it.parentId!!
        }.toSet()
        ids.forEach {
            data.addAll(queryMaintainTaskBeanById(it))
        }
        return data
    }

    fun queryMaintainTaskBeanById(parentId: String): List<MaintainTaskBean> {
        return LitePal.where("principalId =? and beanId = ?", principal, parentId).find(MaintainTaskBean::class.java)
    }

    /**
     * 查询sql
     */
    private fun getCursor(vararg sql: String): Cursor {
        // findBySQL reads the first string as the SQL statement and the rest as its bound
        // arguments.
        return LitePal.findBySQL(*sql)
    }

    /**
     * 查询设备下所有的保养任务
     */
    fun queryEquipTaskByEquipId(beanId: String): List<EquiTask> {
        return LitePal.where("principalId =? and parentId = ?", principal, beanId).find(EquiTask::class.java)
    }

    /**
     * Attaches options and abnormal items to each task by task beanId, costing two more queries
     * per task.
     */
    fun queryEquipTaskAndOptions(beanId: String): List<EquiTask> {
        val equiTasks = queryEquipTaskByEquipId(beanId)
        equiTasks.forEach {
            it.option = queryOptions(it.beanId)
            it.unusunal = queryUnusunal(it.beanId)
        }
        return equiTasks
    }

    /**
     * 查询任务标准下所有文档信息
     */
    fun queryEquiFileDocs(standardId: String): List<EquiFileDoc> {
        return LitePal.where("standardId = ?", standardId).find(EquiFileDoc::class.java)
    }

    /**
     * 查询完成的并且未上传的文档/图片数据
     */
    fun queryFinishAndUnUploadFiles(): List<EquiFileDoc> {
        // Files linked to a device (parentId set) that have no upload id yet; not limited to the
        // current user.
        return LitePal.where("parentId is not null and  uploadSuccessId is null").find(EquiFileDoc::class.java)
    }

    fun queryFilesByEquipBeanId(beanId: String): List<EquiFileDoc> {
        return LitePal.where("parentId = ?", beanId).find(EquiFileDoc::class.java)
    }

    private fun queryUploadSuccessFile(): List<EquiFileDoc> {
        // Falls back to an empty list if find returns null.
        return LitePal.where("parentId is not null and  uploadSuccessId is not null").find(EquiFileDoc::class.java) ?: mutableListOf()
    }

    private fun queryUploadSuccessFile(beanId: String): List<EquiFileDoc> {
        return LitePal.where("parentId = ?  and  uploadSuccessId is not null", beanId).find(EquiFileDoc::class.java) ?: mutableListOf()
    }

    //查询任务下所有的选项信息
    fun queryOptions(beanId: String): List<EquiOption> {
        return LitePal.where("parentId = ?", beanId).find(EquiOption::class.java)
    }

    fun queryUnusunal(beanId: String): List<EquiUnusunal> {
        return LitePal.where("parentId = ?", beanId).find(EquiUnusunal::class.java)
    }

    fun queryLockStateEquipList(): List<EquipmentListBean> {
        // Equipment locked by a reinforcement call, matched by the literal lockState text.
        return LitePal.where("principalId =? and lockState =?", principal, "呼叫增援锁单").find(EquipmentListBean::class.java)
    }

    fun queryEquipId(bindCode: String): List<EquipmentListBean> {
        // The scanned code may match any of equiId, extId or equiCode.
        return LitePal.where("principalId =? and ( equiId =? or extId =? or equiCode =? )", principal, bindCode, bindCode, bindCode).find(EquipmentListBean::class.java)
    }

    /**
     * The ids are order beanIds; results follow their order, and a repeated id adds its orders
     * again.
     */
    fun queryEquipOrderByEquipId(ids: List<String>): List<MaintainTaskBean> {
        val data = mutableListOf<MaintainTaskBean>()
        ids.forEach {
            data.addAll(queryMaintainTaskBeanById(it))
        }
        return data
    }

    /**
     * 根据设备的id或者编码查询相应的设备
     */
    fun queryEquipment(parentId: String, bindCode: String): List<EquipmentListBean> {
        return LitePal.where("principalId =? and ( equiId =? or extId =?  or equiCode =? ) and parentId =?", principal, bindCode, bindCode, bindCode, parentId).find(EquipmentListBean::class.java)
    }

    /**
     * 删除上传完成的数据
     */
    fun deleteUploadFinishData() {
        // Works through every finished device of the current user.
        val uploadSuccessFile = queryFinishStatusEquipment()
        uploadSuccessFile.forEach {
            // Only files that already have an upload id are removed; files not yet uploaded stay
            // in the database.
            val filesByEquipBeanId = queryUploadSuccessFile(it.beanId!!)
            filesByEquipBeanId.forEach { file ->
                file.delete()

                //移除缓存
                val canDelete = FilePathConfig.isDeleteEnable(file.localUrl!!)
                // The database row is removed in every case, but the cached file is deleted only
                // when FilePathConfig allows it for that path.
                if (canDelete) {
                    ImageCacheUtils.deleteFile(file.localUrl!!)
                }
            }
            // Tasks of the device are removed before the device row itself.
            val equipTaskByEquipId = queryEquipTaskByEquipId(it.beanId!!)
            equipTaskByEquipId.forEach { task ->
                task.delete()
            }
            it.delete()
        }
    }

    //获取已完成的设备数据
    fun getFinishDatasByJsonArray(): JsonArray {
        //查询状态为已完成的设备列表
        val equiMap = mutableMapOf<String, EquipmentListBean>()
        // Keying by beanId collapses duplicate finished rows, the last one winning; rows with
        // blank beanId are skipped.
        queryFinishStatusEquipment().forEach {
            if (!it.beanId.isNullOrBlank()) {
                equiMap[it.beanId!!] = it
            }
        }
        val finishEquis = equiMap.values
        val maintainArray = JsonArray()
        finishEquis.forEach {
            val request = JsonObject()
            // billId is the order beanId that the device was linked to when saved.
            request.addProperty("billId", it.parentId)
            val equiId = it.beanId
            val taskEquiId = it.equiId
            request.addProperty("id", equiId)
            request.addProperty("finishDate", it.endDate)
            // Coordinates are sent only when latitude is non-empty, and longitude goes with it
            // unchecked.
            if (!TextUtils.isEmpty(it.latitude)) {
                request.addProperty("latitude", it.latitude)
                request.addProperty("longitude", it.longitude)
            }
            val memo = it.memo
            if (!TextUtils.isEmpty(memo)) {
                request.addProperty("memo", memo)
            }
            val fileIds = StringBuilder()
            //图片数量
            val files = queryUploadSuccessFile(equiId!!)
            LogUtils.d("图片数量", files.size.toString())
            files.map { it.uploadSuccessId }
                    .forEach {
                        // Each id gets a leading comma and the first is cut by substring(1); for
                        // example, ids 11 and 12 build ",11,12" and send "11,12".
                        fileIds.append(",")
                        fileIds.append(it)
                    }
            if (fileIds.isNotEmpty()) {
                request.addProperty("photoIds", fileIds.substring(1).toString())
            }
            val resultRequest = JsonArray()
            //查询所有设置的任务列表
            val taskData = queryEquipTaskByEquipId(it.beanId!!)
            taskData.forEach { task ->
                val result = JsonObject()
                // Selection tasks are reported only when the abnormal choice is true; otherwise
                // the object stays empty and is dropped below.
                if (TextUtils.equals(task.checkResult, "选择")) {
                    //选择类型
                    if (task.isChoiceAbnormal == true) {
                        result.addProperty("taskId", task.beanId)
                        result.addProperty("abnormal", task.isChoiceAbnormal)
                        if (!TextUtils.isEmpty(memo)) {
                            result.addProperty("memo", memo)
                        }
                        result.addProperty("taskEquiId", taskEquiId)
                        result.addProperty("taskOptionId", task.choiceCheckOptionId)
                    }
                } else {
                    result.addProperty("taskId", task.beanId)
                    result.addProperty("taskEquiId", taskEquiId)
                    result.addProperty("abnormal", task.isChoiceAbnormal)
                    if (!TextUtils.isEmpty(memo)) {
                        result.addProperty("memo", memo)
                    }
                    if (!TextUtils.isEmpty(task.inputValue)) {
                        result.addProperty("testResults", task.inputValue)
                    }
                }
                // Empty result objects are left out.
                if (result.size() > 0) {
                    resultRequest.add(result)
                }
            }
            // The result key is omitted when no task qualified.
            if (resultRequest.size() > 0) {
                request.add("result", resultRequest)
            }
            // Each finished device yields exactly one entry, with or without results.
            maintainArray.add(request)
        }
        return maintainArray
    }

    /**
     * 查询已完成的设备
     */
    fun queryFinishStatusEquipment(): List<EquipmentListBean> {
        return LitePal.where("principalId =? and billState =?", principal, "已完成").find(EquipmentListBean::class.java)
    }

    fun queryLocalEquipmentCount(): Int {
        // Counts the current user's equipment that is in progress or finished.
        return LitePal.where("principalId =? and ( billState =? or billState=?  )", principal, "进行中", "已完成").count(EquipmentListBean::class.java)
    }

    //同步该工单id的待保养设备数
    fun syncOrderEquipmentNum(parentId: String) {
        val finishList = getEquipmentListByStatusAndBeanId("已完成", parentId)
        val finishNum = finishList.size
        val maintainTaskBeans = queryMaintainTaskBeanById(parentId)
        maintainTaskBeans.forEach {
            // Example: equiNum 5 with 2 finished gives waitNum 3; a null equiNum with 2 finished
            // gives -2, which is clamped to 0.
            val waitNum = (it.equiNum ?: 0) - finishNum
            it.waitNum = if (waitNum < 0) 0 else waitNum
            it.finishNum = finishNum
        }
        // Every order row with this beanId is updated and saved.
        LitePal.saveAll(maintainTaskBeans)
    }

    /**
     * Both accessors return the same holder-created instance.
     */
    companion object {
        val instance: EpMaDbHelper
            get() = EpMaViewHolder.mInstance

        /** Most callers ask for getInstance(); the JVM name keeps it apart from instance's getter. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
