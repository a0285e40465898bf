/*
 * Describes one bracket slot that is decoded from JSON and stored as a Room row, with its rules
 * and teams held only in memory.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class Slot(
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @ColumnInfo
    val type: Type?,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    val order: Int,
    @SerialName("is_finished")
    @ColumnInfo
    val isFinished: Boolean,
    @SerialName("slot_winner_team_id")
    @ColumnInfo
    val slotWinnerTeamId: Int?) {

    /**
     * JSON never sets this, so it stays 0 until assigned, but Room still stores it. Because it
     * sits outside the constructor, equals and copy ignore it.
     */
    @Transient
    @ColumnInfo
    var phaseId:  Int  = 0

    /**
     * Filled only from JSON, because Room skips it, so rows read back from the database have an
     * empty list.
     */
    @SerialName("transfer_rules")
    @Ignore
    var transferRules: List<Rule> = emptyList()

    @SerialName("slot_teams")
    @Ignore
    var slotTeams: List<SlotTeam> = emptyList()


    @Serializable
    enum class Type {
        // The JSON value "group_qualified" maps to QUALIFIERS.
        @SerialName("group")
        GROUP,
        @SerialName("group_qualified")
        QUALIFIERS,
        @SerialName("knockout")
        KNOCKOUT,
        @SerialName("knockout_final")
        FINAL
    }
}
