/*
 * Keeps a per-user local LitePal copy of meter-reading records and forwards the meter-reading
 * calls to EnergyMeterService, sending JSON array bodies. saveEnergyMeterList replaces the stored
 * set for a meter type. It first deletes the old rows and their local image files, then stamps
 * each bean with the current user, type, first source file and a location string. The read methods
 * page, filter and count those rows with SQL built from placeholders plus appended clauses. Every
 * local query is scoped by the userId captured when the model is built.
 */
package com.taldarex.wuye.V3.energymeterreading.mdoel

import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterProject
import com.taldarex.wuye.V3.energymeterreading.net.EnergyMeterService
import com.taldarex.wuye.V3.energymeterreading.util.getLocationStr
import com.taldarex.wuye.config.FilePathConfig

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.litepal.LitePal

class EnergyMeterModel: IBaseModel() {
    /**
     * Captured once at construction, so every local query, delete and save below uses the user who
     * was current at that time.
     */
    private val userId: String = UserInfoUtil.getInstance().userId
    private val service: EnergyMeterService =
        NewNetApi.createService(EnergyMeterService::class.java, 2)

    //获取水电表数据能耗设备列表
    fun listByApp(meterUse:String)=service.listByApp(meterUse)

    //更新水电表
    fun updateByApp(jsonArray: JsonArray):Observable<HttpResult<String>>{
        // The array is turned into a JSON request body with toString; the endpoint also declares
        // JSON content-type and accept headers.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString())
        return service.updateByApp(body)
    }

    //生成账单
    fun endBillByIds(jsonArray: JsonArray):Observable<HttpResult<List<String>>>{
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString())
        return service.endBillByIds(body)
    }

    /**
     * Pages the stored meters for one user, project and type, with optional filters for location,
     * read state, name and category. pageNum starts at 1, so pageNum 3 with pageSize 20 gives
     * limit 40,20.
     */
    fun readEnergyMeterList(meterType: String, pageNum: Int,
                            pageSize: Int, locationId: String,
                            nodeType: String, meterCategory: String,
                            stateType: String, searchName: String,
                            projectId: String):MutableList<EnergyMeterBean>{
        val buffer = StringBuffer()
        val locationArgs = mutableListOf<String>()
        // Only the four known node types add a clause. Any other value leaves the buffer empty, so
        // no location argument is added and the placeholder count still matches the arguments.
        if (!locationId.isNullOrBlank() && !nodeType.isNullOrBlank()){
            when(nodeType){
                "unit" -> buffer.append("and unitId = ?")
                "build" -> buffer.append("and buildId = ?")
                "floor" -> buffer.append("and floorId = ?")
                "house" -> buffer.append("and houseId = ?")
            }
            if (buffer.isNotEmpty()) locationArgs.add(locationId)
        }
        // Blank or '全部' means no filter. '已抄表' picks rows flagged as read or with a non-blank
        // curEndDate; any other value picks rows with meterReading 0 and a blank curEndDate.
        if (!stateType.isNullOrBlank() && stateType != "全部"){
            buffer.append("  and ( "+(if (stateType == "已抄表")"meterReading = 1 or  ( curEndDate is not null and  trim(curEndDate)!='' ) " else "meterReading = 0 and ( curEndDate is null  or  trim(curEndDate)='' )")+" )")
        }
        if (!searchName.isNullOrBlank()){
            // 单引号转义，避免搜索词破坏 SQL 语句
            buffer.append( " and location like '%${searchName.replace("'", "''")}%'")
        }
        // Arguments must follow the placeholder order: user, project, type, then category when
        // present, then the location id, which is the only placeholder inside the appended buffer.
        var list= if (meterCategory.isNotBlank() && meterCategory != "全部"){
            LitePal.where("userId = ? and projectId =  ? and meterType = ?  and meterCategoryType = "+"?"+" $buffer"+" limit ${(pageNum-1) * pageSize},$pageSize",userId,projectId,meterType,meterCategory,*locationArgs.toTypedArray()).find(EnergyMeterBean::class.java)?: mutableListOf()
        }else{
            LitePal.where("userId = ? and projectId =  ? and meterType = ?  $buffer"+" limit ${(pageNum-1) * pageSize},$pageSize",userId,projectId,meterType,*locationArgs.toTypedArray()).find(EnergyMeterBean::class.java)?: mutableListOf()
        }
        return  list
    }

    /**
     * Unlike the other reads, this one is not limited to a project: it returns every meter of the
     * type for this user whose meterReading is 1.
     */
    fun readEnergyMeterByNotSubmit( meterType: String):MutableList<EnergyMeterBean>{
        return LitePal.where("userId = ? and meterType = ? and meterReading = ?",userId, meterType,"1").find(EnergyMeterBean::class.java)?: mutableListOf()
    }

    fun readEnergyMeterByCode( meterType: String,code:String,projectId: String):MutableList<EnergyMeterBean>{
        return LitePal.where("userId = ? and projectId = ? and meterType = ? and energyMeterCode = ?",userId,projectId, meterType,code).find(EnergyMeterBean::class.java)?: mutableListOf()
    }

    /**
     * Returns [total, unread, read] for a project, where read uses the same condition as the '已抄表'
     * filter. For example, 10 rows with 4 read gives [10, 6, 4], and a blank projectId gives [0,
     * 0, 0].
     */
    fun getMeterNumByLocal(meterType: String,projectId: String):Array<Int?>{
        val array= arrayOfNulls<Int>(3)
        array[0]=0
        array[1]=0
        array[2]=0
        if (projectId.isNotBlank() ){
            val total = LitePal.where("userId = ? and projectId = ?  and  meterType = ?",userId,projectId ,meterType).count(EnergyMeterBean::class.java)
            val successNum = LitePal.where("userId = ? and projectId = ?  and  meterType = ? and  ( meterReading = ? or ( curEndDate is not null  and trim(curEndDate) !='') )",userId,projectId, meterType,"1").count(EnergyMeterBean::class.java)
            array[0]=total
            array[1]=total-successNum
            array[2]=successNum
        }
        return array
    }

    fun getProjectListByLocal():MutableList<EnergyMeterProject>{
        return LitePal.where("userId = ?",userId ).find(EnergyMeterProject::class.java)?: mutableListOf()
    }

    /**
     * Removes every local meter of this type for the user, across all projects. Before each row is
     * deleted, its photo and signature paths are deleted from disk when they are local (no 'http')
     * and FilePathConfig allows it.
     */
    fun deleteLocalMeterData(meterType: String){
        val list = LitePal.where("userId = ?  and  meterType = ?" ,userId,meterType).find(EnergyMeterBean::class.java)
        if (!list.isNullOrEmpty()){
            for (item in list){
                val file1 = item.meterFile
                val file2 = item.sign
                if(!file1.isNullOrBlank() && !file1.contains("http") && FilePathConfig.isDeleteEnable(file1)){
                    ImageCacheUtils.deleteFile(file1)
                }
                if(!file2.isNullOrBlank() && !file2.contains("http") && FilePathConfig.isDeleteEnable(file2)){
                    ImageCacheUtils.deleteFile(file2)
                }
                item.delete()
            }
        }
    }

    //保存水电表列表
    fun saveEnergyMeterList(data: List<EnergyMeterBean>?, meterType: String){
        // The local set is replaced, not merged: old rows are deleted first, so a null or empty
        // list leaves nothing of this type stored.
        deleteLocalMeterData(meterType)
        if (!data.isNullOrEmpty()){
            for (item in data){
                item.userId = userId
                item.meterType = meterType
                val list = item.srcFiles
                // meterFile keeps only the first source file, or an empty string when there is
                // none. location is stored so the searchName filter can match against it.
                item.meterFile = if (list.isNullOrEmpty()) "" else list[0]
                item.location = item.getLocationStr(false)
            }
            LitePal.saveAll(data)
        }
    }

}
