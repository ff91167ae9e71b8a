/*
 * Holds the punch-in state behind the attendance list adapter. It flattens a detail bean's shifts
 * into one list of punch slots, converts their date strings to millisecond times, builds the
 * allowed area as either a polygon or a set of circles, and picks the slot to punch next and the
 * slot that may be updated. initAdapterData must run first. refreshTime then supplies the clock
 * and, through autoJumpNextClockIn and switchClockInType, moves past expired slots and recomputes
 * the status. The resulting statuses are written to companion fields shared by every instance, and
 * the adapter is then told to reset its views.
 */
package com.taldarex.wuye.V2.attendance.util

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.SpatialRelationUtil
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.LocationService.bean.LocationInfo
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.StringUtil
import com.taldarex.wuye.V2.attendance.adapter.NewClockInAdapter
import com.taldarex.wuye.V2.attendance.bean.AddressListBean
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean
import com.taldarex.wuye.V2.attendance.bean.PunchTimeBean
import com.taldarex.wuye.V2.attendance.bean.PunchTimeDetailBean
import com.taldarex.wuye.V2.attendance.status.ClockInStatus
import com.taldarex.wuye.V2.attendance.status.HideUpdateButtonStatus
import com.taldarex.wuye.V2.attendance.status.UnableClockInStatus
import com.taldarex.wuye.V2.attendance.status.UpdateClockInStatus
import java.text.SimpleDateFormat

class ClockInAdapterData(val adapter: NewClockInAdapter) {
    /**
     * 打卡状态
     */
    companion object {
        /**
         * These are companion fields, so one status pair and one time value are shared by every
         * instance of this class.
         */
        var currentStatus: ClockInStatus = UnableClockInStatus
        var currentUpdateStatus: UpdateClockInStatus = HideUpdateButtonStatus

        /**
         * Overwritten by refreshTime with each new time.
         */
        var mTime: Long = 0L
    }

    /**
     * True selects normal punching, which needs the fix inside the area; false selects field-work
     * punching, which is allowed only outside it. It is kept so that refreshTime can reapply the
     * chosen type.
     */
    var isNormalClockIn = true

    /**
     * 区域数据 polygon
     */
    private var polygonPoints: MutableList<LatLng>? = null

    /**
     * 区域数据 Ring
     */
    private var centerPoints: MutableList<CenterPoint>? = null

    /**
     * 打卡参考时间
     */
    var currentTime: Long = 0
    /**
     * Time-of-day part of currentTime, filled by refreshTime and initAdapterData.
     */
    var currentTimeStr: String = ""

    /**
     * Index into clockInList of the slot to punch next; it is 0 when the list is empty.
     */
    var clockInIndex = 0
    /**
     * Index of the slot whose punch may be updated, or -1 when there is none.
     */
    var updateClockInIndex = -1

    /**
     * 根据考勤次数获取的具体包含的上下班的时间
     */
    private var attendanceTimeList: MutableList<AttendanceTime> = mutableListOf()

    /**
     * Formatting and parsing share this pattern, so every attendanceDt, startDt and endDt string
     * must match it, otherwise parse throws.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var isHasClockInList = false
    var clockInList: MutableList<PunchTimeDetailBean> = mutableListOf()

    /**
     * 考勤详情数据
     */
    var detailBean: ClockInDetailBean? = null

    /**
     * 定位信息
     */
    var currentLocation: LocationInfo? = null
    /**
     * Set by resetPoints: true when the configured area has at least one point.
     */
    private var isHasClockInRange = false
    /**
     * Chooses polygon rather than circle containment in requestStatus.
     */
    private var isPolygonRange = false

    /**
     * Rebuilds all state from a new detail bean, then picks a status in priority order: no slots,
     * no area, no time yet, no usable fix, and only then a range check through requestStatus. A
     * null bean clears everything instead. The list goes to the adapter last, after the indices
     * and statuses are set.
     */
    public fun initAdapterData(clockInDetailBean: ClockInDetailBean?) {
        if (clockInDetailBean == null) {
            resetToEmpty()
            return
        }
        this.detailBean = clockInDetailBean
        clockInList = initClockInList(clockInDetailBean.punchTimeVos)
        isHasClockInList = clockInList.isNotEmpty()
        clockInIndex = getClockInIndex(clockInList)
        updateClockInIndex = getUpdateClockInIndex(clockInIndex, clockInList)
        // A fixed region-type label selects the polygon model; any other value, null included,
        // uses a circle around each address.
        isPolygonRange = clockInDetailBean.regionType == "手动设置区域"
        resetPoints(isPolygonRange, clockInDetailBean)
        attendanceTimeList = getAttendanceTimeList(clockInList)
        if (!isHasClockInList) {
            currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.attendanceHasNoShifts))
            currentUpdateStatus = HideUpdateButtonStatus
        } else if (!isHasClockInRange) {
            currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.attendanceHasNoScope))
            currentUpdateStatus = HideUpdateButtonStatus
        } else {
            // currentTime stays 0 until refreshTime has supplied a time, so no status can be
            // computed before then.
            if (currentTime > 0) {
                currentTimeStr = getTimeStr(currentTime)[1]
                if (currentLocation == null) {
                    if (LocationClientManager.checkLocationPermission()) {
                        currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.waitLocationResult))
                    } else {
                        currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.locationPermissionIsForbidden))
                    }
                    currentUpdateStatus = HideUpdateButtonStatus
                } else if (currentLocation!!.locType == 61 || currentLocation!!.locType == 161) {
                    requestStatus()
                } else {
                    if (LocationClientManager.checkLocationPermission()) {
                        currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.waitLocationResult))
                    } else {
                        currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.locationPermissionIsForbidden))
                    }
                    currentUpdateStatus = HideUpdateButtonStatus
                }
            } else {
                currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.waitStandardTime))
                currentUpdateStatus = HideUpdateButtonStatus
            }
        }
        adapter.setNewData(clockInList)
    }

    private fun resetPoints(isPolygonRange: Boolean, detailBean: ClockInDetailBean) {
        if (isPolygonRange) {
            polygonPoints = getPolygonPoints(detailBean.addressListVos)
            isHasClockInRange = polygonPoints!!.isNotEmpty()
        } else {
            centerPoints = getCenterPoints(detailBean.addressListVos)
            isHasClockInRange = centerPoints!!.isNotEmpty()
        }
    }

    //重置考勤数据
    private fun resetToEmpty() {
        polygonPoints = null
        currentTime = 0
        isHasClockInList = false
        isHasClockInRange = false
        attendanceTimeList.clear()
        detailBean = null
        clockInList.clear()
        currentLocation = null
        currentTimeStr = ""
        currentStatus = UnableClockInStatus.resetPrompt("")
        currentUpdateStatus = HideUpdateButtonStatus.resetPrompt("")
        clockInIndex = 0
        updateClockInIndex = -1
        isNormalClockIn = true
        adapter.setNewData(null)
    }

    /**
     * Flattens the shifts into one list of slots, in shift order and then detail order. Each
     * shift's number is written into its detail objects themselves. Null or empty input gives an
     * empty list.
     */
    private fun initClockInList(beans: MutableList<PunchTimeBean>?): MutableList<PunchTimeDetailBean> {
        val resultList = mutableListOf<PunchTimeDetailBean>()
        if (beans == null || beans.isEmpty()) {
            return resultList
        }
        beans.forEach { bean ->
            val detailList = bean.punchTimeDetailVos
            val number = bean.number
            detailList.forEach { detail ->
                detail.number = number
                resultList.add(detail)
            }
        }
        return resultList
    }

    /**
     * Formats with the shared pattern and splits at the single space, giving the date at index 0
     * and the time at index 1.
     */
    private fun getTimeStr(time: Long): List<String> {
        val timeStr = simpleDateFormat.format(time)
        return timeStr.split(" ")
    }

    /**
     * 重置打卡状态
     */
    private fun resetCurrentStatus(isNormalClockIn: Boolean, isWithInRange: Boolean): ClockInStatus {
        return if (isNormalClockIn) {
            normalClockIn(isWithInRange)
        } else {
            outClockIn(isWithInRange)
        }
    }

    private fun resetCurrentUpdateStatus(isNormalClockIn: Boolean, isWithInRange: Boolean): UpdateClockInStatus {
        return if (isNormalClockIn) {
            updateNormalClockIn(isWithInRange)
        } else {
            updateOutClockIn(isWithInRange)
        }
    }

    /**
     * Returns the first slot not yet punched, or stays on the last slot when every slot is
     * punched. For four slots with only the first two punched, the result is 2; with all four
     * punched, it is 3.
     */
    private fun getClockInIndex(data: MutableList<PunchTimeDetailBean>): Int {
        if (data.isNotEmpty()) {
            for (index in data.indices) {
                if (data[index].isIsPunch) {
                    continue
                } else {
                    return index
                }
            }
            return data.size - 1
        }
        return 0
    }

    /**
     * For four slots: index 0 gives -1, index 1 gives -1, index 2 gives 1, and index 3, the last,
     * gives 3 itself. Odd indices before the last therefore allow no update.
     */
    private fun getUpdateClockInIndex(clockInIndex: Int, data: MutableList<PunchTimeDetailBean>): Int {
        if (data.isEmpty()) {
            return -1
        } else if (clockInIndex == 0) {
            return -1
        } else if (clockInIndex == data.size - 1) {
            return clockInIndex
        } else {
            if (clockInIndex % 2 == 0) {
                return clockInIndex - 1
            } else {
                return -1
            }
        }
    }

    /**
     * 刷新当前时间
     * @param time 时间
     * @return 当前日期
     */
    public fun refreshTime(time: Long): String {
        mTime = time
        val timeList = getTimeStr(time)
        currentTimeStr = timeList[1]
        currentTime = time
        if (detailBean == null) {
            return timeList[0]
        }
        if (!isHasClockInList) {
            return timeList[0]
        }
        adapter.refreshTime()
        autoJumpNextClockIn()
        switchClockInType(isNormalClockIn)
        return timeList[0]
    }

    /**
     * Advances at most one slot per call and never past the last slot. When the slot has an end
     * time, it is left once currentTime reaches that time. Without one, the cutoff is the midpoint
     * between this slot's attendance time and the next slot's; for example, 09:00 and 18:00 give
     * 13:30.
     */
    private fun autoJumpNextClockIn() {
        val time = attendanceTimeList[clockInIndex]
        if (clockInIndex < clockInList.size - 1) {
            if (time.attendanceEndTime > 0) {
                if (currentTime >= time.attendanceEndTime) {
                    toNextClockIn()
                }
            } else {
                val bean = clockInList[clockInIndex + 1]
                val nextTime = simpleDateFormat.parse(bean.attendanceDt).time
                val standardTime = (time.attendanceDt + nextTime) / 2
                if (currentTime >= standardTime) {
                    toNextClockIn()
                }
            }
        }
    }

    /**
     * Stamps the current slot with a fixed punch-type label before moving on, then recomputes the
     * updatable index and tells the adapter that the index changed.
     */
    private fun toNextClockIn() {
        clockInList[clockInIndex].punchType = "缺卡"
        clockInIndex++
        updateClockInIndex = getUpdateClockInIndex(clockInIndex, clockInList)
        adapter.refreshClockInIndex()
    }

    /**
     * 接收位置信息
     * @param locationInfo 位置信息
     */
    public fun onReceiveLocation(locationInfo: LocationInfo) {
        currentLocation = locationInfo
    }

    /**
     * 切换正常/外勤打卡
     * @param isNormalClockIn true 正常打卡
     */
    public fun switchClockInType(isNormalClockIn: Boolean) {
        this.isNormalClockIn = isNormalClockIn
        if (detailBean == null) {
            return
        }
        if (currentTime == 0L) {
            return
        }
        if (currentLocation == null) {
            return
        }
        if (!isHasClockInList) {
            return
        }
        if (!isHasClockInRange) {
            return
        }
        if (currentLocation!!.locType == 61 || currentLocation!!.locType == 161) {
            requestStatus()
        } else {
            if (LocationClientManager.checkLocationPermission()) {
                currentStatus = UnableClockInStatus.resetPrompt("定位失败!")
            } else {
                currentStatus = UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.locationPermissionIsForbidden))
            }
            currentUpdateStatus = HideUpdateButtonStatus
        }
        adapter.resetClockInStatus()
        adapter.resetUpdateClockInStatus()
    }

    /**
     * Needs the location and the active point list to be non-null, which every caller checks or
     * sets up beforehand. The fix's address is copied onto the new status.
     */
    private fun requestStatus() {
        val isWithInRange = if (isPolygonRange) {
            isIsPolygonContainsPoint(polygonPoints!!, currentLocation!!)
        } else {
            isCircleContainsPoint(centerPoints!!, currentLocation!!)
        }
        currentStatus = resetCurrentStatus(isNormalClockIn, isWithInRange)
        currentUpdateStatus = resetCurrentUpdateStatus(isNormalClockIn, isWithInRange)
        currentStatus.address = currentLocation!!.address
    }

    /**
     * Normal punching needs the fix inside the area; StatusUtil then decides from the time, the
     * slot index and the slot times.
     */
    private fun normalClockIn(isWithInRange: Boolean): ClockInStatus {
        return if (isWithInRange) {
            //可以正常打卡
            StatusUtil.resetStatus(true, currentTime, clockInIndex, attendanceTimeList)
        } else {
            //不在打卡范围内 无法打卡
            UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.notInTheNormalPunchInRange))
        }
    }

    /**
     * Field work is the mirror case: it is blocked only when the settings explicitly disable it,
     * so a null settings object does not block it, and it is allowed only outside the area.
     */
    private fun outClockIn(isWithInRange: Boolean): ClockInStatus {
        if (detailBean?.attendanceSet?.isEnableWorkOutside == false) {
            return UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.theAdministratorHasDisabledFieldWork))
        }
        return if (!isWithInRange) {
            //可以正常打卡
            StatusUtil.resetStatus(false, currentTime, clockInIndex, attendanceTimeList)
        } else {
            //不在外勤范围 无法打卡
            UnableClockInStatus.resetPrompt(StringUtil.getStringId(R.string.notInTheFieldWorkInRange))
        }
    }

    /**
     * The update button is offered only for a normal punch made inside the area;
     * updateClockInIndex is passed on even when it is -1.
     */
    private fun updateNormalClockIn(isWithInRange: Boolean): UpdateClockInStatus {
        return if (isWithInRange) {
            StatusUtil.resetUpdateStatus(currentTime, updateClockInIndex, attendanceTimeList)
        } else {
            HideUpdateButtonStatus
        }
    }

    /**
     * Mirror of updateNormalClockIn for field work: the button is hidden inside the area, and the
     * disabled prompt is shown when field work is turned off.
     */
    private fun updateOutClockIn(isWithInRange: Boolean): UpdateClockInStatus {
        if (detailBean?.attendanceSet?.isEnableWorkOutside == false) {
            return HideUpdateButtonStatus.resetPrompt(StringUtil.getStringId(R.string.theAdministratorHasDisabledFieldWork))
        }
        return if (isWithInRange) {
            HideUpdateButtonStatus
        } else {
            StatusUtil.resetUpdateStatus(currentTime, updateClockInIndex, attendanceTimeList)
        }
    }

    /**
     * Converts each slot's strings to milliseconds, keeping the result index-aligned with
     * clockInList. Null or blank start and end times become 0, which autoJumpNextClockIn reads as
     * having no end time.
     */
    private fun getAttendanceTimeList(list: MutableList<PunchTimeDetailBean>): MutableList<AttendanceTime> {
        val attendanceTimeList = mutableListOf<AttendanceTime>()
        list.forEach { bean ->
            val attendanceTime = AttendanceTime()
            attendanceTime.attendanceDt = simpleDateFormat.parse(bean.attendanceDt).time
            attendanceTime.attendanceStartTime = if (bean.startDt == null || bean.startDt.isBlank()) {
                0L
            } else {
                simpleDateFormat.parse(bean.startDt).time
            }
            attendanceTime.attendanceEndTime = if (bean.endDt == null || bean.endDt.isBlank()) {
                0L
            } else {
                simpleDateFormat.parse(bean.endDt).time
            }
            attendanceTime.startDt = bean.startDt
            attendanceTime.endDt = bean.endDt
            attendanceTime.isOnduty = bean.isIsOnduty
            attendanceTimeList.add(attendanceTime)
        }
        return attendanceTimeList
    }

    /**
     * Latitude and longitude are converted to doubles for the map library's containment test.
     */
    private fun isIsPolygonContainsPoint(polygon: MutableList<LatLng>, location: LocationInfo): Boolean {
        return SpatialRelationUtil.isPolygonContainsPoint(polygon, LatLng(location.latitude.toDouble(), location.longitude.toDouble()))
    }

    /**
     * Any single circle containing the fix is enough; an empty list gives false.
     */
    private fun isCircleContainsPoint(points: MutableList<CenterPoint>, location: LocationInfo): Boolean {
        for (point in points) {
            if (SpatialRelationUtil.isCircleContainsPoint(point.center, point.radius, LatLng(location.latitude.toDouble(), location.longitude.toDouble()))) {
                return true
            }
        }
        return false
    }

    /**
     * Each address becomes one vertex, in list order.
     */
    private fun getPolygonPoints(listBeans: MutableList<AddressListBean>): MutableList<LatLng> {
        val result = mutableListOf<LatLng>()
        if (listBeans.isEmpty()) {
            return result
        }
        listBeans.forEach { bean ->
            val latLng = LatLng(bean.latitude.toDouble(), bean.longitude.toDouble())
            result.add(latLng)
        }
        return result
    }

    /**
     * Each address becomes a circle whose radius is its effectiveRange.
     */
    private fun getCenterPoints(listBeans: MutableList<AddressListBean>): MutableList<CenterPoint> {
        val points = mutableListOf<CenterPoint>()
        if (listBeans.isEmpty()) {
            return points
        }
        listBeans.forEach { bean ->
            val centerPoint = CenterPoint(LatLng(bean.latitude.toDouble(), bean.longitude.toDouble()), bean.effectiveRange)
            points.add(centerPoint)
        }
        return points
    }

    /**
     * Pairs a circle centre with its radius for isCircleContainsPoint.
     */
    class CenterPoint(var center: LatLng,
                      var radius: Int)
}
