/*
 * Converts a list of JSON strings into objects of type T with Gson. The result is null when the
 * list is null or empty, or when any string is not valid JSON; otherwise items Gson cannot convert
 * are dropped.
 */
package com.bradara.calmetra.uclfantasy.framework.helper

import com.google.gson.Gson
import com.google.gson.JsonParser

inline fun <reified T> List<String>?.dataJsonConversion(): List<T?>? {
    var dataThroughJson: List<T?>? = null
    if (!isNullOrEmpty()) {
        try {
            if (isJSONValid()) {
                dataThroughJson = mapNotNull { item ->
                    runCatching {
                        Gson().fromJson(item, T::class.java)
                    }.getOrNull()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return dataThroughJson
}

fun List<String>?.isJSONValid(): Boolean {
    return try {
        // Every item is parsed, so one malformed string throws into the catch and fails the whole
        // list, while a null list yields true.
        this?.map { JsonParser.parseString(it) }
        true
    } catch (e: Exception) {
        false
    }
}
