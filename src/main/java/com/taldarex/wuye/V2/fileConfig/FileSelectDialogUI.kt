/*
 * Offers file-selection options and forwards the chosen one to the matching FileSelect method.
 * Unlike the plain dialog variant, a one-element list skips the dialog and runs that action
 * immediately. Both the dialog taps and the single-option path go through fileSelectAction, so the
 * mapping from enum value to FileSelect call lives in one place.
 */
package com.taldarex.wuye.V2.fileConfig

import android.app.AlertDialog
import android.content.Context

open class FileSelectDialogUI constructor(
    val fileSelect: FileSelect
) : FileSelectUI {
    override fun selectFileUI(context: Context, types: List<FileSelectEnum>?) {
        // A null or empty list returns without any UI and without calling FileSelect.
        if (!types.isNullOrEmpty()) {
            val items = ArrayList<String>()
            types.forEach {
                items.add(it.getName())
            }
            // A single option is run directly without showing the dialog
            if (types.size > 1) {
                takePhotoDialog(context, items.toTypedArray(), types)
            } else {
                fileSelectAction(types[0])
            }
        }
    }

    private fun takePhotoDialog(
        context: Context,
        items: Array<String>,
        types: List<FileSelectEnum>
    ) {
        // Rows are built in the order of types, so the tapped index i maps back through types[i].
        AlertDialog.Builder(context)
            .setItems(items) { _, i ->
                fileSelectAction(types[i])
            }
            .create().show()
    }

    /**
     * Turns one enum value into its FileSelect call. Values without a branch do nothing.
     */
    private fun fileSelectAction(fileSelectEnum: FileSelectEnum) {
        when (fileSelectEnum) {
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
            FileSelectEnum.SELECT_DOCUMENT -> {
                fileSelect.selectDocument()
            }
            else -> {
            }
        }
    }
}
