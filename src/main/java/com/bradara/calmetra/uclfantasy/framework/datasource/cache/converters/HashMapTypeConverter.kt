/*
 * Stores a Map<String, String> in Room as one JSON text column and reads it back. Both directions
 * are delegated to the injected DataSerializer, which the Room builder must supply.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer

@ProvidedTypeConverter
class HashMapTypeConverter(private val dataSerializer: DataSerializer) {

    @TypeConverter
    fun toString(arr: Map<String, String>?): String = dataSerializer.toJson(arr)

    @TypeConverter
    fun toHashmap(json: String?): Map<String, String>? {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return dataSerializer.fromJson(json, mapType)
    }

}
