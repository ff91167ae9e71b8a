package com.taldarex.wuye.V2.fileConfig

/** The ways a form may add a file, each with the text the picker dialog shows for it. */
enum class FileSelectEnum(private val title: String) {
    TAKE_PHOTO("拍照"),
    TAKE_PHOTO_FROM_ALBUM("从相册选择图片"),
    TAKE_RECORD("录像"),
    TAKE_VIDEO_FROM_ALBUM("从相册选择视频"),
    TAKE_PHOTO_VIDEO_FROM_ALBUM("从相册选择图片或视频"),
    SELECT_DOCUMENT("选择文件");

    fun getName(): String = title
}
