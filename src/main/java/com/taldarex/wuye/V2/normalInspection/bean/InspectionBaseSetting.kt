/*
 * Holds per-user inspection settings as a LitePal-persisted, Serializable data class, where every
 * option defaults to false or an empty string, so a fresh instance starts with all options off.
 */
package com.taldarex.wuye.V2.normalInspection.bean

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class InspectionBaseSetting(var userId: String="",
                                 var displayedWithTimeOut: Boolean? = false,//超时编辑上传
                                 var taskIsSuccess: Boolean? = false,//成功确认
                                 var tenantId: String? = "",
                                 var taskIsSelectAlbum: Boolean? = false,//选择相册
                                 var taskIsPhotoOrVideo: String? = "") : LitePalSupport(), Serializable
