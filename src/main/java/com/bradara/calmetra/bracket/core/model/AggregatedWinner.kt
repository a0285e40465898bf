/*
 * Models the winner recorded for one bracket slot, used both as JSON decoded by
 * kotlinx.serialization and as a Room table row.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing slot_id in JSON leaves slotId at 0, which is also the primary key.
 */
@Serializable
@Entity
data class AggregatedWinner(
    @SerialName("team_id")
    @ColumnInfo
    val teamId: Int?,
    @ColumnInfo val score: String?,
    @SerialName("wining_reason_desc") @ColumnInfo val winningReasonDesc: String?,

    @SerialName("slot_id") @PrimaryKey @ColumnInfo var slotId: Int = 0)
