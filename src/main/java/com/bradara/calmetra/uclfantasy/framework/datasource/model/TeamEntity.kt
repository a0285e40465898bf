package com.bradara.calmetra.uclfantasy.framework.datasource.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.VsMatchEntity
import com.google.gson.annotations.SerializedName

/**
 * A club as the teams feed sends it and the `teams` table keeps it.
 */
@Entity(tableName = "teams")
data class TeamEntity(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("webName")
    val webName: String?,
    @SerializedName("htStatus")
    val htStatus: String?,
    @SerializedName("offName")
    val offName: String?,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("typeIsNational")
    val typeIsNational: Int?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("isEliminated")
    val isEliminated: String?,
    @SerializedName("upComingList")
    val upComingList: List<VsMatchEntity>?
)
