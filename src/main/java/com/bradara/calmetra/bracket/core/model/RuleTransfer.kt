/*
 * Describes one transfer rule as a Room entity that is also encoded with kotlinx.serialization,
 * where its four slot values map to the JSON keys named in each SerialName.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class RuleTransfer(
    @ColumnInfo
    @SerialName("transfer_slot_id")
    val slotId: Int,
    @ColumnInfo
    @SerialName("transfer_slot_phase_id")
    val slotPhaseId: Int,
    @ColumnInfo
    @SerialName("transfer_slot_team_id")
    val slotTeamId: Int,
    @ColumnInfo
    @SerialName("transfer_slot_standing")
    val slotStanding: Int
) {
    /**
     * Stored as a column but skipped by serialization, so any decoded instance starts with 0 until
     * parentId is assigned afterwards.
     */
    @Transient
    @ColumnInfo
    var parentId: Int = 0
}
