/*
 * Passes objects between screens through an in-memory map: putData stores the object and returns a
 * key to put in the Intent, and getData takes the object back by that key.
 */
package com.taldarex.wuye.V2.normalInspection.util

import android.content.Intent

object IntentDataHelper {
    private val bigData = mutableMapOf<String, Any>()

    @JvmStatic
    fun putData(data: Any, tag: String = ""): String {
        // The key is the tag followed by the current time in milliseconds.
        val key: String = tag + System.currentTimeMillis()
        bigData[key] = data
        return key
    }

    @JvmStatic
    fun <T> getData(key: String?): T? {
        return key?.let {
            val data = bigData[key]
            // Removing the entry makes each key single-use, so a second read returns null.
            bigData.remove(key)
            data as? T
        }
    }

    @JvmStatic
    fun <T> getData(intent: Intent?, intentKey: String?): T? {
        return intent?.let {
            if (intentKey == null){
                null
            }else{
                if (intent.hasExtra(intentKey)) {
                    val key = intent.getStringExtra(intentKey)
                    getData(key)
                } else {
                    null
                }
            }
        }

    }
}
