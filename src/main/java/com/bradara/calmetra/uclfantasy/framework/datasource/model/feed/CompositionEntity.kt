package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A formation as the compositions feed sends it and the `compositions` table keeps it.
 */
@Entity(tableName = "compositions")
data class CompositionEntity(
    @PrimaryKey
    @SerializedName("compId")
    val compId: Int,
    @SerializedName("compositionOrder")
    val compositionOrder: String?,
    @SerializedName("def")
    val def: Int?,
    @SerializedName("fwd")
    val fwd: Int?,
    @SerializedName("gk")
    val gk: Int?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @SerializedName("isTopSelected")
    val isTopSelected: Int?,
    @SerializedName("manager")
    val manager: Int?,
    @SerializedName("mid")
    val mid: Int?,
    @SerializedName("randomPly")
    val randomPly: Int?
)
