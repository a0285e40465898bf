/*
 * A Room column converter pair that stores a ShareTeam as one JSON string and rebuilds it on read,
 * with both directions handed to the injected DataSerializer.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.bradara.calmetra.uclfantasy.business.domain.shareteam.ShareTeam
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer

/**
 * Because the converter is provided, its instance must be passed to the Room database builder.
 */
@ProvidedTypeConverter
class ShareTeamTypeConverter(private val dataSerializer: DataSerializer) {

    @TypeConverter
    fun fromString(string: String?): ShareTeam =
        dataSerializer.fromJson(string, ShareTeam::class.java)

    @TypeConverter
    fun toString(shareTeam: ShareTeam?): String =
        dataSerializer.toJson(shareTeam)
}
