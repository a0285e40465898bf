/*
 * Describes one qualification rule that is both JSON-serializable and a Room entity, using a type
 * converter to store its nested selection lists.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
@TypeConverters(SelectionsTypeConverter::class)
data class RuleQualification(

    @SerialName("transfer_slot_id")
    @ColumnInfo
    val slotId: Int,

    @SerialName("transfer_slot_phase_id")
    @ColumnInfo
    val slotPhaseId: Int,

    @SerialName("transfer_slot_team_id")
    @ColumnInfo
    val slotTeamId: Int,

    @SerialName("slot_team_id")
    @ColumnInfo
    val qualificationSlotTeamId: Int,

    @SerialName("if_qualified_slot_teams")
    @ColumnInfo
    val qualificationSelections: List<List<Int>> = listOf()
) {
    /**
     * Excluded from JSON, so decoding always leaves it 0, while Room still stores it as a column.
     */
    @Transient
    @ColumnInfo
    var parentId = 0
}
