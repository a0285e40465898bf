package com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.MatchEntity

/**
 * Provided converter that stores a whole match list as one JSON array column.
 */
@ProvidedTypeConverter
class MatchEntityListTypeConverter(private val dataSerializer: DataSerializer) {

    /**
     * This is an overload of Any.toString(), not an override, because it takes the list as a
     * parameter.
     */
    @TypeConverter
    fun toString(list: List<MatchEntity>?): String = dataSerializer.toJson(list)

    /**
     * The TypeToken carries MatchEntity as the element type so entries are not read as raw maps. A
     * NULL column gives an empty list, since the fixture row holds a non-null list.
     */
    @TypeConverter
    fun fromString(json: String?): List<MatchEntity> {
        val listType = object : TypeToken<List<MatchEntity>>() {}.type
        return dataSerializer.fromJson<List<MatchEntity>?>(json, listType) ?: emptyList()
    }
}
