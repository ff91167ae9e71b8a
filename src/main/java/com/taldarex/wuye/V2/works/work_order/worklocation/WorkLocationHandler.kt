/*
 * Builds a slash-separated work location text from either a map of house tree nodes or a
 * RecordOrderInfo, and both overloads follow the same rules. The format string is only checked for
 * which segment labels it contains. Segments are always emitted in project, building, floor, house
 * order, no matter where the labels appear in the format.
 */
package com.taldarex.wuye.V2.works.work_order.worklocation

import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo

object WorkLocationHandler {

    /**
     * 按位置格式拼接工作位置，格式为空时使用 项目/房源
     */
    @JvmStatic
    fun getWorkLocationString(type: String?, data: Map<String, HouseTreeBean>): String {
        // A null or blank format falls back to project/house. Absent values become empty, so when
        // nothing is known the result is just "/".
        if (type.isNullOrBlank()) {
            val projectName = data["project"]?.name ?: ""
            val houseName = data["house"]?.name ?: ""
            return "$projectName/$houseName"
        } else {
            val sb = StringBuilder()
            // Each of the first three segments appends a slash after it, so the format "项目名称楼栋名称"
            // with project P and building B gives "P/B/".
            if (type.contains("项目名称")) {
                val projectName = data["project"]?.name ?: ""
                sb.append(projectName)
                sb.append("/")
            }
            if (type.contains("楼栋名称")) {
                val buildName = data["build"]?.name ?: ""
                sb.append(buildName)
                sb.append("/")
            }
            if (type.contains("楼层名称")) {
                val floorName = data["floor"]?.name ?: ""
                sb.append(floorName)
                sb.append("/")
            }
            // House is the only segment with no slash after it. A non-blank format that names none
            // of the four labels returns an empty string.
            if (type.contains("房源名称")) {
                val houseName = data["house"]?.name ?: ""
                sb.append(houseName)
            }

            return sb.toString()
        }
    }

    /**
     * Same rules as the map overload, but reads projectName, buildName, floorName and house from
     * the record instead of from map entries.
     */
    @JvmStatic
    fun getWorkLocationString(type: String?, recordOrderInfo: RecordOrderInfo): String {
        if (type.isNullOrBlank()) {
            val projectName = recordOrderInfo.projectName ?: ""
            val houseName = recordOrderInfo.house ?: ""
            return "$projectName/$houseName"
        } else {
            val sb = StringBuilder()
            if (type.contains("项目名称")) {
                val projectName = recordOrderInfo.projectName ?: ""
                sb.append(projectName)
                sb.append("/")
            }
            if (type.contains("楼栋名称")) {
                val buildName = recordOrderInfo.buildName ?: ""
                sb.append(buildName)
                sb.append("/")
            }
            if (type.contains("楼层名称")) {
                val floorName = recordOrderInfo.floorName ?: ""
                sb.append(floorName)
                sb.append("/")
            }
            if (type.contains("房源名称")) {
                val houseName = recordOrderInfo.house ?: ""
                sb.append(houseName)
            }

            return sb.toString()
        }
    }
}
