/*
 * User fields mapped to JSON keys and to Room columns, with no table or primary key declared here.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys ref_id, fav_team_id and country_code map to camel-case properties, and the last
 * two accept null.
 */
@Serializable
data class User(
    @ColumnInfo val id: Int,
    @ColumnInfo @SerialName("ref_id") val refId: String,
    @ColumnInfo @SerialName("fav_team_id") val favTeamId: String?,
    @ColumnInfo @SerialName("country_code") val countryCode: Int?
)
