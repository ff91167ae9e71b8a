package com.taldarex.wuye.V2.fileConfig

/** The ways a form may add a file. */
enum class FileSelectEnum {
    TAKE_PHOTO,
    TAKE_PHOTO_FROM_ALBUM,
    TAKE_RECORD,
    TAKE_VIDEO_FROM_ALBUM
}
