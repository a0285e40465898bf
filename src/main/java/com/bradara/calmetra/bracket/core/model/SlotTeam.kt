/*
 * Holds a team placed in a bracket slot, stored as a database entity and parsed from serialized
 * data with team_id mapped to teamId.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

/**
 * A payload without team_id gives teamId 0, while an explicit null stays null.
 */
@Entity
@Serializable
data class SlotTeam(
    @PrimaryKey @ColumnInfo
    val id: Int,
    @ColumnInfo
    val order: Int,
    @ColumnInfo
    @SerialName("team_id")
    val teamId: Int? = 0,
    @ColumnInfo
    val standing: Int?,
    @ColumnInfo
    val qualified: Boolean,
) {
    // Set locally after loading; not part of equality or the serialized form
    @Transient
    @ColumnInfo
    var slotId: Int = 0
}
