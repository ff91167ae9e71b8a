/*
 * Shows a list dialog of file-selection options and forwards the tapped one to the matching
 * FileSelect method. Each option's label comes from getName, in the same order as the types list.
 * A null or empty list shows nothing. Every option, even a single one, goes through the dialog.
 */
package com.taldarex.wuye.V2.fileConfig

import android.app.AlertDialog
import android.content.Context

open class FileSelectDialog constructor(
    val fileSelect: FileSelect
) : FileSelectUI {
    override fun selectFileUI(context: Context, types: List<FileSelectEnum>?) {
        if (!types.isNullOrEmpty()) {
            val items = ArrayList<String>()
            // Labels are added in the order of types, so dialog row i always corresponds to
            // types[i] in the click handler.
            types.forEach {
                items.add(it.getName())
            }
            takePhotoDialog(context, items.toTypedArray(), types)
        }
    }

    private fun takePhotoDialog(
        context: Context,
        items: Array<String>,
        types: List<FileSelectEnum>
    ) {
        AlertDialog.Builder(context)
            .setItems(items) { _, i ->
                when (types[i]) {
                    FileSelectEnum.TAKE_PHOTO -> {
                        fileSelect.takePhoto()
                    }
                    FileSelectEnum.TAKE_PHOTO_FROM_ALBUM -> {
                        fileSelect.takePhotoFromAlbum()
                    }
                    FileSelectEnum.TAKE_RECORD -> {
                        fileSelect.takeRecord()
                    }
                    FileSelectEnum.TAKE_VIDEO_FROM_ALBUM -> {
                        fileSelect.takeVideoFromAlbum()
                    }
                    FileSelectEnum.TAKE_PHOTO_VIDEO_FROM_ALBUM -> {
                        fileSelect.takePhotoVideoFromAlbum()
                    }
                    FileSelectEnum.SELECT_DOCUMENT->{
                        fileSelect.selectDocument()
                    }
                    else->{}
                }
            }
            .create().show()
    }
}
