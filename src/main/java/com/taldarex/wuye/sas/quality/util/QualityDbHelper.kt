/*
 * Keeps the local LitePal store of quality-inspection work orders, their checkpoints, drafts and
 * attached file records in step with downloaded data. It also answers the screens' queries and
 * builds the upload payload. A download enters through doCompare or saveDownLoadData, which wipes
 * the current user's rows and then parses the new bean: points and file records are saved while
 * each order is prepared, and the orders are saved last in one batch. Most queries filter by
 * principalId, the authorization value from UserInfoUtil, which is also stamped onto each saved
 * row. After upload, getFinishDatasByJsonArray and getFinishFile gather finished orders, and
 * deleteUploadFinishData clears them.
 */
package com.taldarex.wuye.sas.quality.util

import android.text.TextUtils

import com.baidu.mapapi.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.WeekUtils
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.config.FilePathConfig
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint
import com.taldarex.wuye.sas.quality.bean.QualityDownBean
import com.taldarex.wuye.sas.quality.bean.QualityDraft
import com.taldarex.wuye.sas.quality.bean.QualityFile
import com.taldarex.wuye.sas.quality.bean.QualityProjectData

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.litepal.FluentQuery
import org.litepal.LitePal
import org.litepal.tablemanager.Connector

/**
 * Has no fields of its own and is reached through getInstance, so every result comes from the
 * database and the current user's authorization at call time.
 */
class QualityDbHelper {

    /**
     * The holder object is initialised on first access, so the single QualityDbHelper is only
     * built when getInstance is first called.
     */
    private object QualityDbViewHolder {
        val mInstance = QualityDbHelper()
    }

    /**
     * Runs the whole delete-then-save cycle on the IO dispatcher, so a caller on the main thread
     * suspends instead of blocking on database and file work; it resumes once saving has finished.
     */
    suspend fun doCompare(it: QualityDownBean) {
        withContext(Dispatchers.IO) {
            saveDownLoadData(it)
        }
    }


    /**
     *保存下载到的工单数据,先删除本地数据
     * */
    fun saveDownLoadData(downData: QualityDownBean?) {
        // The old rows are read and removed before the null check, so a null download still leaves
        // the user with no local orders, drafts or files.
        val localData = queryAllProjectDatas()
        deleteLocalData(localData)
        //解析下载的数据
        downData ?: return
        parseQualityDownBean(downData)
    }

    /**
     * For each stored order, removes the user's checkpoints, the order's drafts, its file records
     * with matching files on disk, and finally the order itself. Points are not tied to one order
     * here, so the first pass removes all of them and later passes find none. An empty list does
     * nothing, which keeps any points of a user who has no orders.
     */
    private fun deleteLocalData(localDatas: MutableList<QualityProjectData>) {
        if (localDatas.isNotEmpty()) {

            for (localData in localDatas) {

                //删除点数据
                val qualityPoints = queryAllQualityPoints()
                if (qualityPoints.isNotEmpty()) {
                    for (qualityPoint in qualityPoints) {
                        qualityPoint.delete()
                    }
                }

                // Drafts are found by qualityProjectId alone, without the principalId filter the
                // other lookups use.
                val draftList = queryQualityDraft(localData.beanId!!)
                if (draftList.isNotEmpty()) {
                    for (bean in draftList) {
                        bean.delete()
                    }
                }

                //删除文件
                val qualityFiles = queryAllQualityFiles(localData.beanId!!)
                if (qualityFiles.isNotEmpty()) {
                    for (file in qualityFiles) {
                        // A null localUrl removes only the record. Disk files are removed only when
                        // the path lies in the image or video directory, but the record is always
                        // deleted.
                        val localUrl = file.localUrl ?: ""
                        val contains1 = localUrl.contains(FilePathConfig.imageFileDirPath)
                        if (contains1) {
                            FileUtil.deleteFile(file.localUrl)
                        } else {
                            val contains2 = localUrl.contains(FilePathConfig.videoFileDirPath)
                            if (contains2) {
                                FileUtil.deleteFile(file.localUrl)
                            }
                        }
                        file.delete()
                    }
                }
                // The order row goes last, after everything that was looked up through its beanId.
                localData.delete()
            }

        }
    }

    /**
     * 生成工单绑定点、文件
     * */
    internal fun parseQualityDownBean(downBean: QualityDownBean) {
        // Every order is matched against the full point lists and the full file list; nothing is
        // pre-split per order.
        val projects = downBean.checkbill
        val qualityPoints = downBean.checkpoint
        val qualityFiles = downBean.doc
        if (!projects.isNullOrEmpty()) {
            // Preparing each order first fills beanId, principalId, choiceFrequency and possibly
            // belongdate, so the batch save below stores them; points and file records are already
            // saved by then. With no orders, no points or files are saved either.
            for (project in projects!!) {
                saveQualityDta(project, qualityPoints, qualityFiles)
            }
            //存入工单
            LitePal.saveAll(projects)
        }
    }

    /**
     * 生成工对象、点对象、文件对象
     * 存储文件是必定执行的
     * */
    internal fun saveQualityDta(
        data: QualityProjectData,
        qualityPoints: List<List<QualityCheckpoint>>?,
        qualityFiles: MutableList<QualityFile>?
    ) {
        // beanId mirrors the server id as a string, e.g. an id of 42 becomes "42"; points, files
        // and drafts are later looked up through it.
        data.beanId = data.id.toString()
        data.principalId = UserInfoUtil.getInstance().authorization
        //修改显示的频次/周期单位 修改为 频次/周期+单位
        val choiceFrequency = "${data.frequency}次/${data.cycle}${data.cycleUnit}"
        data.choiceFrequency = choiceFrequency
        // relevanceCheckpoint must be non-null here; points are only processed when it is true,
        // while file records are saved for every order.
        if (data.relevanceCheckpoint!!) {
            //生成点数据
            saveQualityPoints(data, qualityPoints)
        }
        //生成文件数据
        saveQualityFiles(data, qualityFiles)

    }

    //生成质检点的值
    internal fun saveQualityPoints(
        data: QualityProjectData,
        qualityPoints: List<List<QualityCheckpoint>>?
    ) {
        // planStartDate is the reference instant that decides which point window the order falls
        // into.
        val currentTime = TimeUtils.parseYMDHSDate(data.planStartDate).time
        if (!qualityPoints.isNullOrEmpty()) {
            for (array in qualityPoints) {//遍历检查项点数据
                if (!array.isNullOrEmpty()) {
                    for (point in array) {//遍历工单关联的点数据

                        val start = TimeUtils.parseDate(point.startDate).time
                        val end = TimeUtils.parseDate(point.endDate).time

                        // Both bounds are strict: with start 100, end 200 and a plan start of 150
                        // the point is in range, but a plan start of exactly 100 or 200 is not.
                        val inRange = currentTime - start > 0 && end - currentTime > 0
                        if (TextUtils.equals(data.proCheckstdId, point.proCheckstdId)
                            && TextUtils.equals(data.covercycleUnit, point.cycleUnit)
                            && inRange
                        ) {
                            // When several points match, the last one visited wins. belongdate is
                            // the key that later ties the order back to its points in the point
                            // queries and in the upload payload.
                            data.belongdate = point.belongdate
                        }
                        // A point that already has a beanId is skipped. A point object shared by
                        // several orders in the same download is therefore saved only once,
                        // carrying the principalId of the first order that reached it;
                        // saveOrUpdate by beanId replaces any row with the same id.
                        if (point.beanId.isNullOrEmpty()) {
                            //点添加必须字段
                            point.principalId = data.principalId!!
                            point.beanId = point.id.toString()
                            //存储点
                            point.saveOrUpdate("beanId=?", point.id.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Each downloaded template whose modelId equals the order's stdId is cloned and saved with
     * qualityProjectId set to this order's beanId, so one template can yield a record for every
     * order with that stdId.
     */
    internal fun saveQualityFiles(
        data: QualityProjectData,
        qualityFiles: MutableList<QualityFile>?
    ) {
        if (!qualityFiles.isNullOrEmpty()) {
            for (file in qualityFiles) {
                if (TextUtils.equals(file.modelId, data.stdId)) {
                    val realFile = file.clone()
                    realFile.beanId = realFile.id.toString()
                    realFile.qualityProjectId = data.beanId
                    realFile.principalId = data.principalId!!
                    realFile.save()
                }
            }
        }
    }

    /**
     * True when the user has at least one unfinished order that relates to checkpoints and got a
     * belongdate during download; a true relevanceCheckpoint is matched here as "1".
     */
    fun hasPointsByUnFinishQualityProjectDatas(): Boolean {
        val find = LitePal.where(
            " principalId =? and finishTime is null and relevanceCheckpoint =? and belongdate is not null",
            UserInfoUtil.getInstance().authorization,
            "1"
        ).count(QualityProjectData::class.java)
        return find > 0
    }

    fun queryQualityPointsByProject(
        proCheckstdId: String,
        covercycleUnit: String,
        belongdate: String,
        finish: Boolean
    ): MutableList<QualityCheckpoint> {
        // finish chooses finished or unfinished points. The other three keys are the same ones
        // saveQualityPoints compared when it gave the order its belongdate.
        return LitePal.where(
            "principalId =? and finishTime ${if (finish) " is not null" else " is null"} and proCheckstdId = ? and cycleUnit = ? and belongdate =?",
            UserInfoUtil.getInstance().authorization,
            proCheckstdId,
            covercycleUnit,
            belongdate
        ).find(QualityCheckpoint::class.java)
    }

    /**
     * Same lookup without the finish filter; the third argument is compared with belongdate.
     */
    internal fun queryQualityPointsByProject(
        proCheckstdId: String,
        cycleUnit: String,
        startDate: String
    ): MutableList<QualityCheckpoint> {
        return LitePal.where(
            "principalId =? and proCheckstdId = ? and cycleUnit = ? and belongdate =?",
            UserInfoUtil.getInstance().authorization,
            proCheckstdId,
            cycleUnit,
            startDate
        ).find(QualityCheckpoint::class.java)
    }

    /**
     * Every checkpoint of the current user regardless of order; deleteLocalData relies on this.
     */
    private fun queryAllQualityPoints(): MutableList<QualityCheckpoint> {
        return LitePal.where(
            "principalId =?",
            UserInfoUtil.getInstance().authorization
        ).find(QualityCheckpoint::class.java)
    }

    /**
     * Unlike queryUnUploadQualityFiles, this requires a non-null beanId instead of a non-null
     * localUrl, so it also returns records that have no local path.
     */
    fun queryFilesByServer(qualityProjectId: String): MutableList<QualityFile> {
        return LitePal.where(
            "beanId is not null and uploadSuccessId is null and principalId =? and qualityProjectId=?",
            UserInfoUtil.getInstance().authorization,
            qualityProjectId
        ).find(QualityFile::class.java)
    }

    /**
     * A file counts as pending when it has a local path but no uploadSuccessId; the argument is
     * the order's beanId, matched against qualityProjectId.
     */
    fun queryUnUploadQualityFiles(beanId: String): MutableList<QualityFile> {
        return LitePal.where(
            "localUrl is not null and uploadSuccessId is null and principalId =? and qualityProjectId=?",
            UserInfoUtil.getInstance().authorization,
            beanId
        ).find(QualityFile::class.java)
    }

    /**
     * A non-null uploadSuccessId marks a file as uploaded; these ids are joined into photoIds, and
     * the records are removed by deleteUploadFinishData.
     */
    fun queryUploadQualityFiles(beanId: String): MutableList<QualityFile> {
        return LitePal.where(
            "uploadSuccessId is not null and principalId =? and qualityProjectId=?",
            UserInfoUtil.getInstance().authorization,
            beanId
        ).find(QualityFile::class.java)
    }

    fun queryAllQualityFiles(beanId: String): MutableList<QualityFile> {
        return LitePal.where(
            "principalId =? and qualityProjectId=?",
            UserInfoUtil.getInstance().authorization,
            beanId
        ).find(QualityFile::class.java)
    }

    /**
     * queryProjectDatas binds the authorization as its only argument, so any where string passed
     * to it may hold just one placeholder.
     */
    internal fun queryAllProjectDatas(): MutableList<QualityProjectData> {
        return queryProjectDatas("principalId =?")
    }

    fun queryProjectDataByBeanId(beanId: String): MutableList<QualityProjectData> {
        return LitePal.where(
            "principalId =? and beanId=?",
            UserInfoUtil.getInstance().authorization,
            beanId
        ).find(QualityProjectData::class.java)
    }

    /**
     * Reverse of queryQualityPointsByProject: the point's cycleUnit is matched against the order's
     * covercycleUnit.
     */
    fun queryProjectDataByPoint(
        proCheckstdId: String,
        cycleUnit: String,
        belongdate: String
    ): MutableList<QualityProjectData> {
        return LitePal.where(
            "principalId =? and proCheckstdId = ? and covercycleUnit = ? and belongdate =?",
            UserInfoUtil.getInstance().authorization,
            proCheckstdId,
            cycleUnit,
            belongdate
        ).find(QualityProjectData::class.java)
    }

    fun queryProjectDatasByStatus(finish: Boolean): MutableList<QualityProjectData> {
        // A non-null finishTime is what marks an order as finished in every query of this class.
        return queryProjectDatas("principalId =? and finishTime ${if (finish) "is not null" else "is null"}")
    }

    /**
     * With compareTime at 10:00, passTime true returns an unfinished order ending at 09:00 today,
     * while false returns one ending at 18:00 today; an order ending tomorrow is in neither
     * result.
     */
    fun queryUnFinishProjectDatasByTime(
        compareTime: Long,
        passTime: Boolean
    ): MutableList<QualityProjectData> {
        return if (passTime) {
            LitePal.where(
                "principalId =? and finishTime is null and  planEndDate is not null and planEndDate <?",
                UserInfoUtil.getInstance().authorization,
                TimeUtils.getTimeByTYDHMS(compareTime)
            ).find(QualityProjectData::class.java)
        } else LitePal.where(
            "principalId =? and finishTime is null and planEndDate is not null and planEndDate >? and DATE(planEndDate) ==?",
            UserInfoUtil.getInstance().authorization,
            TimeUtils.getTimeByTYDHMS(compareTime),
            TimeUtils.getTimeByLongM(compareTime)
        )
                 .find(QualityProjectData::class.java)
    }

    /**
     * Builds the shared where clause without running it, so the count and the list for a type use
     * identical conditions; the current time is read once per call.
     */
    private fun filterUnFinishData(type: Int): FluentQuery {


        val userHash = UserInfoUtil.getInstance().authorization
        val currentDate = Date()
        val timeMillis = currentDate.time
        return when (type) {
            0 -> {
                //过期任务
                LitePal.where(
                    "principalId =? and finishTime is null and  planEndDate is not null" +
                            " and planEndDate < ?",

                    userHash,
                    TimeUtils.getTimeByTYDHMS(timeMillis)
                )
            }

            1 -> {
                //今天到期
                LitePal.where(
                    "principalId =? and finishTime is null and  planEndDate is not null" +
                            " and planEndDate >? and DATE(planEndDate) ==?",
                    userHash,
                    TimeUtils.getTimeByTYDHMS(timeMillis),
                    TimeUtils.getTimeByLongM(timeMillis)
                )


            }
            // Week bounds come from WeekUtils and are compared by date only, so orders due on
            // either end day are included.
            2 -> {
                //筛选当前周的未完成数量
                val firstDay = WeekUtils.getFirstDayOfWeek(currentDate)
                val lastDay = WeekUtils.getLastDayOfWeek(currentDate)

                LitePal.where(
                    "principalId =? and finishTime is null and  planEndDate is not null" +
                            " and DATE(planEndDate) >= ? and DATE(planEndDate) <= ?",
                    userHash,
                    TimeUtils.getTimeByLongM(firstDay.time),
                    TimeUtils.getTimeByLongM(lastDay.time)
                )
            }
            else -> {
                //筛选当前月份的未完成数量
                val rangeByMonth = getRangeByMonth(currentDate)
                // Compared by date only; in a 30-day month this covers the 1st through the 30th.
                LitePal.where(
                    "principalId =? and finishTime is null and  planEndDate is not null" +
                            "  and DATE(planEndDate) >= ? and DATE(planEndDate) <= ?",
                    userHash,
                    TimeUtils.getTimeByLongM(rangeByMonth[0].time),
                    TimeUtils.getTimeByLongM(rangeByMonth[1].time)
                )

            }
        }

    }

    /**
     * 按类型获取未完成工单个数
     * 0：过期，1：当天到期，2：本周，其他：本月
     * */
    fun filterUnFinishProjectDataCount(filterType: Int): Int {
        // Type 0 counts overdue orders, 1 those due later today, 2 those due this week and any
        // other value those due this month; the week and month counts also include overdue orders
        // that fall in the range.
        return filterUnFinishData(filterType).count(QualityProjectData::class.java)
    }

    fun filterUnFinishProjectData(filterType: Int): MutableList<QualityProjectData> {
        // An empty list is returned when find gives null.
        return filterUnFinishData(filterType).find(QualityProjectData::class.java) ?: arrayListOf()
    }


    /**
     * Only the day of month is changed, so both dates keep the time of day of date; callers
     * compare them by date only.
     */
    private fun getRangeByMonth(date: Date): Array<Date> {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date
        calendar1.set(Calendar.DAY_OF_MONTH, 1)
        val calendar2 = Calendar.getInstance()
        calendar2.time = date
        // getActualMaximum gives the real length of the month, e.g. 28 or 29 for February.
        calendar2[Calendar.DAY_OF_MONTH] = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH)
        return arrayOf(calendar1.time, calendar2.time)
    }

    private fun queryProjectDatas(where: String): MutableList<QualityProjectData> {
        return LitePal.where(
            where,
            UserInfoUtil.getInstance().authorization
        ).find(QualityProjectData::class.java) ?: arrayListOf()
    }

    /**
     * 获取待选择的数据
     * @effect 主要内容、类型、频次、项目
     **/
    fun queryChoiceDatas(): MutableList<QualityProjectData> {
        // Only the listed columns are loaded, so every other field of the returned objects keeps
        // its default value.
        val projectDatas =
            LitePal.select("subjecName", "typeName", "choiceFrequency", "projectName", "emphasis")
                .where(
                    " principalId =? and finishTime is  null",
                    UserInfoUtil.getInstance().authorization
                ).find(QualityProjectData::class.java)
        return projectDatas
    }

    /**
     * Each key becomes a column condition: one value gives "key= ?", several give an in-list. For
     * example {typeName=[A], projectName=[B, C]} appends " and typeName= ?" and " and projectName
     * in (? , ? )" with params [authorization, A, B, C]. Keys go into the SQL text as they are,
     * values only as parameters. An empty map falls back to all unfinished orders.
     */
    fun queryProjectDataBySql(map: Map<String, List<String>>): MutableList<QualityProjectData> {
        return if (map.isNotEmpty()) {
            var sql = "select * from qualityprojectdata where finishTime is null and principalId =?"
            val params = arrayListOf<String>(UserInfoUtil.getInstance().authorization)
            for (entry in map) {
                sql += (" and " + entry.key)
                if (entry.value.size > 1) {
                    sql += " in ("
                    for (index in entry.value.indices) {
                        sql += (if (index == entry.value.size - 1) " ? )" else "? ,")
                        // Parameters are collected in order, one for each placeholder.
                        params.add(entry.value[index])
                    }
                } else {
                    sql += "= ?"
                    params.add(entry.value[0])
                }
            }
            LogUtils.d("QualityDbHelper：====sql", sql)
            //参数
            val queryParams = params.toTypedArray()
            LogUtils.d("QualityDbHelper：====参数", params.toString())
            //数据
            let { queryProjectDataByCursor(sql, queryParams) }
        } else{
            queryProjectDatasByStatus(false)
        }



    }

    /**
     * The raw SQL only supplies ids; each order is then loaded through LitePal.find, so the result
     * holds fully mapped objects in cursor order.
     */
    private fun queryProjectDataByCursor(
        sql: String,
        queryParams: Array<String>
    ): MutableList<QualityProjectData> {
        var cursor = Connector.getDatabase().rawQuery(
            sql,
            queryParams
        )
        val beans = arrayListOf<QualityProjectData>()
        // A null or empty cursor yields an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val obj = LitePal.find(
                    QualityProjectData::class.java,
                    cursor.getLong(cursor.getColumnIndex("id"))
                )
                beans.add(obj)
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return beans
    }

    /**
     * True when any of the user's points has checkWay "NFC".
     */
    fun hasNFCPoint(): Boolean {
        val points = LitePal.where(
            "principalId =? and  checkWay =?",
            UserInfoUtil.getInstance().authorization, "NFC"
        )
            .find(QualityCheckpoint::class.java)
        return points.size > 0
    }

    /**
     * 根据二维码查询点
     */
    fun queryPointsByScanCode(code: String): MutableList<QualityCheckpoint> {
        // Every point of the user whose pointCode equals the scanned code is returned.
        return LitePal.where(
            "principalId =? and pointCode =?",
            UserInfoUtil.getInstance().authorization, code
        ).find(QualityCheckpoint::class.java)
    }

    /**
     * Sets finishTime to the current time and stores the given coordinates; update by id writes
     * them to that row. A set finishTime is what the finish flag of queryQualityPointsByProject
     * selects on.
     */
    fun finishPoint(point: QualityCheckpoint, mLatitude: String, mLongitude: String) {

        point.finishTime = TimeUtils.currentTime()
        point.localLatitude = mLatitude
        point.localLongitude = mLongitude
        point.update(point.id)

    }

    fun finishPointByPoint(point: QualityCheckpoint, latLng: LatLng) {
        // The doubles are stored as text, e.g. 31.23 becomes "31.23".
        finishPoint(point, latLng.latitude.toString(), latLng.longitude.toString())
    }

    fun deleteQualityFile(path: String) {
        // Matches by path across all users and orders, and removes only the records, not the file
        // on disk.
        val qualityFiles = LitePal.where("localUrl =?", path).find(QualityFile::class.java)
        if (qualityFiles.isNotEmpty()) {
            for (file in qualityFiles) {
                LitePal.delete(QualityFile::class.java, file.id!!)
            }
        }
    }

    fun queryQualityDraft(beanId: String): MutableList<QualityDraft> {
        return LitePal.where(
            " qualityProjectId=?", beanId
        ).find(QualityDraft::class.java)
    }

    /**
     * 删除工单下未上传的文件记录
     * */
    fun deleteFileByProjectId(beanId: String) {
        // Removes only records with a local path and no uploadSuccessId; uploaded records stay.
        val qualityFiles = queryUnUploadQualityFiles(beanId)
        if (qualityFiles.isNotEmpty()) {
            for (file in qualityFiles) {
                LitePal.delete(QualityFile::class.java, file.id!!)
            }
        }
    }

    /**
     * 上传已完任务
     * */

    fun getFinishDatasByJsonArray(): JsonArray {
        // One JSON object per finished order, with its ids, finish time and result. Rectify
        // results add the follow-up and grading fields, and every object can also carry its
        // finished points and the ids of its uploaded files.
        val finishDatas = queryProjectDatasByStatus(true)
        val jsonArray = JsonArray()
        for (data in finishDatas) {
            val bodyJson = JsonObject()
            bodyJson.addProperty("projectId", data.projectId)
            bodyJson.addProperty("projectName", data.projectName)
            bodyJson.addProperty("finStartDate", data.finishTime)
            bodyJson.addProperty("id", data.beanId)
            if (!TextUtils.isEmpty(data.memo)) {
                bodyJson.addProperty("memo", data.memo)
            }
            // finishType "rectify" picks the first label; any other value, null included, picks
            // the second.
            val isRectify = data.finishType.equals("rectify")
            bodyJson.addProperty("finishResults", if (isRectify) "整改" else "正常")
            bodyJson.addProperty("generateZg", data.isRectify)
            //传值
            if (isRectify) {
                bodyJson.addProperty("problemId", data.questionTypeId)
                bodyJson.addProperty("problemName", data.questionTypeName)
                val followerId = data.followerId
                if (!followerId.isNullOrEmpty()) {
                    bodyJson.addProperty("followId", followerId)
                    bodyJson.addProperty("followName", data.followerName)
                }
                val deadline = data.followerTime
                if (!deadline.isNullOrEmpty()) {
                    bodyJson.addProperty("planEndDate", deadline)
                }
                val executeId = data.choiceOperatorId

                if (!executeId.isNullOrEmpty()) {
                    val jsonArray1 = JsonArray()
                    // The id and name lists are parallel comma lists: the i-th id pairs with the
                    // i-th name, e.g. "7,9" and "A,B" give two executor entries. Every executor
                    // gets the same inputOperatorGrade.
                    val ids = executeId.split(",")
                    val names = data.choiceOperatorName!!.split(",")
                    for ((i, personId) in ids.withIndex()) {
                        val personName = names[i]
                        val grade = data.inputOperatorGrade!!
                        jsonArray1.add(getRoleJson(personId, personName, "执行人", grade.toString()))
                    }
                    // The principal entry sits inside the executor branch, so it is only sent when
                    // at least one executor id is set.
                    if (!data.choicePrincipalRoleId.isNullOrEmpty()) {
                        val personId = data.choicePrincipalRoleId!!
                        val personName = data.choicePrincipalRoleName!!
                        val grade = data.inputPrincipalGrade!!
                        jsonArray1.add(getRoleJson(personId, personName, "管理人", grade.toString()))
                    }

                    bodyJson.add("grade", jsonArray1)
                }


            }
            // A missing belongdate or covercycleUnit becomes an empty string, which matches only
            // points whose stored value is an empty string.
            var startDate = ""
            if (!data.belongdate.isNullOrEmpty()) {
                startDate = data.belongdate!!
            }
            var unit = ""
            if (!data.covercycleUnit.isNullOrEmpty()) {
                unit = data.covercycleUnit!!
            }
            // Only finished points are sent, with the coordinates recorded by finishPoint.
            val points = queryQualityPointsByProject(
                data.proCheckstdId!!,
                unit,
                startDate,
                true
            )
            if (points.isNotEmpty()) {
                val jsonArray2 = JsonArray()
                for (point in points) {
                    val stringJson = JsonObject()
                    stringJson.addProperty("id", point.beanId)
                    stringJson.addProperty("latitude", point.localLatitude)
                    stringJson.addProperty("longitude", point.localLongitude)
                    jsonArray2.add(stringJson)
                }
                bodyJson.add("point", jsonArray2)
            }

            val uploadFiles = queryUploadQualityFiles(data.beanId!!)
            if (uploadFiles.isNotEmpty()) {
                // uploadSuccessId values are joined with commas, e.g. files with 11, 12 and 13
                // give "11,12,13".
                val sb = StringBuilder()
                for (i in uploadFiles.indices) {
                    sb.append(uploadFiles[i].uploadSuccessId)
                    if (i != uploadFiles.size - 1)
                        sb.append(",")
                }
                bodyJson.addProperty("photoIds", sb.toString())
            }
            jsonArray.add(bodyJson)
        }
        return jsonArray
    }

    /**
     * One grading entry; grade is sent as text.
     */
    private fun getRoleJson(
        personId: String,
        personName: String,
        type: String,
        grade: String
    ): JsonObject {
        val roleJson = JsonObject()
        roleJson.addProperty("personId", personId)
        roleJson.addProperty("personName", personName)
        roleJson.addProperty("type", type)
        roleJson.addProperty("grade", grade)
        return roleJson
    }

    /**
     * 获取全部已完成，但是文件没有上传的数据
     * */
    fun getFinishFile(): MutableList<QualityFile>? {
        // Returns null when there are no finished orders, but an empty list when finished orders
        // have no pending files, so callers must handle both.
        val finishDatas = queryProjectDatasByStatus(true)
        if (finishDatas.isNotEmpty()) {
            val finishFiles = mutableListOf<QualityFile>()
            for (data in finishDatas) {
                val files = queryUnUploadQualityFiles(data.beanId!!)
                if (files.isNotEmpty()) {
                    finishFiles.addAll(files)
                }
            }
            return finishFiles
        }
        return null
    }

    /**
     * 上传已完成数据后，删除数据
     * */

    fun deleteUploadFinishData() {
        // Meant to run after the finished payload has been sent. It deletes each finished order
        // with its finished points and its uploaded file records, and leaves unfinished points and
        // files not yet uploaded in place.
        val finishDatas = queryProjectDatasByStatus(true)
        if (finishDatas.isNotEmpty()) {
            for (data in finishDatas) {
                //删除项目内点数据
                if (!data.belongdate.isNullOrEmpty()) {
                    val points = queryQualityPointsByProject(
                        data.proCheckstdId!!,
                        data.covercycleUnit!!,
                        data.belongdate!!,
                        true
                    )
                    if (points.isNotEmpty()) {
                        for (point in points) {
                            point.delete()
                        }
                    }
                }

                //删除已完成的文件数据
                val uploadFiles = queryUploadQualityFiles(data.beanId!!)
                if (uploadFiles.isNotEmpty()) {
                    for (file in uploadFiles) {
                        val localUrl = file.localUrl!!
                        // Disk files are removed only when they sit under the image or video
                        // directory; the record is deleted either way.
                        if (localUrl.contains(FilePathConfig.imageFileDirPath) || localUrl.contains(
                                FilePathConfig.videoFileDirPath
                            )
                        ) {
                            FileUtil.deleteFile(file.localUrl)
                        }
                        file.delete()
                    }
                }
                data.delete()
            }
        }
    }


    companion object {
        /**
         * Every caller shares this one instance.
         */
        fun getInstance(): QualityDbHelper = QualityDbViewHolder.mInstance
    }

}
