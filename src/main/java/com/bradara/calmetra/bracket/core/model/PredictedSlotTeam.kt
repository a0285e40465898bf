/*
 * Links a team to a slot and phase with a standing, decoded from JSON with snake_case keys and
 * stored as a Room row keyed by id.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class PredictedSlotTeam(
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @ColumnInfo
    @SerialName("phase_id")
    val phaseId: Int,
    @ColumnInfo
    @SerialName("slot_id")
    val slotId: Int,
    @ColumnInfo
    val standing: Int,
    @ColumnInfo
    @SerialName("team_id")
    val teamId: Int,
)
