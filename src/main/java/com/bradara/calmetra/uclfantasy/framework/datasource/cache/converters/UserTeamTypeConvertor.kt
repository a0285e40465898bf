/*
 * A Room converter pair that turns a UserTeam into a JSON string column and back, passing both
 * directions through the supplied DataSerializer.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer

@ProvidedTypeConverter
class UserTeamTypeConvertor(private val dataSerializer: DataSerializer) {

    @TypeConverter
    fun fromUserTeam(userTeam: UserTeam?): String = dataSerializer.toJson(userTeam)

    @TypeConverter
    fun toUserTeam(string: String?): UserTeam {
        return dataSerializer.fromJson(string, UserTeam::class.java)
    }
}
