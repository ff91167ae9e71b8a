package com.taldarex.wuye.V3.check.util

/**
 * Collects the fields of a form in order. verificationData reports the first required field
 * left empty ("<label>不能为空!"), else hands on; getData gives the fields as a request map.
 */
class DataVerification {
    private class Item(val key: String, val value: String?, val label: String, val required: Boolean)

    private val items = mutableListOf<Item>()

    fun put(key: String, value: String?, label: String, required: Boolean = false) {
        items.add(Item(key, value, label, required))
    }

    fun verificationData(onError: (String) -> Unit, onSuccess: () -> Unit) {
        val missing = items.firstOrNull { it.required && it.value.isNullOrBlank() }
        if (missing != null) {
            onError("${missing.label}不能为空!")
        } else {
            onSuccess()
        }
    }

    fun getData(): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for (item in items) {
            map[item.key] = item.value ?: ""
        }
        return map
    }
}
