package com.bradara.calmetra.quizcore.core.data.local.room.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * Stores a translation map as one JSON text column; the database is given this instance.
 */
@ProvidedTypeConverter
class MapStringStringConvertor @Inject constructor(private val gson: Gson) {

    @TypeConverter
    fun fromString(value: String): Map<String, String> =
        gson.fromJson(value, object : TypeToken<Map<String, String>>() {}.type)

    @TypeConverter
    fun toString(map: Map<String, String>): String = gson.toJson(map)
}
