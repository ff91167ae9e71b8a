/*
 * Holds one energy meter reading record that Gson fills from JSON and LitePal stores as a table
 * row through LitePalSupport, and that can be passed along as Serializable. Readings, usage and
 * rate are all kept as strings.
 */
package com.taldarex.wuye.V3.energymeterreading.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * JSON key "id" fills meterId while "dataBaseId" fills id, so the server's meter id and the local
 * id are separate fields. srcFiles is marked ignore, so LitePal writes no column for it.
 */
class EnergyMeterBean(
        @SerializedName("dataBaseId")
        var id: Long = 1,
        @SerializedName("id")
        var meterId: String = "",
        var buildId: String? = "",
        var buildName: String? = "",
        var curEndDate: String? = "",
        var energyMeterCode: String? = "",
        var energyMeterName: String? = "",
        var floorId: String? = "",
        var floorName: String? = "",
        var houseId: String? = "",
        var houseName: String? = "",
        var meterCategoryType: String? = "",
        var preEndDate: String? = "",
        var projectId: String? = "",
        var projectName: String? = "",
        var sign: String? = "",
        @Column(ignore = true)
        var srcFiles: List<String>? = null, // 能耗抄表示数照片
        var meterFile: String = "",
        var signFileId: String = "",
        var meterFileId: String = "",
        var signFileName: String = "",
        var meterFileName: String = "",
        var unitId: String? = "",
        var unitName: String? = "",
        var meterType: String = "",
        var meterReading: Boolean = false,// 是否录入示数
        var userId: String = "",
        var reverseMeter: Boolean = false,// 是否倒转
        var location: String = "",
) : LitePalSupport(), Serializable {
    /**
     * These five sit outside the constructor, so every new instance starts with them empty and
     * they must be set afterwards.
     */
    var maxRead: String? = "" // 表盘最大字数
    var preDegree: String? = "" // 上期示数
    var curDegree: String? = "" // 本期示数
    var dosage: String? = "" // 用量
    var rate: String? = "" // 用量倍率

}
