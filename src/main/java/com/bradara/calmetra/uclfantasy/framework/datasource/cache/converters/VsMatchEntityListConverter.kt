/*
 * Stores a whole list of VsMatchEntity in one Room text column as JSON and reads it back, using
 * the injected DataSerializer in both directions.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.VsMatchEntity

@ProvidedTypeConverter
class VsMatchEntityListConverter(private val dataSerializer: DataSerializer) {

    @TypeConverter
    fun fromString(string: String): List<VsMatchEntity>? {
        // A parameterized List<VsMatchEntity> type keeps the element class at runtime, so Gson
        // builds VsMatchEntity items instead of generic maps.
        val type = TypeToken.getParameterized(List::class.java, VsMatchEntity::class.java).type
        return dataSerializer.fromJson(string, type)
    }

    @TypeConverter
    fun toString(vsMatchList: List<VsMatchEntity>): String {
        return dataSerializer.toJson(vsMatchList)
    }
}
