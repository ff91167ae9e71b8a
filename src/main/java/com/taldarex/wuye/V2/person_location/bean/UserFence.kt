/*
 * One fence vertex with string coordinates, parsed in UploadLocationPresenter.getLatLngs.
 */
package com.taldarex.wuye.V2.person_location.bean

/**
 * 人员的电子围栏的一个顶点；一个人的顶点按顺序连成围栏的多边形
 */
class UserFence {
    var latitude: String = ""
    var longitude: String = ""
}
