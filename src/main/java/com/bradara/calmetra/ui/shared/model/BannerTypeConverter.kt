/*
 * Room calls these two functions to turn string maps into JSON text and back.
 */
package com.bradara.calmetra.ui.shared.model

import androidx.room.TypeConverter
import org.json.JSONObject

class BannerTypeConverter {
    @TypeConverter
    fun getTargeting(targeting: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val jsonObject = JSONObject(targeting)
        // optString gives each value as text, so numbers or nested objects come back as strings.
        jsonObject.keys().forEach { key ->
            map[key] = jsonObject.optString(key)
        }
        return map
    }

    @TypeConverter
    fun saveTargeting(targeting: Map<String, String>): String {
        // The cast only matches the constructor's parameter type; the keys and values are written
        // as one JSON object.
        return JSONObject(targeting as Map<Nothing?, Nothing?>).toString()
    }
}
