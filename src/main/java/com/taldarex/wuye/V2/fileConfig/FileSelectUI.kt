/*
 * Contract for presenting file-selection choices in a given Context.
 */
package com.taldarex.wuye.V2.fileConfig

import android.content.Context

interface FileSelectUI {
    fun selectFileUI(context:Context,types:List<FileSelectEnum>?)
}
